/*
 * Stand-in for QuickSDK's billing: no payment service is here, so every order stays unpaid. pay
 * logs the order and answers PayNotifier.onFailed with its cpOrderID; it never reports success.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay " + order + " role " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no billing service");
    }
}
