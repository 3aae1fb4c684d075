/*
 * Bridges the Cocos JavaScript game to QuickSDK for login, logout, account switching, payment,
 * role reporting and exit, to MobPush for aliases and local notifications, and supplies a device
 * summary string. init stores the CocosActivity in the shared static m_context and runs SDK
 * initialisation on the UI thread; nearly every other static method dereferences m_context, so
 * init must come first. getInstance registers the QuickSDK notifiers once; login, logout and
 * switch results arrive there and go to window.SDKHelper in JavaScript on the game thread. pay and
 * sdkSubmitRoleInfo receive their parameters as JSON text.
 */
package com.nortetix.smsg.android;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushLocalNotification;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKNativeHelper {
    /**
     * Shared by the static methods and the notifier callbacks; null until init runs, so an earlier
     * call throws NullPointerException.
     */
    private static CocosActivity m_context;
    /**
     * Created on the first getInstance call; the null check keeps orientation setup and notifier
     * registration to a single run.
     */
    private static SDKNativeHelper s_instance;
    private static boolean s_sdk_init_result = false;
    /**
     * Log tag used only by applicationWillTerminate.
     */
    private static String TAG_LOGIN = "login";

    /**
     * Later calls just return the existing helper with no side effects. The SDK results below
     * reach the game only once this has run at least once.
     */
    public static SDKNativeHelper getInstance() {
        if (s_instance == null) {
            s_instance = new SDKNativeHelper();
            QuickSDK.getInstance().setIsLandScape(false);//初始化方向，以确定登陆界面方向与游戏一致
            s_instance.initQkNotifiers();
        }
        return s_instance;
    }

    /**
     * The activity is stored before posting, because sdkInit reads m_context when the runnable
     * runs on the UI thread.
     */
    public static void init(CocosActivity context) {
        m_context = context;
        context.runOnUiThread(new Runnable() {
            public void run() {
                SDKNativeHelper.sdkInit();
            }
        });
    }

    /**
     * The QuickSDK setters return the same instance, so the registrations chain. Only login
     * success, logout success, switch success and exit success act on anything. Init, pay, failure
     * and cancel results are only logged.
     */
    private void initQkNotifiers() {

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {  //初始化接口回调

            @Override
            public void onSuccess() {
                Log.d("QuickSDK", "初始化成功");
            }

            @Override
            public void onFailed(String error, String msg) {
                Log.d("QuickSDK", "初始化失败:" + error);
            }

        }).setLoginNotifier(new LoginNotifier() {//登录接口回调

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user is dropped, so, as with failure or cancel, the game gets no callback
                // at all.
                if (userInfo != null) {
                    Log.d("QuickSDK",
                            "登陆成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r"
                                    + "UserName:  " + userInfo.getUserName() + "\n\r"
                                    + "Token:  " + userInfo.getToken()
                    );
                    Extend.getInstance().getChannelType();
                    // The session token is handed to the game under the name userKey.
                    SDKNativeHelper.loginCallBack(0, userInfo.getUID(), userInfo.getToken(), userInfo.getUserName());

                }
            }

            @Override
            public void onFailed(String error, String msg) {
                Log.d("QuickSDK", "登陆失败:" + error);
            }

            @Override
            public void onCancel() {
                Log.d("QuickSDK", "取消登陆");
            }

        }).setLogoutNotifier(new LogoutNotifier() {//注销接口回调

            @Override
            public void onSuccess() {
                Log.d("QuickSDK", "注销成功");
                // A successful logout is reported through the same JavaScript callback as a
                // completed account switch, so the game cannot tell the two apart.
                SDKNativeHelper.switchAccountCallback();
            }

            @Override
            public void onFailed(String error, String msg) {
                Log.d("QuickSDK", "注销失败:" + error);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {//切换账号接口回调

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Without user info the switch is not reported to the game.
                if (userInfo != null) {
                    Log.d("QuickSDK",
                            "切换账号成功\n\r" + "UserID:  " + userInfo.getUID() + "\n\r"
                                    + "UserName:  " +  userInfo.getUserName() + "\n\r"
                                    + "Token:  " + userInfo.getToken()
                    );
                    SDKNativeHelper.switchAccountCallback();
                }
            }

            @Override
            public void onFailed(String error, String msg) {
                Log.d("QuickSDK", "切换账号失败:" + error);
            }

            @Override
            public void onCancel() {
                Log.d("QuickSDK", "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {//支付接口回调

            // Payment outcomes are only logged; the game learns nothing about success, failure or
            // cancellation through this bridge.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.d("QuickSDK", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String error, String msg) {
                Log.d("QuickSDK", "支付失败:"+"pay failed,cpOrderID:" + cpOrderID+",message:"+error);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d("QuickSDK", "支付取消，cpOrderID:" + cpOrderID);

            }
        }).setExitNotifier(new ExitNotifier() {//退出游戏接口回调

            @Override
            public void onSuccess() {
                // Reached after Sdk.exit, whether sdkExit called it directly or through its
                // confirmation dialog; ends the game's activity.
                m_context.finish(); //退出游戏，销毁Activity
            }

            @Override
            public void onFailed(String error, String msg) {
                // When exit fails the activity simply stays open.
                Log.d("QuickSDK", "退出失败：" + error);
            }
        });
    }

    public void trackAdRequestEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", "激励视频");
            jsonObject.put("rit_id", "YOUR_AD_RIT_ID");
            jsonObject.put("result", "成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result field depends on errCode: 2000 gives 成功, and any other value, such as 0, gives
     * 失败. The code itself is kept under ad_code.
     */
    public static void trackAdSendEvent(int errCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", "激励视频");
            jsonObject.put("rit_id", "YOUR_AD_RIT_ID");
            jsonObject.put("ad_code", errCode);
            if (errCode == 2000) {
                jsonObject.put("result", "成功");
            } else {
                jsonObject.put("result", "失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads m_context when it runs, so it depends on init having stored the activity first; init
     * posts it to the UI thread.
     */
    public static void sdkInit() {  //初始化
        Sdk.getInstance().init(m_context, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
    }

    /**
     * The result comes back asynchronously through the LoginNotifier, not as a return value.
     */
    public static void login() {
        m_context.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().login(m_context);
            }
        });
    }

    /**
     * Performs the same SDK logout as logout. The game hears of the change when the LogoutNotifier
     * calls switchAccountCallback.
     */
    public static void switchAccount() {
        m_context.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().logout(m_context);
            }
        });
    }

    public static void logout() {
        m_context.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().logout(m_context);
            }
        });
    }

    /**
     * Posts to the game thread so evalString runs where the Cocos script engine works, whatever
     * thread the notifier used. With userId 42, the script reads roughly
     * window.SDKHelper.loginCallback("{\"userId\":\"42\",...}"), so JavaScript receives a string
     * to parse, not an object.
     */
    public static void loginCallBack(final int code, final String userId, final String userKey, final String userName) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // A null argument leaves its key out, because org.json's put removes the mapping
                // for a null value. Since the keys are non-null literals and the values are
                // strings, the JSONException branch is not expected.
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("userId", userId);
                    jObj.put("userKey", userKey);
                    jObj.put("userName", userName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Pass the JSON text as an escaped JS string literal
                CocosJavascriptJavaBridge.evalString("window.SDKHelper.loginCallback" + "(" + JSONObject.quote(jObj.toString()) + ")");
            }
        });
    }

    /**
     * Carries no data, so the game learns only that the account changed, not who the new user is.
     */
    public static void switchAccountCallback() {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.SDKHelper.switchAccountCallback()");
            }
        });
    }

    /**
     * Every field is read with getString or getInt, which throw when a key is missing. One absent
     * or malformed key therefore aborts the whole payment with only a stack trace and no callback
     * to the game.
     */
    public static void pay(String param) {
        try {
            JSONObject obj = new JSONObject(param);

            String orderNo = obj.getString("orderNo");
            String productId = obj.getString("productId");
            String productName = obj.getString("productName");
            String serverId = obj.getString("serverId");
            String serverName = obj.getString("serverName");
            // getInt also accepts numeric strings, so "600" and 600 both give 600. A fractional
            // value such as 6.5 is truncated to 6, and non-numeric text throws.
            int postAmount = obj.getInt("postAmount");
            // Read only so that a missing key aborts the payment; the value itself is discarded.
            // The same holds for openId and orderSign.
            obj.getString("orderItem");
            String custom = obj.getString("custom");
            String playerId = obj.getString("playerId");
            String playerName = obj.getString("playerName");
            String playerLevel = obj.getString("playerLevel");
            String roleCTime = obj.getString("roleCTime");
            String vipLevel = obj.getString("vipLevel");
            obj.getString("openId");
            String balance = obj.getString("balance");
            String unionName = obj.getString("unionName");
            obj.getString("orderSign");

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverId);
            gameRoleInfo.setServerName(serverName);
            gameRoleInfo.setGameRoleName(playerName);
            gameRoleInfo.setGameRoleID(playerId);
            gameRoleInfo.setRoleCreateTime(roleCTime);
            gameRoleInfo.setGameUserLevel(playerLevel);
            gameRoleInfo.setVipLevel(vipLevel);
            gameRoleInfo.setGameBalance(balance);
            gameRoleInfo.setPartyName(unionName);
            OrderInfo qkOrder = new OrderInfo();
            qkOrder.setCpOrderID(orderNo);//订单号
            qkOrder.setGoodsName(productName);//商品名称
            // One unit per order, with amount and unit price both set from postAmount so the two
            // always match.
            qkOrder.setCount(1);
            qkOrder.setAmount(postAmount);//商品价格
            qkOrder.setGoodsID(productId);//商品ID
            qkOrder.setGoodsDesc(productName);
            qkOrder.setPrice(postAmount);
            qkOrder.setExtrasParams(custom);//游戏扩展参数
            // The SDK reports the outcome later to the PayNotifier, which only logs it.
            Payment.getInstance().pay(m_context, qkOrder, gameRoleInfo);//调用支付接口
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the channel's own exit dialog when the SDK says it has one; otherwise it asks for
     * confirmation itself. Either way the exit finishes in ExitNotifier.onSuccess, and choosing 取消
     * just dismisses the dialog.
     */
    public static void sdkExit() {
        m_context.runOnUiThread(new Runnable() {
            public void run() {
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(m_context);
                } else {
                    new AlertDialog.Builder(m_context)
                            .setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            Sdk.getInstance().exit(m_context);
                                        }
                                    }).setNegativeButton("取消", null).show();
                }
            }
        });
    }

    /**
     * submitType 1 marks role creation and passes true. Types 2 (entering the game) and 3
     * (level-up) both pass false. Any other value is parsed fully but submits nothing.
     */
    public static void sdkSubmitRoleInfo(final String roleInfo) {
        try {
            JSONObject obj = new JSONObject(roleInfo);

            final int submitType = obj.getInt("submitType");

            final String serverId = obj.getString("serverId");
            final String serverName = obj.getString("serverName");
            final String playerId = obj.getString("playerId");
            // playerLevel, battleValue and vipLevel must be numeric in the JSON but are passed on
            // as strings, e.g. 35 becomes "35".
            final int playerLevel = obj.getInt("playerLevel");
            final String playerName = obj.getString("playerName");
            final int battleValue = obj.getInt("battleValue");
            final int vipLevel = obj.getInt("vipLevel");
            final String balance = obj.getString("balance");
            final String unionId = obj.getString("unionId");
            final String unionName = obj.getString("unionName");
            final String roleCTime = obj.getString("roleCTime");

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverId); // 服务器 ID
            gameRoleInfo.setServerName(serverName); // 服务器名称
            gameRoleInfo.setGameRoleName(playerName); //角色名称
            gameRoleInfo.setGameRoleID(playerId); //角色id
            gameRoleInfo.setGameBalance(balance); //游戏中虚拟货币数量
            gameRoleInfo.setVipLevel(String.valueOf(vipLevel)); //VIP等级
            gameRoleInfo.setGameUserLevel(String.valueOf(playerLevel)); //角色等级
            gameRoleInfo.setPartyName(unionName); //工会、帮派
            gameRoleInfo.setRoleCreateTime(roleCTime); //角色创建时间

            gameRoleInfo.setPartyId(unionId);
            // Gender, party role, profession and friend list are always sent as these fixed
            // values, whatever the input holds.
            gameRoleInfo.setGameRoleGender("男");
            gameRoleInfo.setGameRolePower(String.valueOf(battleValue));
            gameRoleInfo.setPartyRoleId("0");
            gameRoleInfo.setPartyRoleName("无");
            gameRoleInfo.setProfessionId("0");
            gameRoleInfo.setProfession("无");
            gameRoleInfo.setFriendlist("无");

            if (submitType == 1) {
                Log.d("Java", "===>>> Java submit type: create role");
                User.getInstance().setGameRoleInfo(SDKNativeHelper.m_context, gameRoleInfo, true);
            } else if (submitType == 2) {
                Log.d("Java", "===>>> Java submit type: enter game");
                User.getInstance().setGameRoleInfo(SDKNativeHelper.m_context, gameRoleInfo, false);
            } else if (submitType == 3) {
                Log.d("Java", "===>>> Java submit type: role upgrade");
                User.getInstance().setGameRoleInfo(SDKNativeHelper.m_context, gameRoleInfo, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other entry points this is an instance method, reached through getInstance. It
     * tolerates a missing activity by logging and skipping the JavaScript call.
     */
    public void applicationWillTerminate() {
        if (SDKNativeHelper.m_context == null) {
            Log.w(TAG_LOGIN, "m_context is null, skip applicationWillTerminate");
        } else {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("window.SDKHelper.applicationWillTerminate()");
                }
            });
        }
    }

    public static void showRewardVideoAd() {
        SDKNativeHelper.m_context.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    /**
     * Needs no activity, so it works even before init.
     */
    public static void setAliasname(String alias) {
        MobPush.setAlias(alias);
    }

    public static void addNoticfy(String title, String alert, String subtitle, int delaySeconds, int idx, int number) {
        Log.i("SDKNativeHelper", "addNoticfy：" + idx);
        MobPushLocalNotification localNotification = new MobPushLocalNotification();
        localNotification.setTitle(title);
        localNotification.setContent(alert);
        // The 1000L literal keeps the multiplication in long arithmetic, so large delays do not
        // overflow int. For example, delaySeconds 3600 fires one hour after the call, and a negative
        // value gives a time already past.
        localNotification.setTimestamp(System.currentTimeMillis() + 1000L * delaySeconds);
        // This id is what removeNoticfy later passes to cancel the notification.
        localNotification.setNotificationId(idx);
        MobPush.addLocalNotification(localNotification);

    }

    public static void removeNoticfy(int idx) {
        Log.i("SDKNativeHelper", "removeNoticfy：" + idx);
        MobPush.removeLocalNotification(idx);
    }

    /**
     * Joins manufacturer and model, Android ID, network type and OS release with |, e.g. "Maker
     * M1|9a7f|LTE|13". An unknown network leaves an empty field, e.g. "Maker M1|9a7f||13".
     */
    public static String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        ConnectivityManager cm = (ConnectivityManager) m_context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission and returns null when
        // nothing is connected, which yields an empty network field.
        NetworkInfo info = cm.getActiveNetworkInfo();
        String network = "";

        if (info == null) {
            network = "";
        } else if(info.getType() == ConnectivityManager.TYPE_WIFI) {
            network = "WIFI";
        } else {
            // Non-WiFi connections are named by their cellular subtype. A subtype missing from
            // this table, such as NETWORK_TYPE_NR, looks up null and becomes empty.
            HashMap<Integer, String> networkTypes = new HashMap<Integer, String>();
            networkTypes.put(TelephonyManager.NETWORK_TYPE_1xRTT, "1xRTT");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EHRPD, "eHRPD");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");

            networkTypes.put(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPA+");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSPA+");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_IDEN, "iDen");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO");
            networkTypes.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO");
            network = networkTypes.get(info.getSubtype());
            if (network == null) {
                network = "";
            }
        }

        String result = builder.append(Build.MANUFACTURER + " " + Build.MODEL).append("|").append(android.provider.Settings.Secure.getString(m_context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)).append("|").append(network).append("|").append(Build.VERSION.RELEASE).toString();
        Log.d("获取手机标识：",result);
        return result;
    }
}
