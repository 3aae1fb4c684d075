/*
 * Stand-in for QuickSDK's init and exit: init fails when the product code or key is empty and
 * succeeds otherwise; exit always succeeds.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("product code and key are required", "init failed");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
