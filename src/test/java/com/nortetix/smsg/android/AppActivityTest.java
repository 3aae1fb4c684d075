/*
 * Checks AppActivity's two lifecycle hooks by their effects. Setting the activity up must leave
 * exactly one QuickSDK log entry, the init notifier's message. Destroying it must hand the game
 * exactly one script, the applicationWillTerminate call.
 */
package com.nortetix.smsg.android;

import static org.junit.Assert.assertEquals;

import com.cocos.game.AppActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void creatingTheGameActivityRunsTheSdkInitThroughToTheInitNotifier() {
        Robolectric.buildActivity(AppActivity.class).setup();

        assertEquals(List.of("初始化成功"), GameLog.messages("QuickSDK"));
    }

    @Test
    public void destroyingTheGameActivityTellsTheGameThatTheAppTerminates() throws Exception {
        // GameLog.scripts first drains the game thread, so a script posted there during onDestroy
        // is counted.
        Robolectric.buildActivity(AppActivity.class).setup().destroy();

        assertEquals(List.of("window.SDKHelper.applicationWillTerminate()"), GameLog.scripts());
    }
}
