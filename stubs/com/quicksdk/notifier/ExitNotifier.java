/*
 * Stand-in for QuickSDK's exit callback interface.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String error, String msg);
}
