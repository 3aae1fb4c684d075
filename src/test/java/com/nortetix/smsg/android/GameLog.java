package com.nortetix.smsg.android;

import static org.junit.Assert.assertTrue;

import com.cocos.lib.CocosHelper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** Reads what the app logged, and what it handed the engine to evaluate. */
final class GameLog {

    private GameLog() {}

    static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Waits for the game thread to run all that was posted to it, then lists the scripts it evaluated. */
    static List<String> scripts() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        CocosHelper.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return messages("evalString");
    }
}
