/*
 * Stand-in for QuickSDK's sign-in: it has no screen. login signs in the account named by the system
 * properties quicksdk.uid and quicksdk.userName with a fresh random token, and fails when no
 * quicksdk.uid is set; logout drops the account. Role reports are only logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final User instance = new User();
    private UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        String uid = System.getProperty("quicksdk.uid");
        if (TextUtils.isEmpty(uid)) {
            QuickSDK.getInstance().loginNotifier.onFailed("no account", "quicksdk.uid is not set");
            return;
        }
        signedIn = new UserInfo(uid, System.getProperty("quicksdk.userName"), UUID.randomUUID().toString());
        QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
    }

    public void logout(Activity activity) {
        signedIn = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
