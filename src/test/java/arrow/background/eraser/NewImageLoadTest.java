/*
 * Opens the background image screen after a splash run has filled the shared ad-unit list. It then
 * checks the three-column grid of the service's entries, and which native ad the screen shows for
 * the default units and for the audience units. A failed list answer must leave the grid without
 * an adapter and the screen's item list empty.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import adservice.AdServiceStub;

import arrow.background.eraser.backgrounderaser.editor.New_Image_Load;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewImageLoadTest {
    /**
     * Started in open and stopped after each test.
     */
    private AdServiceStub service;

    @After
    public void stopService() {
        service.stop();
    }

    /** Lets the splash fetch the ad units, then opens the screen. */
    private New_Image_Load open(String... overlays) throws Exception {
        service = AppRun.serve(overlays);
        // Storage is granted first so that the splash does not stop at its permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(Splash_Screen_Activity.class).setup();
        // adUnits is static on the splash class, so the screen opened next reads what the splash
        // fetched.
        AppRun.until("the ad units", () -> !Splash_Screen_Activity.adUnits.isEmpty());
        return Robolectric.buildActivity(New_Image_Load.class).setup().get();
    }

    @Test
    public void showsTheServicesListInThreeColumnsAndTheMobileAdsNativeAd() throws Exception {
        final New_Image_Load screen = open();
        // Rows arrive after a network answer, so the test waits before counting them.
        AppRun.until("the list", () -> screen.backRecycler.getChildCount() > 0);
        assertEquals(3, ((GridLayoutManager) screen.backRecycler.getLayoutManager()).getSpanCount());
        assertEquals(6, screen.backRecycler.getAdapter().getItemCount());
        final View first = screen.backRecycler.getChildAt(0);
        assertEquals("Beach", ((TextView) first.findViewById(R.id.title)).getText().toString());
        AppRun.until("its image", () -> ((ImageView) first.findViewById(R.id.icon)).getDrawable() != null);

        final View template = screen.findViewById(R.id.my_template);
        AppRun.until("the native ad", () -> template.getVisibility() == View.VISIBLE);
        assertEquals("Stand-in native ad", ((TextView) template.findViewById(R.id.primary)).getText().toString());
    }

    @Test
    public void otherUnitsShowTheAudienceNetworkNativeBanner() throws Exception {
        final New_Image_Load screen = open("stubs/adservice/audience");
        // adView stays null until the audience banner has loaded.
        AppRun.until("the native banner", () -> screen.adView != null);
        assertEquals("Stand-in advertiser", ((TextView) screen.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void anUnsuccessfulAnswerLeavesTheGridEmpty() throws Exception {
        New_Image_Load screen = open("src/test/resources/adservice/no-list");
        // Nothing signals a failed answer, so the test waits a fixed second for it before
        // checking.
        final long end = System.currentTimeMillis() + 1000;
        AppRun.until("the answer", () -> System.currentTimeMillis() > end);
        assertNull(screen.backRecycler.getAdapter());
        assertEquals(0, screen.adItems.size());
    }
}
