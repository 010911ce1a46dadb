/*
 * Drives the app's start screen: it asks for storage and camera permissions, loads StartApp
 * interstitial and native ads when arrowconst.isActive_adMob is set, and offers two entry points,
 * a card that opens MyImageViewer and a spinning button that opens PickerImageActivity. onCreate
 * wires everything in order, and AppRate runs only while the flag stored through Constant is 0.
 * AppRate fetches a remote JSON list of apps, reads this package's flag from it into the flage
 * field, and shows a non-cancelable rate dialog when that flag is nonzero. Choosing the store
 * stores 1 through Constant.setflage, which stops later launches from fetching the list again.
 * Permission answers come back to onRequestPermissionsResult, and only the single storage request
 * (code 0) is handled there.
 */
package arrow.background.eraser.chooser.editor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import arrow.background.eraser.Constant;
import arrow.background.eraser.MyImageViewer;
import arrow.background.eraser.R;
import arrow.background.eraser.User;
import arrow.background.eraser.arrowconst;
import arrow.background.eraser.autobackgroundchanger.editor.PickerImageActivity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public final class ImagePickerActivity extends AppCompatActivity {


    private static final int REQUEST_STORAGE = 0;
    private Animation rotation;
    /**
     * Holds the flag read from the remote list; it stays 0 when no row matches this package, and 0
     * means no dialog is shown.
     */
    private int flage;

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE_READ = 2;
    private static final int REQUEST_LOAD_IMAGE = 2;
    private InterstitialAd mInterstitialAd;

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private Context mContext;
    private Activity activity;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private RelativeLayout adViewContainer;
    private ArrayList<User> dataModels;

    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAd = null;
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;


    /**
     * Fills the free-app image and title from the first native ad once it loads; if the list comes
     * back empty, any ad kept from an earlier load is reused.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {

            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds(); // get NativeAds list

            if (nativeAdsList.size() > 0) {
                // set the first native ad to be drawn
                nativeAd = nativeAdsList.get(0);
            }
            if (nativeAd != null) {
                // Must call this function, with the current application
                // context, in order to count the impression.
                nativeAd.sendImpression(ImagePickerActivity.this);

                if (imgFreeApp != null && txtFreeApp != null) {
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);

                    // set the nativeAd values to the proper views
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }

        }
    };


    /**
     * Returns true only when write, camera and read permissions are all granted; a single missing
     * permission makes onCreate ask for all three again.
     */
    private boolean checkPermission() {
        //write permission
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);

        //camera permission
        int result1 = ContextCompat.checkSelfPermission(mContext, CAMERA);

        //read permission
        int result2 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses code 1, which onRequestPermissionsResult does not handle itself, so the answer goes
     * straight to the superclass.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity,
                new String[]{WRITE_EXTERNAL_STORAGE, CAMERA,READ_EXTERNAL_STORAGE,}, PERMISSION_REQUEST_CODE);
    }

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    private Uri cameraImageUri = null;

    TextView name;
    TextView timestamp;
    TextView adname;
    TextView action;
    ImageView feedImage1;
    ImageView profilePic;


    /**
     * The remote JSON endpoint that AppRate parses into a User object whose rows describe the
     * apps.
     */
    private String sheetUrl = arrowconst.SHEET_SERVICE_URL + "/api?id=YOUR_SHEET_ID&sheet=1&columns=false";

    // Fetches the remote app list and shows the rate dialog when this app's flag is set
    private void AppRate() {

        // The request is asynchronous; the callback runs later, and if json is null (a failed
        // request) it does nothing, so no dialog appears.
        AQuery aq = new AQuery(this);
        aq.ajax(sheetUrl, JSONObject.class, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(final String url, JSONObject json, AjaxStatus status) {
                if (json != null) {

                    JsonElement jsonElement = new JsonParser().parse(json.toString());
                    Type type = new TypeToken<User>() {
                    }.getType();
                    User sheet = new Gson().fromJson(jsonElement, type);
                    dataModels = sheet.getRows();
                    // If several rows match the package id, the last one wins, because each match
                    // overwrites flage.
                    for (int i = 0; i < dataModels.size(); i++) {
                        if (dataModels.get(i).getAppid().equalsIgnoreCase("arrow.background.eraser")) {
                            flage = dataModels.get(i).getFlag();
                        }
                    }
                    if (flage == 0) {
                        Log.d("Flage_value = ", String.valueOf(flage));
                    } else {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImagePickerActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.component_app_rate_dialog, null);
                        alertDialogBuilder.setView(view);
                        // With cancel disabled and only a positive button, back and outside taps
                        // cannot dismiss the dialog; the store button is the only way out.
                        alertDialogBuilder.setCancelable(false)
                                .setTitle("Rate This Game")
                                .setMessage("If U enjoy Our App , Rate Us 5 Star Ratings and Gave us A feedback")
                                .setPositiveButton("Go to Store",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {

                                                // Writing 1 here means onCreate's Constant.getflage
                                                // check skips AppRate on later launches.
                                                Constant.setflage(ImagePickerActivity.this, 1);
                                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                // NO_HISTORY keeps the store screen out of the back
                                                // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens
                                                // it in a task of its own.
                                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                                try {
                                                    startActivity(goToMarket);
                                                } catch (ActivityNotFoundException e) {
                                                    // Used when no installed app handles the market
                                                    // scheme; the same package id is then opened as a
                                                    // web page.
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("http://play.google.com/store/apps/details?id="
                                                                    + getPackageName())));
                                                }


                                            }
                                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before setContentView and before any StartAppAd call below.
        StartAppSDK.init(this, arrowconst.StartApp_id, true);
        setContentView(R.layout.activity_image_picker);

        // This local shadows the flage field; it reads the stored value, while the field holds the
        // remote one.
        int flage = Constant.getflage(ImagePickerActivity.this);

        if (flage == 0) {
            AppRate();
        } else {
            Log.d("Flage_Value", String.valueOf(flage));
        }

        mContext = this;
        activity = this;

        // Only API 22 and above ask here; for example, on API 21 the three-permission check is
        // skipped altogether.
        if (Build.VERSION.SDK_INT > 21) {


            if (!checkPermission()) {
                requestPermission();
            }
        }


        // Both the interstitial and the native ad load only when this switch is on; otherwise the
        // free-app views keep their layout defaults.
        if (arrowconst.isActive_adMob) {
            StartAppAd.showAd(this);
            //Native Ads Listener
            imgFreeApp = (ImageView) findViewById(R.id.imgFreeApp);
            txtFreeApp = (TextView) findViewById(R.id.txtFreeApp);

            // The null check covers layouts that lack the free-app text view; the native listener
            // checks both views the same way.
            if (txtFreeApp != null) {
                txtFreeApp.setText("Loading Native Ad...");
            }

            // Requests one ad with its bitmap downloaded automatically, so onReceiveAd can call
            // getImageBitmap without a separate fetch.
            startAppNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(1)                // Load 1 Native Ad
                    .setAutoBitmapDownload(true)    // Retrieve the Native Ad's images automatically
                    .setPrimaryImageSize(2),
                    nativeAdListener);

        }

        final CardView cv_mywork = (CardView) findViewById(R.id.cv_mywork);
        cv_mywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyImageViewer opens from adHidden, that is, after the interstitial has been
                // closed, or when no ad could be shown. CLEAR_TOP reuses an existing instance in the
                // task.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        Intent i = new Intent(ImagePickerActivity.this, MyImageViewer.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        // Falls through to adHidden so the viewer still opens when no ad could be
                        // shown.
                        adHidden(ad);
                    }
                });
            }
        });


        final ImageView btn_rotate = (ImageView) findViewById(R.id.image_picker_button);
        btn_rotate.setOnClickListener(new RotateButtonClickListener());
        // Pivots at the view's centre (0.5 of its own width and height) and turns one full circle
        // every 3000 ms; the linear interpolator keeps the speed constant, and INFINITE repeats it
        // without end.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        btn_rotate.startAnimation(rotateAnimation);

    }

    /**
     * Takes a View so it can act as a click handler; it reports a click only after a native ad has
     * arrived, and does nothing otherwise.
     */
    public void freeAppClick(View target) {
        // Must call this function, with the current application
        // context, in order to count clicks.
        if (nativeAd != null) {
            nativeAd.sendClick(this);
        }
    }

    /**
     * Opens the picker directly when write permission is already held; otherwise it asks first,
     * and onRequestPermissionsResult opens the picker once permission is granted.
     */
    class RotateButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (checkNeedsPermission()) {
                requestStoragePermission();
            } else {
                startActivity(new Intent(ImagePickerActivity.this, PickerImageActivity.class));
            }

        }
    }

    /**
     * Below API 16 this returns false, so the picker opens without any check.
     */
    private boolean checkNeedsPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        // Both branches send the same single-permission request with code 0; no rationale UI is
        // shown in either case.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE))
            ActivityCompat.requestPermissions(this,
                    new String[]{WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE);
        else ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE},
                REQUEST_STORAGE);
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String permissions[],
            @NonNull final int[] grantResults) {
        // REQUEST_STORAGE is 0, so only the request from requestStoragePermission reaches the
        // first case; the code-1 request from onCreate falls to default.
        switch (requestCode) {
            case REQUEST_STORAGE:
                // Requires exactly one result, matching the single permission in
                // requestStoragePermission; an empty array, for example from a cancelled request,
                // goes to the toast.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startActivity(new Intent(this, PickerImageActivity.class));
                else Toast.makeText(
                        this,
                        "Sheet is useless without access to external storage :/",
                        Toast.LENGTH_SHORT
                ).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Simply delegates, so back behaves as the default and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
