package com.dravadex.menfan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import backend.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Starts the backend stand-in once for the test JVM and lets tests wait for background work. */
public final class TestBackend {

    /**
     * Shared for the whole JVM. The port keeps the value the first start set, so later sandboxes
     * can put it back.
     */
    private static BackendStub stub;
    private static String port;

    /** The services running in the current test's application, by class, as Android keeps them. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static Application servicesOf;
    private static int startId;

    public static synchronized BackendStub get() throws Exception {
        if (stub == null) {
            stub = BackendStub.startAsProxy();
            port = System.getProperty("http.proxyPort");
        }
        // a test of another graphics mode runs in its own sandbox, with its own stand-in; this
        // sandbox's stand-in is the proxy again
        System.setProperty("http.proxyPort", port);
        return stub;
    }

    /**
     * Runs posted main-looper work, and hands the services the app started their intents as
     * Android would, until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is checked after each pass, so a condition that holds on the last pass
        // still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the background work");
            }
            // The 20 ms between passes lets background threads run and post their results.
            Thread.sleep(20);
        }
    }

    /**
     * Waits, as waitFor does, until the background work the app has set going has come back: no
     * other thread runs the app's code, each service it started has stopped itself and nothing
     * posted to the main looper is due. A test that leaves such work running can have it reach
     * the next test's set-up.
     */
    public static void waitForBackgroundWork() throws Exception {
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(TestBackend::runsAppCode)
                && services.values().stream().allMatch(service -> shadowOf(service.get()).isStoppedBySelf())
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A thread of the app's own class, or one inside the app's code, other than the test's. */
    private static boolean runsAppCode(Map.Entry<Thread, StackTraceElement[]> thread) {
        String app = "com.dravadex.menfan.";
        // The current thread is left out. The test's own classes share the package prefix, so the
        // test thread would always match and the wait would never end.
        return thread.getKey() != Thread.currentThread() && (thread.getKey().getClass().getName().startsWith(app)
                || Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith(app)));
    }

    /** Creates each started service once (again after it stopped itself) and starts it with its intent. */
    private static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test gets a new Application, so controllers from the previous test are dropped, not
        // reused.
        if (servicesOf != app) {
            services.clear();
            servicesOf = app;
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            // A service that stopped itself is destroyed and built afresh, as Android creates it
            // again for its next start.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            // the intent crosses to the service as a parcel, as it does through the system
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent delivered = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // The unparcelled extras need the app's class loader to read the app's own Parcelable
            // types.
            delivered.setExtrasClassLoader(app.getClassLoader());
            // startId keeps rising across services and tests and is never reset.
            service.withIntent(delivered).startCommand(0, ++startId);
        }
    }
}
