/*
 * Stand-in for QuickSDK's payment callback interface.
 */
package com.quicksdk.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String error, String msg);

    void onCancel(String cpOrderID);
}
