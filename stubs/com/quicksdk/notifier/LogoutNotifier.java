/*
 * Stand-in for QuickSDK's logout callback interface.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String error, String msg);
}
