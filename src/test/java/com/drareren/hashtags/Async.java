/*
 * Polls a condition up to 500 times, 10 ms apart, so a wait lasts about five seconds before the
 * test fails. The main looper is drained before each check, so posted callbacks have already run
 * when the condition is read. An interrupt ends the wait without failing.
 */
package com.drareren.hashtags;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that the app runs on Rx's background schedulers and hands back to the main
 * looper.
 */
public final class Async {

    private Async() {
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting");
    }
}
