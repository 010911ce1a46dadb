/*
 * Checks the image picker screen against the local ad service. A rating flag in the service's
 * sheet data decides whether a rate dialog appears, and accepting the dialog stores a flag that
 * the next start writes to the log. The other tests cover the screen's native ad, the My Work
 * button that opens after an ad, and the picker button, which needs storage permission and is
 * tried first denied and then granted.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.TextView;

import adservice.AdServiceStub;

import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;
import arrow.background.eraser.chooser.editor.ImagePickerActivity;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * Started by each test and stopped by the After method.
     */
    private AdServiceStub service;

    @After
    public void stopService() {
        service.stop();
    }

    private static ImagePickerActivity start() {
        return Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
    }

    @Test
    public void sheetFlagShowsTheRateDialogAndGoToStoreStoresItSoTheNextStartReadsNoSheet() throws Exception {
        service = AppRun.serve();
        start();
        // The dialog appears once the sheet answer arrives, not during setup.
        AppRun.until("the rate dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate This Game", shadowOf(dialog).getTitle().toString());
        // Going to the store stores flag 1, read back through Constant.getflage, and opens the
        // store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.until("the store", () -> Constant.getflage(RuntimeEnvironment.getApplication()) == 1);
        assertEquals("market://details?id=arrow.background.eraser", AppRun.nextStarted().getDataString());

        // A second start logs the stored value under Flage_Value, which must now be "1".
        start();
        assertEquals("1", ShadowLog.getLogsForTag("Flage_Value").get(0).msg);
    }

    @Test
    public void sheetFlagZeroShowsNoRateDialog() throws Exception {
        service = AppRun.serve("src/test/resources/adservice/no-rating");
        start();
        // The log entry shows that the sheet was read, so the missing dialog is not just a matter
        // of timing.
        AppRun.until("the sheet", () -> !ShadowLog.getLogsForTag("Flage_value = ").isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void showsTheNativeAdAndOpensMyWorkAfterTheAdAndThePickerOnceStorageIsGranted() throws Exception {
        service = AppRun.serve();
        final ImagePickerActivity picker = start();
        // On start the screen asks for a permission with request code 1.
        assertEquals(1, shadowOf(picker).getLastRequestedPermission().requestCode);
        final TextView title = (TextView) picker.findViewById(R.id.txtFreeApp);
        AppRun.until("the native ad", () -> "Stand-in free app".contentEquals(title.getText()));
        title.performClick();
        // Tapping the title counts one click on the screen's nativeAd field, which is read by
        // reflection.
        assertEquals(1, ReflectionHelpers.<NativeAdDetails>getField(picker, "nativeAd").clicks);

        picker.findViewById(R.id.cv_mywork).performClick();
        AppRun.opensAfterTheAd(MyImageViewer.class);

        picker.findViewById(R.id.image_picker_button).performClick();
        // The picker button asks for storage with code 0; a reply of -1 is a denial, which shows
        // the toast and starts nothing.
        assertEquals(0, shadowOf(picker).getLastRequestedPermission().requestCode);
        picker.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Sheet is useless without access to external storage :/", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());

        // Once storage is granted, the same button starts the photo picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.findViewById(R.id.image_picker_button).performClick();
        assertEquals(PickerImageActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void myWorkOpensWhenNoAdIsShown() throws Exception {
        service = AppRun.serve();
        String appId = arrowconst.StartApp_id;
        // Blanks the app id for this one start; the finally block restores it so later tests see
        // the real value.
        arrowconst.StartApp_id = "";
        try {
            start().findViewById(R.id.cv_mywork).performClick();
        } finally {
            arrowconst.StartApp_id = appId;
        }
        AppRun.opensAfterTheAd(MyImageViewer.class);
    }
}
