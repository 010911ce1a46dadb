/*
 * Shows a three-column grid, asks a remote ad service for a list of ads and loads one native ad
 * into the screen. onCreate picks the native ad path from the first entry of
 * Splash_Screen_Activity.adUnits. An id containing "ca-app-" goes to an AdLoader with a
 * NativeAdLoadedListener. Any other id goes to a NativeBannerAd, whose listener calls renderAd
 * once the ad has loaded. The ad-list request is posted with the package name, and its response
 * goes to an AdListResponseHandler that holds this activity. onDestroy releases the banner ad if
 * one was created.
 */
package arrow.background.eraser.backgrounderaser.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arrow.background.eraser.AdAdapter;
import arrow.background.eraser.AdItem;
import arrow.background.eraser.R;
import arrow.background.eraser.Splash_Screen_Activity;
import arrow.background.eraser.arrowconst;
import arrow.background.eraser.ads.listener.AdListResponseHandler;

import app.ads.support.NativeAdLoadedListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class New_Image_Load extends AppCompatActivity {

    public RecyclerView backRecycler;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public ArrayList<AdItem> adItems = new ArrayList<>();

    public NativeBannerAd nativeBannerAd;

    public NativeAdLayout adContainer;
    public LinearLayout adView;
    public AdItem adItem;
    public AdAdapter adAdapter;

    /**
     * Precondition: adUnits is non-null and non-empty, which onCreate checks before calling this.
     * The ad is stored in the field first so that the listener can compare callbacks against it.
     */
    public void loadNativeBannerAd() {
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), Splash_Screen_Activity.adUnits.get(0).nextNative);

        // create a new ad listener
        NativeAdListener nativeAdListener =
                new NativeAdListener() {

                    @Override
                    public void onError(Ad ad, AdError error) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ignores callbacks from any ad object other than the one currently held
                        // in the field, for example an earlier ad replaced by a later call of
                        // loadNativeBannerAd.
                        if (nativeBannerAd == null || nativeBannerAd != ad) {
                            return;
                        }
                        renderAd(nativeBannerAd);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                };


        nativeBannerAd.setAdListener(nativeAdListener);


        // Loading is asynchronous, so the listener is attached first and the UI only changes later
        // in onAdLoaded.
        nativeBannerAd.loadAd();
    }

    /**
     * Builds the ad view and fills it from the loaded ad, then hands it back to the ad object for
     * click and impression handling.
     */
    public final void renderAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier view registration of this ad before registerViewForInteraction binds
        // the new views below.
        nativeBannerAd.unregisterView();
        adContainer = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, adContainer);
        // Empties the choices container so that it holds exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // Only the title and the call-to-action button are made clickable; the other views show ad
        // content but do not react to taps.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.back_container_rec);

        // The nested checks guard get(0); with a null or empty list no native ad is loaded, but
        // the grid and the ad-list request still run.
        if (Splash_Screen_Activity.adUnits != null) {
            if (Splash_Screen_Activity.adUnits.size() > 0) {
                // Example: an id such as "ca-app-…/…" takes the AdLoader path, and any id without
                // that substring is treated as a banner placement id.
                if (Splash_Screen_Activity.adUnits.get(0).nextNative.contains("ca-app-")) {
                    String adUnitId = Splash_Screen_Activity.adUnits.get(0).nextNative;
                    NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                    AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                            .forUnifiedNativeAd(loadedListener)
                            .build();

                    if (adLoader != null) {
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }


                } else {
                    loadNativeBannerAd();
                }


            }
        }


        backRecycler = findViewById(R.id.back_rec);

        // Three columns per row.
        backRecycler.setLayoutManager(new GridLayoutManager(this, 3));


        RequestParams params = new RequestParams();

        params.put("packagename", "arrow.background.eraser");

        // The post is asynchronous, so onCreate returns before the response arrives and the
        // handler receives the result through this activity.
        httpClient.post(arrowconst.AD_SERVICE_URL + "/random_adservice/get_bgeraser.php", params, new AdListResponseHandler(this));


    }

    @Override
    public void onDestroy() {
        // Only the banner path keeps an ad object in this class, so it is the only one released
        // here.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }
}
