/*
 * Builds the game activity, puts a small file in its files directory and checks when
 * NativeHelper.installApk and NativeHelper.installApp start an install intent. installApk is
 * expected to start nothing until some activity in the package manager takes VIEW of the archive
 * type, and nothing for a path with no file behind it. installApp is expected to start the intent
 * without either check. Each intent is checked against one content URI, one MIME type and one
 * exact flag set.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeHelperTest {

    /**
     * The standard MIME type of an Android package archive. It is used for both the installer's
     * intent filter and the expected intent type.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private AppActivity activity;
    private ShadowActivity started;
    private File apk;

    @Before
    public void downloadApk() throws Exception {
        // setup runs AppActivity.onCreate, which hands this activity to NativeHelper.setContext,
        // so the static install calls below start their intents from it.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The shadow records each intent the activity starts. getNextStartedActivity takes them
        // out in order and gives null once none is left.
        started = shadowOf(activity);
        apk = new File(activity.getFilesDir(), "update.apk");
        // The two bytes only make the file exist. The missing.apk case below shows that existence
        // is what installApk is expected to require.
        Files.write(apk.toPath(), new byte[] {0x50, 0x4b});
    }

    @Test
    public void installApkOpensTheInstallerOnlyForAFileAndWhenAnInstallerResolvesAndInstallAppAlways() throws Exception {
        // No activity resolves the install intent yet, so nothing may be started.
        NativeHelper.installApk(apk.getPath());
        assertNull(started.getNextStartedActivity());
        NativeHelper.installApp(apk.getPath());
        assertInstallerIntent(started.getNextStartedActivity());

        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallerActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(APK_TYPE);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // An installer is present now, but a path with no file still starts nothing.
        NativeHelper.installApk(new File(activity.getFilesDir(), "missing.apk").getPath());
        assertNull(started.getNextStartedActivity());

        NativeHelper.installApk(apk.getPath());
        assertInstallerIntent(started.getNextStartedActivity());
    }

    /**
     * The data must be a content URI from the com.nortetix.smsg.fileProvider authority, with the
     * file under "files", not the raw file path. The flags are compared with ==, so any extra flag
     * fails.
     */
    private static void assertInstallerIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.nortetix.smsg.fileProvider/files/update.apk", intent.getDataString());
        assertEquals(APK_TYPE, intent.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
    }
}
