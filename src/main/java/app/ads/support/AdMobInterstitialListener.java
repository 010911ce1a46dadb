package app.ads.support;

import android.content.Intent;

import arrow.background.eraser.MyImageViewer;
import arrow.background.eraser.Tap_To_Start_Activity;
import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The home screen's Mobile Ads interstitial: once the ad closes it opens the screen that the tap
 * asked for (pendingAdMobAction: 1 the picker, 2 My work) and loads the next ad.
 */
public class AdMobInterstitialListener extends AdListener {
    private final Tap_To_Start_Activity activity;

    public AdMobInterstitialListener(Tap_To_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (activity.pendingAdMobAction == 1) {
            if (activity.needsStoragePermission()) {
                activity.requestStoragePermission();
            } else {
                activity.startActivity(new Intent(activity, PickerImageActivity.class));
            }
        }
        if (activity.pendingAdMobAction == 2) {
            Intent intent = new Intent(activity, MyImageViewer.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.loadAdRequest();
    }
}
