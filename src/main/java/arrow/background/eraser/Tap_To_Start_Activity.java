/*
 * Home screen that sends taps to the image picker, the saved-work viewer, store pages and share
 * sheets, and places ads around them. onCreate registers a MyApplication listener whose onLoaded
 * points localAds at MyApplication.apps, runs showPrivacyPolicy and fills the horizontal promo
 * list through setupLocalAds and FirstAdapter. The two main buttons store a pending action code (1
 * for the picker, 2 for saved work) in pendingAdMobAction or pendingInterstitialAction, then show
 * a loaded interstitial. The com.facebook.ads dismiss listener reads pendingInterstitialAction to
 * open the chosen screen and load the next ad. With no ad ready or no ad units, the screen opens
 * at once, and the picker first needs storage write permission.
 */
package arrow.background.eraser;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

import app.ads.support.AdMobInterstitialListener;
import app.ads.support.ItemViewHolder;
import app.ads.support.NativeAdLoadedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. Its two main buttons open the image picker or saved work, showing an interstitial
 * first when one is ready. The first entry of Splash_Screen_Activity.adUnits picks the ad path: an
 * id containing "ca-app-" goes through the Mobile Ads classes, and any other id through the
 * com.facebook.ads classes.
 */
public class Tap_To_Start_Activity extends AppCompatActivity {
    public ImageView tapToStartButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView privacyButton;
    public ImageView moreButton;
    public Context activityContext;
    /**
     * Only one of the two interstitial fields is set, chosen in onCreate by the id prefix; click
     * handlers call isLoaded on this one without a null check.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Both fields use 0 until a main button is tapped. pendingInterstitialAction is read in
     * onInterstitialDismissed and is never reset, so each tap overwrites the previous code.
     */
    public int pendingInterstitialAction, pendingAdMobAction;
    /**
     * Kept in a field so the onAdLoaded identity check can compare against it and onDestroy can
     * release it.
     */
    public com.facebook.ads.NativeBannerAd nativeBannerAd;
    public RecyclerView localAdRecycler;
    /**
     * Static, so it outlives this activity. onLoaded points it at MyApplication.apps itself, so
     * adapter positions and click positions index that same list.
     */
    public static ArrayList<MyApplication.AppInfo> localAds = new ArrayList<>();

    public com.facebook.ads.NativeAdLayout nativeAdContainer;
    public LinearLayout nativeBannerAdView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish this activity unless
        // BackPressHandler does so.
        BackPressHandler.handle();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the platform rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.taptostartactivity);
        // Set before loadInterstitialAd runs, because that ad's onError toast and the adapter's
        // Picasso calls use this context.
        activityContext = this;

        tapToStartButton = (ImageView) findViewById(R.id.btn_taptostart);
        rateButton = (ImageView) findViewById(R.id.btn_rate);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        privacyButton = (ImageView) findViewById(R.id.btn_privacy);
        moreButton = (ImageView) findViewById(R.id.more);

        ((MyApplication) getApplication()).setListener(new MyApplication.Listener() {
            @Override
            public void onLoaded() {
                // localAds is assigned first because both showPrivacyPolicy and setupLocalAds read
                // it.
                localAds = MyApplication.apps;
                showPrivacyPolicy();
                setupLocalAds();
            }

            @Override
            public void onFailed() {
                // Only a toast; localAds keeps its previous value, so the promo list stays
                // unfilled.
                Toast.makeText(getApplicationContext(), "onStartAdError", Toast.LENGTH_LONG).show();
            }
        });
        // With null or empty adUnits no interstitial is created, and both main buttons take their
        // no-ad branch.
        if (Splash_Screen_Activity.adUnits != null && Splash_Screen_Activity.adUnits.size() > 0) {
            if (Splash_Screen_Activity.adUnits.get(0).tapToStartInter.contains("ca-app-")) {
                // Any exception while building or requesting the Mobile Ads interstitial is caught
                // and ignored, so the screen still finishes setting up.
                try {
                    adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    adMobInterstitial.setAdUnitId(Splash_Screen_Activity.adUnits.get(0).tapToStartInter);
                    adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
                    // The unit id and the listener are set on adMobInterstitial before the request
                    // is made.
                    loadAdRequest();
                } catch (Exception ex) {

                }
            } else {
                loadInterstitialAd();
            }
        }

        if (Splash_Screen_Activity.adUnits != null && Splash_Screen_Activity.adUnits.size() > 0) {
            // This test uses tapToStartNative, separately from the interstitial id, so the native
            // ad and the interstitial can take different ad paths.
            if (Splash_Screen_Activity.adUnits.get(0).tapToStartNative.contains("ca-app-")) {
                String ad_unit_id = Splash_Screen_Activity.adUnits.get(0).tapToStartNative;
                NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
                AdLoader adLoader = new AdLoader.Builder(this, ad_unit_id)
                        .forUnifiedNativeAd(nativeAdLoadedListener)
                        .build();
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else {
                loadNativeBannerAd();
            }
        }

        tapToStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with a Mobile Ads id and no ad loaded yet, the code is set to 1 and the
                // picker opens directly if permission is already granted.
                if (Splash_Screen_Activity.adUnits != null && Splash_Screen_Activity.adUnits.size() > 0) {
                    if (Splash_Screen_Activity.adUnits.get(0).tapToStartInter.contains("ca-app-")) {
                        // This is the Mobile Ads counterpart of pendingInterstitialAction, where 1
                        // means the picker.
                        pendingAdMobAction = 1;
                        if (adMobInterstitial.isLoaded()) {
                            // When the ad is shown, this tap opens nothing; what follows the ad is
                            // left to the listener attached to adMobInterstitial.
                            adMobInterstitial.show();
                        } else {
                            if (needsStoragePermission()) {
                                // Only the permission request is made here; this handler does not
                                // open the picker afterwards, so the user must tap again once
                                // permission is granted.
                                requestStoragePermission();
                            } else {
                                Intent intent = new Intent(Tap_To_Start_Activity.this, PickerImageActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        pendingInterstitialAction = 1;
                        // isAdLoaded stays false until the load started in loadInterstitialAd
                        // completes, so early taps go straight to the screen.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            if (needsStoragePermission()) {
                                requestStoragePermission();

                            } else {
                                Intent intent = new Intent(Tap_To_Start_Activity.this, PickerImageActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    // No ad units are configured, so the same permission check runs through the
                    // static helper.
                    if (isStoragePermissionMissing(Tap_To_Start_Activity.this)) {
                        requestStoragePermission();
                    } else {
                        Intent intent = new Intent(Tap_To_Start_Activity.this, PickerImageActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        ImageView btnMyWork = (ImageView) findViewById(R.id.cv_mywork);
        // The saved-work path never checks storage permission.
        btnMyWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Screen_Activity.adUnits != null && Splash_Screen_Activity.adUnits.size() > 0) {
                    if (Splash_Screen_Activity.adUnits.get(0).tapToStartInter.contains("ca-app-")) {
                        pendingAdMobAction = 2;
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        } else {
                            Intent intent = new Intent(Tap_To_Start_Activity.this, MyImageViewer.class);
                            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MyImageViewer in
                            // this task and clears activities above it, rather than stacking
                            // another copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else {
                        pendingInterstitialAction = 2;
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(Tap_To_Start_Activity.this, MyImageViewer.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(Tap_To_Start_Activity.this, MyImageViewer.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyApplication.apps.get(0) throws when the list is null or empty, for example
                // before onLoaded. That exception, or a missing app for the link, lands in the
                // catch block and shows a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(MyApplication.apps.get(0).moreApps));
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // The retry uses the same address without the flags; an exception from this
                    // second call is not caught here.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labelRes is the resource id of the app label, resolved below into the share
                // subject.
                int appLabelResource = getApplicationInfo().labelRes;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getString(appLabelResource));
                // The link is built from this app's package name, so it always points at this
                // app's own store listing.
                String the_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + the_url);
                // createChooser makes the system ask which app should send the text.
                startActivity(Intent.createChooser(sendIntent, "Share link:"));
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like More: a null or empty list, or a link no app can open, shows a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // This reads the first entry of the list, whereas showPrivacyPolicy reads
                    // entry 11.
                    intent.setData(Uri.parse(MyApplication.apps.get(0).privacyPolicy));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the com.facebook.ads objects are released here; super.onDestroy runs after them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static boolean isStoragePermissionMissing(Tap_To_Start_Activity activity) {
        // Delegates to needsStoragePermission; the picker branch used when no ad units exist calls
        // it.
        return activity.needsStoragePermission();
    }

    public final boolean needsStoragePermission() {
        // True when write storage permission is not granted. Picker taps then request the
        // permission instead of opening the picker.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Precondition: adUnits has at least one entry, which the onCreate guard ensures before
     * calling this.
     */
    public void loadNativeBannerAd() {
        nativeBannerAd = new com.facebook.ads.NativeBannerAd(getApplicationContext(), Splash_Screen_Activity.adUnits.get(0).tapToStartNative);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Only show the ad this listener was created for
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                populateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };
        // The listener is attached before loadAd, so the loaded callback reaches it.
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    public void loadInterstitialAd() {
        // Unlike the native banner, this ad is built with the activity rather than the application
        // context.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, Splash_Screen_Activity.adUnits.get(0).tapToStartInter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Shows only the numeric error code; no retry is made.
                    Toast.makeText(activityContext, adError.getErrorCode() + "", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Example: with the code at 1 and permission granted, the picker opens after
                    // the ad closes and a new ad is requested. Without permission, only the
                    // permission request is made.
                    if (pendingInterstitialAction == 1) {
                        if (needsStoragePermission()) {
                            requestStoragePermission();

                        } else {
                            Intent intent = new Intent(Tap_To_Start_Activity.this, PickerImageActivity.class);
                            startActivity(intent);
                        }
                        // A new load is started after each dismissal, so a later tap can find
                        // isAdLoaded true again once that load completes.
                        interstitialAd.loadAd();
                    }
                    if (pendingInterstitialAction == 2) {
                        Intent intent = new Intent(Tap_To_Start_Activity.this, MyImageViewer.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }
                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }

                // Nothing is done on load; the click handlers poll isAdLoaded instead.
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception ex) {

        }
    }

    public final void showPrivacyPolicy() {

        // localAds.get(11) needs at least twelve entries. With fewer, the
        // IndexOutOfBoundsException is caught below and no dialog is built.
        try {
            g.a.a.a.c_2 cd = new g.a.a.a.c_2(this, localAds.get(11).privacyPolicy,
                    localAds.get(11).privacyPolicy);
            cd.o = new g.a.a.a.c_2.a() {
                @Override
                public void a(boolean isFirstRun) {

                }

                // When this no-argument callback runs, the home screen finishes.
                @Override
                public void a() {
                    finish();
                }
            };
            cd.a("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information," +
                    " excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities." +
                    " In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            cd.a("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable" +
                    " information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            cd.a("1. Your prior permission.");
            cd.a("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            cd.a("3. By requests from public and governmental authorities.");
            cd.a("2. Ad Networks and Cross Promotion Ads\n" +
                    "\n" +
                    "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                    "\n" +
                    "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n" +
                    "\n" +
                    "We display ads to cross promote apps and games of third parties.\n" +
                    "\n" +
                    "We do not gather or share any of your personal identification information to display ads.");
            cd.a("Privacy Policy Changes.");
            cd.a("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            // parseColor turns the hex string into the opaque ARGB int 0xFF222222.
            cd.b=Color.parseColor("#222222");
            // ContextCompat.getColor resolves the accent color resource into an int for this
            // context.
            cd.f_3 = ContextCompat.getColor(this, R.color.colorAccent);
            cd.k="Terms of Service";
            cd.l="If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}.";
            // Any exception raised while building or showing the dialog is swallowed, leaving the
            // home screen as it is.
            cd.a();
        } catch (Exception e) {
        }


    }

    /**
     * adMobInterstitial must already have its unit id and listener set, as done in onCreate, before
     * this request is sent.
     */
    public void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");

        AdRequest adRequest = builder.build();
        // Loading is asynchronous; isLoaded stays false until the listener set in onCreate
        // receives the result.
        adMobInterstitial.loadAd(adRequest);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        // Both branches make the same request, so the rationale check does not change the outcome.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The grant result comes back to this activity with request code 0.
            ActivityCompat.requestPermissions(this, permissions, 0 /* Request code */);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0 /* Request code */);
        }
    }

    public final void setupLocalAds() {
        // A null or empty list leaves the promo list untouched.
        if (localAds != null && localAds.size() > 0) {
            localAdRecycler = (RecyclerView) findViewById(R.id.localad_recyclerview);
            // setHasFixedSize tells RecyclerView that content changes never alter its own size,
            // which lets it skip relayout.
            localAdRecycler.setHasFixedSize(true);
            // setAdapter below unfreezes the list again, so it still lays out and scrolls.
            localAdRecycler.setLayoutFrozen(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            // Horizontal orientation makes the promo apps a single sideways-scrolling row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            localAdRecycler.setLayoutManager(linearLayoutManager);
            FirstAdapter adapter = new FirstAdapter(activityContext);
            localAdRecycler.setAdapter(adapter);
            // Reuse the click support already attached to the list, or attach a new one
            ItemClickSupport itemClickSupport = (ItemClickSupport) localAdRecycler.getTag(R.id.item_click_support);
            if (itemClickSupport == null) {
                itemClickSupport = new ItemClickSupport(localAdRecycler);
            }
            // Positions here index localAds, the same list the adapter counts, so a click opens
            // the store page of the app shown in that row.
            itemClickSupport.onItemClickListener = new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    openPlayStoreListing(localAds.get(position).packageName);
                }
            };
        }
    }

    /**
     * Reads the static localAds at bind time, so it always shows the list's current contents.
     */
    public class FirstAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Counts the live list, so getItemCount changes whenever localAds is reassigned.
            return localAds.size();
        }

        public FirstAdapter(Context context) {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            try {
                // Picasso loads the icon asynchronously into the holder's iconView. Any exception
                // while binding is swallowed and leaves the row partly filled.
                Picasso.with(activityContext).load(localAds.get(position).getIconUrl()).into(vh.iconView);
                vh.titleView.setText(localAds.get(position).appName);
                // setTextSize with one argument uses scaled pixels, so the value is 11sp.
                vh.titleView.setTextSize(11);
                // A TextView only runs marquee scrolling while it is selected, if its layout asks
                // for a marquee.
                vh.titleView.setSelected(true);
            } catch (Exception ex) {
            }
        }

        @Override
        // Create new views (invoked by the layout manager)
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // create a new view

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.tap_adview_listitem, viewGroup, false);
            // Inflating with attachToRoot false takes layout params from the parent while
            // RecyclerView does the attaching itself.
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }
    }

    public final void populateNativeBannerAd(com.facebook.ads.NativeBannerAd nativeBannerAd) {
        // Clears any earlier registration on this ad before its views are registered again below.
        nativeBannerAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Add the Ad view into the ad container.
        nativeBannerAdView =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        // Each call inflates a fresh row and adds it to the container.
        nativeAdContainer.addView(nativeBannerAdView);
        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView =
                new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer);
        // The choices container is cleared so only one AdOptionsView sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        com.facebook.ads.AdIconView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are clickable; the icon view is passed
        // separately for the ad image.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIconView,
                clickableViews);
    }

    public final void openPlayStoreListing(String package_name) {
        try {
            // Started through activityContext, an activity, so no NEW_TASK flag is needed here.
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }
}
