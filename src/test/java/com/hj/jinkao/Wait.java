/*
 * Polls a condition while draining the Robolectric main looper, so work posted to the main thread
 * can run between checks. It gives up quietly after about 20 seconds instead of failing.
 */
package com.hj.jinkao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the API stand-in's answer has been handled (bounded). */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last drain runs whatever the final poll's work posted, even when the deadline ended
        // the loop.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
