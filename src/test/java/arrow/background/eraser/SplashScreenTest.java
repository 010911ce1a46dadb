/*
 * Checks the splash screen. With storage granted it fetches the ad setup into the static adUnits
 * list, shows an overlay while its interstitial runs, then finishes and opens the home screen; the
 * expected unit id shows which ad path the service's data chose. Other tests force API level 21
 * during setup, and refuse one of two storage permissions, which must finish the splash with
 * nothing fetched or started.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.view.View;

import adservice.AdServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private AdServiceStub service;

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * The overlay is visible while the splash ad is shown and gone once the home screen has
     * opened.
     */
    private void opensHomeThroughTheAd(String expectedUnit) {
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        final View overlay = splash.findViewById(R.id.showingAd);
        AppRun.until("the ad overlay", () -> overlay.getVisibility() == View.VISIBLE);
        // The service's data holds one ad unit, and its splash interstitial id shows which ad path
        // was taken.
        assertEquals(1, Splash_Screen_Activity.adUnits.size());
        assertEquals(expectedUnit, Splash_Screen_Activity.adUnits.get(0).splashInter);
        AppRun.follow(splash, Tap_To_Start_Activity.class);
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void grantedStorageGoesThroughTheMobileAdsInterstitialToTheHomeScreen() throws Exception {
        service = AppRun.serve();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        opensHomeThroughTheAd("ca-app-pub-0000000000000000/standin_splash_inter");
    }

    @Test
    public void otherUnitsGoThroughTheAudienceNetworkInterstitial() throws Exception {
        service = AppRun.serve("stubs/adservice/audience");
        // Only read storage is granted here, and the splash must still go on to the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        opensHomeThroughTheAd("STANDIN_PLACEMENT_splash_inter");
    }

    @Test
    public void onApiLevel21TheSplashStillFetchesTheConfigAndOpensTheHomeScreen() throws Exception {
        service = AppRun.serve();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 21 only while the activity is built and set up; the finally block
        // restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        Splash_Screen_Activity splash;
        try {
            splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The config fetch must still complete for a splash started at that level.
        AppRun.until("the ad config", () -> !Splash_Screen_Activity.adUnits.isEmpty());
        AppRun.follow(splash, Tap_To_Start_Activity.class);
    }

    @Test
    public void storageIsAskedForAndRefusingItFinishesTheSplash() throws Exception {
        service = AppRun.serve();
        Splash_Screen_Activity splash = Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get();
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The results {0, -1} grant write storage but deny read storage, which must finish the
        // splash.
        splash.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{0, -1});
        assertTrue(splash.isFinishing());
        // Advancing the main looper by eight seconds lets any delayed step run, so the checks
        // below would catch a late start or fetch.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        assertNull(AppRun.nextStarted());
        assertTrue(Splash_Screen_Activity.adUnits.isEmpty());
    }
}
