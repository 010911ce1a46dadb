package app.ads.support;

import android.content.Intent;

import arrow.background.eraser.MyImageViewer;
import arrow.background.eraser.Tap_To_Start_Activity;
import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import e.d.b.b.a.b_2;

/**
 * The home screen's Mobile Ads interstitial: once the ad closes it opens the screen that the tap
 * asked for (pendingNativeAction: 1 the picker, 2 My work) and loads the next ad.
 */
public class AdMobInterstitialListener extends b_2 {
    private final Tap_To_Start_Activity activity;

    public AdMobInterstitialListener(Tap_To_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.pendingNativeAction == 1) {
            if (activity.needsStoragePermission()) {
                activity.requestStoragePermission();
            } else {
                activity.startActivity(new Intent(activity, PickerImageActivity.class));
            }
        }
        if (activity.pendingNativeAction == 2) {
            Intent intent = new Intent(activity, MyImageViewer.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.loadAdRequest();
    }
}
