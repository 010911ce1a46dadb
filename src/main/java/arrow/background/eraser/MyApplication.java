/*
 * Fetches a list of promoted apps from a remote service into the static apps list and reports the
 * outcome to one registered Listener. Calling setListener stores the listener and at once starts
 * loadAds, so registering is what triggers a fetch. Responses arrive through the
 * JsonHttpResponseHandler callbacks, which either fill apps and call onLoaded or call onFailed. On
 * startup the application also installs MultiDex and passes itself to i_2.a.
 */
package arrow.background.eraser;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import e.b.b.u.i_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    public AsyncHttpClient client = new AsyncHttpClient();
    /**
     * One promoted app. The name, package and icon fields start as empty strings, while
     * privacyPolicy and moreApps stay null until a response sets them.
     */
    public static class AppInfo {

        public String appName = "";
        public String packageName = "";
        public String iconUrl = "";

        public String getIconUrl() {
            return iconUrl;
        }

        public String privacyPolicy;
        public String moreApps;


    }

    /**
     * Static, so the list outlives any screen. It is cleared at the start of every fetch, so a
     * reader during a fetch sees an empty or partly filled list.
     */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Holds the last "success" value read from a response; only 1 is treated as success.
     */
    public int status = 0;
    /**
     * Only one listener is kept; a later setListener replaces the earlier one.
     */
    public Listener listener;
    public void loadAds()
    {
        // Cleared before the request is sent, so after a failed fetch the list stays empty.
        apps.clear();
        RequestParams params = new RequestParams();
        params.put("packagename", "arrow.background.eraser");
        client.post(arrowconst.APPS_SERVICE_URL + "/prank_adservice/getalladsnew.php", params, new JsonHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                if(listener!=null)
                    listener.onFailed();
            }

            // The listener gets onFailed on each retry, so onFailed can come before a later
            // onLoaded if a retry succeeds.
            @Override
            public void onRetry(int retryNo)
            {
                super.onRetry(retryNo);
                if(listener!=null)
                    listener.onFailed();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response)
            {
                try
                {
                    // getInt throws if "success" is missing, which lands in the catch below and
                    // reports onFailed.
                    status = response.getInt("success");

                    if(status == 1)
                    {
                        JSONArray jsonArray = response.getJSONArray("data");



                        for(int i=0;i<jsonArray.length(); i++)
                        {
                            JSONObject object = jsonArray.getJSONObject(i);

                            // Every key is required. A missing one throws, which stops the loop,
                            // keeps the entries added so far, and reports onFailed.
                            String app_name = object.getString("app_name");
                            String package_name = object.getString("package_name");
                            String app_icon = object.getString("app_icon");
                            String pp = object.getString("privacypolicy");
                            String moreApps = object.getString("moreapps");
                            // The four admob_* values must be present for parsing to succeed, but
                            // they are not stored in AppInfo.
                            String admob_inter = object.getString("admob_inter");
                            String admob_banner = object.getString("admob_banner");
                            String admob_native = object.getString("admob_native");
                            String admob_appid = object.getString("admob_appid");

                            AppInfo appInfo = new AppInfo();
                            appInfo.appName = app_name;
                            appInfo.packageName = package_name;
                            appInfo.iconUrl = app_icon;
                            appInfo.privacyPolicy = pp;
                            appInfo.moreApps = moreApps;

                            apps.add(appInfo);
                        }
                        if(listener!=null)
                            listener.onLoaded();
                    }
                    else if(listener!=null)
                        listener.onFailed();

                }
                catch (JSONException e) {
                    e.printStackTrace();
                    if(listener!=null)
                        listener.onFailed();
                }
            }

            // This overload handles failures whose body parses as a JSON object. The String
            // overload above handles failures reported with a raw string body.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
            {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(listener!=null)
                    listener.onFailed();
            }
        });
    }


    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, because MultiDex needs the base context in place to
        // load the secondary dex files before other classes are used.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        i_2.a(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Registering triggers a new fetch right away, so each call clears apps and sends another
     * request.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        loadAds();
    }

    /**
     * Callback for loadAds. onLoaded comes after all entries are added; onFailed comes on failure,
     * on retry, on a non-1 status, or on a parse error.
     */
    public interface Listener
    {
        void onLoaded();
        void onFailed();
    }


}
