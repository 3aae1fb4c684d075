/*
 * Entry activity shown after the splash. It switches the window to immersive full screen and lets
 * content extend into the display cutout on API 28+. After a short delay it opens the Cocos
 * AppActivity with a fade and finishes itself.
 */
package com.nortetix.smsg.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.cocos.game.AppActivity;

public class LauncherActivity extends Activity {
    private static boolean s_sdk_init_result = false;

    private void initGame() {
        //这里加游戏初始化代码
        s_sdk_init_result = true;

        int delaytime = 100;
        // The hand-off waits 1500 ms on API 34 and up, and 100 ms below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14兼容处理
            delaytime = 1500;
        }
        // Handler() binds to the main looper because onCreate runs on it. Calling finish keeps the
        // launcher out of the back stack.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(LauncherActivity.this, AppActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }, delaytime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9.0 刘海屏适配
            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayCutoutHelper.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(layoutParams);
        }
        initGame();
    }
}
