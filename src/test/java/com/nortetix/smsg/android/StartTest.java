/*
 * Checks the app's start. The launcher intent must open SplashActivity, then LauncherActivity,
 * then AppActivity, with the first two finishing. LauncherActivity is also checked on its own for
 * its full-screen window setup and for the delay and fade before it opens the game.
 */
package com.nortetix.smsg.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cocos.game.AppActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentOpensSplashThenLauncherThenTheGame() throws Exception {
        // AppStart.launch follows each started intent and runs the main looper for 2 seconds per
        // activity. That is enough for the 1000 ms splash and the launcher's delay.
        List<Activity> opened = AppStart.launch();

        assertEquals(List.of(SplashActivity.class, LauncherActivity.class, AppActivity.class),
                opened.stream().map(Object::getClass).collect(Collectors.toList()));
        assertTrue(opened.get(0).isFinishing());
        assertTrue(opened.get(1).isFinishing());
        assertFalse(opened.get(2).isFinishing());
    }

    @Test
    public void launcherIsImmersiveIntoTheCutoutAndFadesToTheGameAfterAbout1500MsOnApi34Up() {
        // Built directly, not through the splash, so only this activity's own timing is measured.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);

        // SHORT_EDGES lets the window draw into a display cutout on the short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                launcher.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // The flags are compared with ==, so exactly these four must be set.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                launcher.getWindow().getDecorView().getSystemUiVisibility());
        // idleFor runs only tasks due within the window. After 1000 ms nothing may have started,
        // and by 1500 ms in total AppActivity must have. This places the launcher's delay above
        // 1000 ms and at most 1500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(AppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The enter animation must be the platform fade-in passed with the transition.
        assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertTrue(launcher.isFinishing());
    }
}
