package com.nortetix.smsg.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cocos.game.AppActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PushAndDeviceTest {

    @Test
    public void setAliasnameGivesMobPushTheAlias() {
        // Exactly one log line is expected, so the alias must reach MobPush unchanged.
        SDKNativeHelper.setAliasname("player-42");

        assertEquals(List.of("setAlias player-42"), GameLog.messages("MobPush"));
    }

    @Test
    public void addNoticfySchedulesAtNowPlusTheDelayAndRemoveNoticfyCancelsIt() {
        // Clock reads bracket the call, so the fire time can be bounded without controlling the
        // clock. With a delay of 3600 seconds, at must fall between before + 3,600,000 and after +
        // 3,600,000 ms. This shows the delay is taken in seconds.
        long before = System.currentTimeMillis();
        SDKNativeHelper.addNoticfy("Energy", "Full again", "", 3600, 7, 1);
        long after = System.currentTimeMillis();
        SDKNativeHelper.removeNoticfy(7);
        SDKNativeHelper.removeNoticfy(7);

        List<String> log = GameLog.messages("MobPush");
        Matcher scheduled = Pattern.compile("scheduled id=7 title=Energy content=Full again at=(\\d+)").matcher(log.get(0));
        assertTrue(log.get(0), scheduled.matches());
        long at = Long.parseLong(scheduled.group(1));
        assertTrue(at >= before + 3_600_000L && at <= after + 3_600_000L);
        // The removed entry carries the same timestamp, so it is the notification that was
        // scheduled and not a rebuilt one.
        assertEquals("removed id=7 title=Energy content=Full again at=" + at, log.get(1));
        assertEquals("nothing scheduled under id=7", log.get(2));
    }

    @Test
    public void deviceInfoNamesWifiTheCellularTypeOrNoNetwork() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("M1");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9a7f");
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // The expected text has four "|"-separated fields. They are manufacturer and model joined
        // by a space, ANDROID_ID, the network name and the OS release.
        String release = "|" + Build.VERSION.RELEASE;

        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("Maker M1|9a7f|WIFI" + release, SDKNativeHelper.getDeviceInfo());
        // A mobile network is named by its subtype, so LTE gives "LTE" rather than a generic
        // mobile name.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("Maker M1|9a7f|LTE" + release, SDKNativeHelper.getDeviceInfo());
        // With no active network, the network field is empty but both separators around it stay.
        network.setActiveNetworkInfo(null);
        assertEquals("Maker M1|9a7f|" + release, SDKNativeHelper.getDeviceInfo());
    }
}
