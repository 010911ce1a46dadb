/*
 * Receives each native ad that the Mobile Ads loader delivers, puts it into the activity's small
 * template view and then makes that view visible.
 */
package app.ads.support;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateViewSmall;

import arrow.background.eraser.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a loaded Mobile Ads native ad in the activity's TemplateViewSmall (R.id.my_template).
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Activity activity;

    public NativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The view is looked up on every load, so the activity must already show a layout
        // containing my_template when an ad arrives, or the lookup finds nothing.
        TemplateViewSmall template = (TemplateViewSmall) activity.findViewById(R.id.my_template);
        template.setNativeAd(nativeAd);
        template.setVisibility(View.VISIBLE);
    }
}
