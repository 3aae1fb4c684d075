package com.nortetix.smsg.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cocos.game.AppActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKNativeHelperTest {

    private static final String SWITCHED = "window.SDKHelper.switchAccountCallback()";
    /**
     * Single-quoted JSON, which org.json accepts. orderItem, openId and orderSign never appear in
     * the pay log.
     */
    private static final String ORDER = "{orderNo:'o-1',productId:'p-1',productName:'Gems',serverId:'s1',"
            + "serverName:'One',postAmount:600,orderItem:'i',custom:'c',playerId:'r1',playerName:'Hero',"
            + "playerLevel:'35',roleCTime:'1700000000',vipLevel:'2',openId:'u',balance:'10',unionName:'Guild',"
            + "orderSign:'sig'}";

    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
    }

    @After
    public void clearAccount() {
        System.clearProperty("quicksdk.uid");
        System.clearProperty("quicksdk.userName");
        System.clearProperty("quicksdk.showExitDialog");
    }

    @Test
    public void loginHandsTheGameTheUserAsJsonTextAndNothingWithoutAnAccount() throws Exception {
        SDKNativeHelper.login();
        assertEquals(List.of(), GameLog.scripts());

        System.setProperty("quicksdk.uid", "42");
        System.setProperty("quicksdk.userName", "hero");
        SDKNativeHelper.login();

        List<String> scripts = GameLog.scripts();
        assertEquals(1, scripts.size());
        String prefix = "window.SDKHelper.loginCallback(";
        assertTrue(scripts.get(0).startsWith(prefix) && scripts.get(0).endsWith(")"));
        // The callback argument is a JSON string literal that holds the user object, so it is
        // parsed twice. For example, loginCallback("{\"userId\":\"42\",...}") is first read by
        // JSONTokener as a String, whose text JSONObject then parses.
        String text = (String) new JSONTokener(scripts.get(0).substring(prefix.length())).nextValue();
        JSONObject user = new JSONObject(text);
        assertEquals("42", user.getString("userId"));
        assertEquals("hero", user.getString("userName"));
        assertTrue(String.join("\n", GameLog.messages("QuickSDK")).endsWith("Token:  " + user.getString("userKey")));
    }

    @Test
    public void logoutAndSwitchAccountEachTellTheGameTheAccountChanged() throws Exception {
        // Both calls are expected to produce the same switch callback, one each.
        SDKNativeHelper.logout();
        SDKNativeHelper.switchAccount();

        assertEquals(List.of(SWITCHED, SWITCHED), GameLog.scripts());
    }

    @Test
    public void payPlacesTheWholeOrderWhichStaysUnpaidAndAMissingKeyPlacesNone() throws Exception {
        SDKNativeHelper.pay(ORDER);

        assertEquals(List.of("pay {cpOrderID=o-1, goodsName=Gems, count=1, amount=600.0, goodsID=p-1, "
                        + "goodsDesc=Gems, price=600.0, extrasParams=c} role {serverID=s1, serverName=One, "
                        + "gameRoleName=Hero, gameRoleID=r1, roleCreateTime=1700000000, gameUserLevel=35, "
                        + "vipLevel=2, gameBalance=10, partyName=Guild}",
                "支付失败:pay failed,cpOrderID:o-1,message:unpaid"), GameLog.messages("QuickSDK"));

        ShadowLog.clear();
        JSONObject unsigned = new JSONObject(ORDER);
        unsigned.remove("orderSign");
        SDKNativeHelper.pay(unsigned.toString());
        assertEquals(List.of(), GameLog.messages("QuickSDK"));
    }

    @Test
    public void roleReportsCreateOnType1EnterAndLevelUpOn2And3AndNothingOtherwise() throws Exception {
        // Types 1 to 4 at level 35 must give three reports: isCreate=true for 1, false for 2 and
        // 3, and none for 4.
        for (int submitType = 1; submitType <= 4; submitType++) {
            SDKNativeHelper.sdkSubmitRoleInfo(role(submitType, "35"));
        }
        // A level that is not a number must give no report even for type 1.
        SDKNativeHelper.sdkSubmitRoleInfo(role(1, "thirty"));

        // Cuts each message at the first space after the prefix. For example, "setGameRoleInfo
        // isCreate=true {serverID=s1, ...}" becomes "setGameRoleInfo isCreate=true".
        List<String> submitted = GameLog.messages("QuickSDK").stream()
                .map(message -> message.substring(0, message.indexOf(' ', "setGameRoleInfo ".length())))
                .collect(Collectors.toList());
        assertEquals(List.of("setGameRoleInfo isCreate=true", "setGameRoleInfo isCreate=false",
                "setGameRoleInfo isCreate=false"), submitted);
        assertTrue(GameLog.messages("QuickSDK").get(0).contains("vipLevel=2, gameUserLevel=35"));
    }

    @Test
    public void exitAsksFirstThenCancelKeepsTheGameAndConfirmFinishesIt() {
        SDKNativeHelper.sdkExit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted to the main looper by the click before the dialog and activity are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second exit shows a new dialog, and this time the positive button must finish the
        // activity.
        SDKNativeHelper.sdkExit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitGoesStraightThroughWhereTheChannelShowsItsOwnDialog() {
        System.setProperty("quicksdk.showExitDialog", "true");

        SDKNativeHelper.sdkExit();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    /**
     * Every role shares the same fields apart from submitType and playerLevel. vipLevel is a JSON
     * number here, unlike the other text fields.
     */
    private static String role(int submitType, String playerLevel) throws Exception {
        return new JSONObject("{serverId:'s1',serverName:'One',playerId:'r1',playerName:'Hero',battleValue:900,"
                + "vipLevel:2,balance:'10',unionId:'g1',unionName:'Guild',roleCTime:'1700000000'}")
                .put("submitType", submitType).put("playerLevel", playerLevel).toString();
    }
}
