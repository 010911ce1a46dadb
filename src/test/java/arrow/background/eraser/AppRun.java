package arrow.background.eraser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import adservice.AdServiceStub;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app as a device would under Robolectric: the ad-service stand-in on 127.0.0.1, the main
 * looper with its clock, and the activities that the app starts.
 */
final class AppRun {
    private AppRun() {
    }

    /**
     * Serves the stand-in's data, with the given folders (from the project's root) over it, and points the
     * app's address settings at it. The splash's ad units start empty, as in a new process.
     */
    static AdServiceStub serve(String... overlays) throws Exception {
        String[] folders = Arrays.copyOf(overlays, overlays.length + 1);
        folders[overlays.length] = "stubs/adservice/data";
        AdServiceStub service = new AdServiceStub(0, folders);
        arrowconst.AD_SERVICE_URL = service.url();
        arrowconst.APPS_SERVICE_URL = service.url();
        arrowconst.SHEET_SERVICE_URL = service.url();
        Splash_Screen_Activity.adUnits.clear();
        return service;
    }

    /** Runs the main looper, advancing its clock, until the condition holds (20 s at most). */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the app asked to start, or null; permission requests left out. */
    static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) ? nextStarted() : intent;
    }

    /**
     * Asserts that the app opens the given screen after an ad: not at once, but once the main
     * looper has run the ad to its close.
     */
    static void opensAfterTheAd(Class<? extends Activity> screen) {
        if (nextStarted() != null) {
            throw new AssertionError(screen.getSimpleName() + " opened before the ad");
        }
        final Intent[] started = new Intent[1];
        until(screen.getSimpleName(), () -> (started[0] = nextStarted()) != null);
        if (!screen.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but opened " + started[0].getComponent());
        }
    }

    /**
     * Follows the app from the given activity until an activity of the given type runs: each
     * started activity of the app is launched, and the storage permission granted when asked.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        final Activity[] current = {from};
        until(type.getSimpleName(), () -> {
            ShadowActivity.PermissionsRequest asked = shadowOf(current[0]).getLastRequestedPermission();
            if (asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                current[0].onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
            Intent started = nextStarted();
            if (started != null && started.getComponent() != null) {
                try {
                    current[0] = launch(started);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            return type.isInstance(current[0]);
        });
        return type.cast(current[0]);
    }

    static boolean granted(String permission) {
        return RuntimeEnvironment.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
