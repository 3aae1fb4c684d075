/*
 * The Cocos game's activity. When created it hands itself to NativeHelper, registers the QuickSDK
 * notifiers and starts the SDK; when destroyed it tells the game that the application ends.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.nortetix.smsg.android.SDKNativeHelper;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeHelper.setContext(this);
        SDKNativeHelper.getInstance();
        SDKNativeHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        SDKNativeHelper.getInstance().applicationWillTerminate();
        super.onDestroy();
    }
}
