/*
 * Exercises the home screen reached from the splash, against the local ad service that each test
 * starts and the After method stops. Overlay folders passed to home change the service's answers,
 * so the same helper covers the full twelve-app list, an eleven-app list, the audience ad units
 * and a failed list call. Each button tested here opens its screen only after an interstitial, so
 * the ad tests wait for a fresh ad to load before every tap; the list test also checks that
 * declining the terms dialog finishes the screen.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adservice.AdServiceStub;

import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Assigned by home or by the test itself; because the After method stops it, every test must
     * start one.
     */
    private AdServiceStub service;

    @After
    public void stopService() {
        service.stop();
    }

    /** Starts the app from its splash and follows it to the home screen, with its list shown. */
    private Tap_To_Start_Activity home(String... overlays) throws Exception {
        // Overlay folders are passed on to the service; with none it answers from its default
        // data.
        service = AppRun.serve(overlays);
        // Following the splash lets it fetch the ad setup that the home screen then uses.
        Tap_To_Start_Activity home = AppRun.follow(
                Robolectric.buildActivity(Splash_Screen_Activity.class).setup().get(), Tap_To_Start_Activity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.localad_recyclerview);
        // The list fills from a network answer, so its rows appear only some time after setup.
        AppRun.until("the apps list", () -> list != null && list.getChildCount() > 0);
        return home;
    }

    /**
     * The screen is checked only after the ad step, because these buttons show an interstitial
     * first.
     */
    private static void opensAfterTheAd(View button, Class<? extends Activity> screen) {
        button.performClick();
        AppRun.opensAfterTheAd(screen);
    }

    @Test
    public void listsTheServicesAppsOpensATappedOneAndItsPrivacyDialogDeclineFinishes() throws Exception {
        Tap_To_Start_Activity home = home();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.localad_recyclerview);
        // The default data lists twelve apps, and with twelve the terms dialog is also shown.
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Face Swap", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Icons load after the rows appear, so the test waits for the second row's icon.
        AppRun.until("the icon", () -> ((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);

        row.performClick();
        // Tapping a row opens that app's store page.
        assertEquals("http://play.google.com/store/apps/details?id=standin.app2", AppRun.nextStarted().getDataString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Terms of Service", shadowOf(dialog).getTitle().toString());
        // Declining the terms finishes the home screen, which may happen only after a delay, hence
        // the wait.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRun.until("the home screen to finish", home::isFinishing);
    }

    @Test
    public void fewerThanTwelveAppsShowNoPrivacyDialog() throws Exception {
        // With eleven apps the terms dialog must not appear at all.
        Tap_To_Start_Activity home = home("src/test/resources/adservice/eleven-apps");
        assertEquals(11, ((RecyclerView) home.findViewById(R.id.localad_recyclerview)).getAdapter().getItemCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mobileAdsPathShowsTheNativeTemplateAndOpensScreensAfterTheInterstitial() throws Exception {
        final Tap_To_Start_Activity home = home();
        final View template = home.findViewById(R.id.my_template);
        // The native template stays hidden until its ad has loaded.
        AppRun.until("the native ad", () -> template.getVisibility() == View.VISIBLE);
        assertEquals("Stand-in native ad", ((TextView) template.findViewById(R.id.primary)).getText().toString());

        // Each tap uses up the loaded interstitial, so the next tap waits until another one has
        // loaded.
        AppRun.until("the interstitial", () -> home.adMobInterstitial.isLoaded());
        opensAfterTheAd(home.findViewById(R.id.btn_taptostart), PickerImageActivity.class);
        AppRun.until("the next interstitial", () -> home.adMobInterstitial.isLoaded());
        opensAfterTheAd(home.findViewById(R.id.cv_mywork), MyImageViewer.class);

        // Without storage, Start asks for it once the ad closes and opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.until("the next interstitial", () -> home.adMobInterstitial.isLoaded());
        home.findViewById(R.id.btn_taptostart).performClick();
        AppRun.until("the storage request", () -> shadowOf(home).getLastRequestedPermission() != null);
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void audienceNetworkPathShowsTheNativeBannerAndOpensScreensAfterTheInterstitial() throws Exception {
        final Tap_To_Start_Activity home = home("stubs/adservice/audience");
        // Under the audience overlay, the native banner view exists only once its ad has arrived.
        AppRun.until("the native banner", () -> home.nativeBannerAdView != null);
        assertEquals("Stand-in advertiser",
                ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());

        AppRun.until("the interstitial", () -> home.interstitialAd.isAdLoaded());
        opensAfterTheAd(home.findViewById(R.id.btn_taptostart), PickerImageActivity.class);
        AppRun.until("the next interstitial", () -> home.interstitialAd.isAdLoaded());
        opensAfterTheAd(home.findViewById(R.id.cv_mywork), MyImageViewer.class);
    }

    @Test
    public void anUnsuccessfulListAnswerIsReportedAndPrivacyThenShowsTheMessage() throws Exception {
        // The screen is started directly rather than through the splash, and the no-list overlay
        // makes the list call report failure.
        service = AppRun.serve("src/test/resources/adservice/no-list");
        Tap_To_Start_Activity home = Robolectric.buildActivity(Tap_To_Start_Activity.class).setup().get();
        // The failure is reported as a toast with exactly this text.
        AppRun.until("the failure message", () -> "onStartAdError".equals(ShadowToast.getTextOfLatestToast()));
        home.findViewById(R.id.btn_privacy).performClick();
        // After that failure, Privacy shows the offline message instead of opening a link.
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void moreRateSharePrivacyOpenTheirLinksAndBackClosesTheApp() throws Exception {
        Tap_To_Start_Activity home = home();
        home.findViewById(R.id.more).performClick();
        assertEquals("https://example.com/more-apps", AppRun.nextStarted().getDataString());
        home.findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=arrow.background.eraser",
                AppRun.nextStarted().getDataString());
        home.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser whose wrapped intent carries text ending in the app's store path.
        Intent share = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=arrow.background.eraser"));
        home.findViewById(R.id.btn_privacy).performClick();
        assertEquals("https://example.com/privacy", AppRun.nextStarted().getDataString());

        // Back on the home screen kills the process rather than only finishing the activity.
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
