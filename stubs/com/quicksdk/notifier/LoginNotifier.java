/*
 * Stand-in for QuickSDK's login callback interface.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String msg);

    void onCancel();
}
