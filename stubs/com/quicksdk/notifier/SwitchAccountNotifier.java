/*
 * Stand-in for QuickSDK's account switch callback interface.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String error, String msg);

    void onCancel();
}
