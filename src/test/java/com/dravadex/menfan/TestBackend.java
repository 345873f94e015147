package com.dravadex.menfan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStub;

import java.util.concurrent.Callable;

/** Starts the backend stand-in once for the test JVM and lets tests wait for background work. */
public final class TestBackend {

    private static BackendStub stub;

    public static synchronized BackendStub get() throws Exception {
        if (stub == null) {
            stub = BackendStub.startAsProxy();
        }
        return stub;
    }

    /** Runs posted main-looper work until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the background work");
            }
            Thread.sleep(20);
        }
    }
}
