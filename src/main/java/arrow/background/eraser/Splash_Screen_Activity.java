/*
 * Splash screen that, once storage permission is settled, fetches ad-unit settings from a remote
 * service into the static adUnits list. It then loads a splash interstitial, through AdMob or
 * Facebook depending on the first entry's splashInter id, and moves on to Tap_To_Start_Activity. A
 * 7 second timer, started together with the fetch, is the fallback route. When the first settings
 * entry arrives, the timer is cancelled and the interstitial's own callbacks do the navigation
 * instead. If the fetch fails, or success is not 1, only the timer moves the user on. The shared
 * timerExpired flag stops an ad load from starting after the timer has already navigated.
 */
package arrow.background.eraser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ads.data.model.AdItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Screen_Activity extends AppCompatActivity
{
    public com.google.android.gms.ads.InterstitialAd interstitial;
    public InterstitialAd fbInterstitial;
    public AsyncHttpClient client = new AsyncHttpClient();
    public int status = 0;
    /**
     * Static, so the parsed ad settings stay reachable through the class after this activity
     * finishes.
     */
    public static ArrayList<AdItem> adUnits = new ArrayList<>();
    /**
     * Overlay shown for a short delay after an interstitial loads and hidden just before it is
     * shown.
     */
    public LinearLayout adContainer;
    public Context context;
    public Timer timer;
    /**
     * Set by the timer task once it has navigated away; checked before any ad load starts.
     */
    public boolean timerExpired;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace__screen);

        adContainer = findViewById(R.id.showingAd);
        context = this;

        timerExpired = false;

        try
        {
            // The permission check runs only above API 21. On 21 and below, the fetch and timer
            // start at once.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                int writeStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean granted = false;
                // Either permission is enough. For example, read granted and write denied sets
                // granted and proceeds without asking.
                if (writeStoragePermission == PackageManager.PERMISSION_GRANTED || readStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }


                if (!granted) {
                    // Request code 1 is the code that onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                } else {

                    fetchAdConfig();
                    scheduleTimeout();


                }
            } else {
                fetchAdConfig();
                scheduleTimeout();
            }
        }
        catch (Exception e)
        {

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Both requested permissions must be granted. Denying either one finishes the splash
            // without opening Tap_To_Start_Activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {


                fetchAdConfig();
                scheduleTimeout();



            } else {
                finish();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the flag is false whenever the screen comes
        // to the front.
        timerExpired = false;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops a pending timeout from opening Tap_To_Start_Activity after
        // this activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Uses adUnits.get(0).splashInter, so it needs fetchAdConfig to have added at least one entry.
     * That is the only place it is called from.
     */
    public final void loadAdmobInterstitial()
    {
        try
        {

            interstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(adUnits.get(0).splashInter);

            AdRequest request = new AdRequest.Builder().build();
            interstitial.loadAd(request);

            interstitial.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed() {
                    // Closing the ad and failing to load it both lead to Tap_To_Start_Activity
                    // with no transition animation, and both finish the splash so Back does not
                    // return here.
                    Intent intent = new Intent(Splash_Screen_Activity.this, Tap_To_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Intent intent = new Intent(Splash_Screen_Activity.this, Tap_To_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // Show the overlay briefly, then the interstitial.
                    adContainer.setVisibility(View.VISIBLE);

                    // The overlay stays visible for 2000 ms, then it is hidden and the
                    // interstitial is shown.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.GONE);
                            interstitial.show();
                        }
                    },2000);
                }

                @Override
                public void onAdClicked() {
                }
            });
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Same flow as the AdMob path, but with the Facebook SDK and a 1000 ms overlay delay. The
     * placement id is again the first entry's splashInter.
     */
    public final void loadFacebookInterstitial() {
        fbInterstitial = new InterstitialAd(this, adUnits.get(0).splashInter);
        fbInterstitial.loadAd();



        try
        {// Set listeners for the Interstitial Ad
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    Intent intent = new Intent(Splash_Screen_Activity.this, Tap_To_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                    // Cleared after dismissal, once navigation has already been started.
                    fbInterstitial = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Toast.makeText(context,""+adError.getErrorCode(),Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(Splash_Screen_Activity.this, Tap_To_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                    adContainer.setVisibility(View.VISIBLE);

                    // The overlay is shown for 1000 ms, then hidden, and the Facebook interstitial
                    // is shown.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.GONE);
                            fbInterstitial.show();
                        }
                    },1000);



                }

                @Override
                public void onAdClicked(Ad ad)
                {
                    // Ad clicked callback

                }

                @Override
                public void onLoggingImpression(Ad ad)
                {
                    // Ad impression logged callback
                }
            });
        }
        catch (Exception e)
        {

        }



    }

    /**
     * Posts the package name and parses the "data" array into AdItem entries. The interstitial is
     * started from inside this callback as soon as the first entry is parsed.
     */
    public final void fetchAdConfig()
    {
        RequestParams params = new RequestParams();
        params.put("packagename", "arrow.background.eraser");
        client.post(arrowconst.AD_SERVICE_URL + "/random_adservice/get_config.php", params, new JsonHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                try
                {
                    // Only success == 1 replaces adUnits. Any other value keeps the previous list,
                    // starts no ad, and leaves the timer to navigate.
                    status = response.getInt("success");

                    if (status == 1)
                    {
                        // Cleared only on success, so a failed or rejected fetch keeps whatever
                        // list was there before.
                        adUnits.clear();
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);

                            Log.i("ARRAY : ", "" + object);

                            // admob_appid must be present or the parse throws, but its value is
                            // not stored.
                            String admob_appid = object.getString("admob_appid");

                            String splash_inter = object.getString("splash_inter");


                            String start_inter = object.getString("start_inter");
                            String taptostart_inter = object.getString("taptostart_inter");
                            String langact_inter = object.getString("langact_inter");

                            String start_nativ = object.getString("start_nativ");
                            String taptostart_nativ = object.getString("taptostart_nativ");
                            String folder_nativ = object.getString("folder_nativ");
                            String next_nativ = object.getString("next_nativ");


                            AdItem adItem = new AdItem();

                            adItem.splashInter = splash_inter;
                            adItem.startInter = start_inter;
                            adItem.tapToStartInter = taptostart_inter;
                            adItem.langActInter = langact_inter;
                            adItem.startNative = start_nativ;
                            adItem.tapToStartNative = taptostart_nativ;
                            adItem.folderNative = folder_nativ;
                            adItem.nextNative = next_nativ;

                            adUnits.add(adItem);

                            // The ad choice is made once, right after entry 0 is added and before
                            // later entries are parsed. For example, with three entries the ad
                            // load starts after the first, and the other two are appended
                            // afterwards.
                            if(i == 0 && adUnits!=null && adUnits.size()>0)
                            {
                                // AdMob unit ids contain "ca-app-"; anything else is used as a Facebook placement.
                                if(adUnits.get(0).splashInter.contains("ca-app-"))
                                {
                                    // Cancelling hands navigation over to the ad callbacks. purge
                                    // drops the cancelled task from the timer's queue.
                                    if(timer!=null)
                                    {
                                        timer.cancel();
                                        timer.purge();
                                    }

                                    // If the timer has already fired, the activity is already
                                    // leaving, so no ad is loaded.
                                    if(!timerExpired)
                                        loadAdmobInterstitial();
                                }
                                else
                                {
                                    if(timer!=null)
                                    {
                                        timer.cancel();
                                        timer.purge();
                                    }

                                    if(!timerExpired)
                                        loadFacebookInterstitial();
                                }
                            }

                        }
                    }

                } catch (JSONException e)
                {
                    // Entries parsed before the error stay in adUnits. If the error comes before
                    // entry 0 is added, no ad starts and the timer is what navigates.
                    e.printStackTrace();
                }
            }

            // Network failures are ignored here; the 7 second timer is then the only way forward.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {

            }




        });
    }



    /**
     * Creates a new Timer for each call and schedules one task to run once after 7000 ms, not
     * repeatedly.
     */
    public void scheduleTimeout()
    {

        // Go on to Tap_To_Start_Activity if no ad has taken over within 7 seconds.
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // Set before navigating, so a settings response that arrives later skips loading
                // an ad.
                timerExpired = true;
                Intent intent = new Intent(Splash_Screen_Activity.this, Tap_To_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

            }
        };

        timer = new Timer();
        timer.schedule(timerTask,7000);

    }

}
