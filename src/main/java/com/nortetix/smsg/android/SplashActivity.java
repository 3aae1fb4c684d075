/*
 * Shows the QuickSdkSplashActivity splash on a white background, then hands off to
 * LauncherActivity.
 */
package com.nortetix.smsg.android;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    
    @Override
    public void onSplashStop() {
        //启动加载页完毕后，跳转到LauncherActivity中，并结束该Activity。
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }
    
    @Override
    public int getBackgroundColor() {
        // Color.WHITE is the opaque ARGB value 0xFFFFFFFF.
        return Color.WHITE;
    }
}
