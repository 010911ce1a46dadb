/*
 * Handles the JSON object that the apps list request returns. When success is 1, it turns each
 * data entry's app_name and app_icon into an AdItem and appends it to the activity's adItems. It
 * then gives the grid a new AdAdapter over that list.
 */
package arrow.background.eraser.ads.listener;

import com.loopj.android.http.JsonHttpResponseHandler;

import arrow.background.eraser.AdAdapter;
import arrow.background.eraser.AdItem;
import arrow.background.eraser.backgrounderaser.editor.New_Image_Load;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the list service's answer, {"success":1,"data":[…]}, into New_Image_Load's adItems and
 * shows them in its grid. Any other answer leaves the grid empty.
 */
public class AdListResponseHandler extends JsonHttpResponseHandler {
    private final New_Image_Load activity;

    public AdListResponseHandler(New_Image_Load activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            if (response.getInt("success") == 1) {
                JSONArray jsonArray = response.getJSONArray("data");
                // A missing field throws JSONException, which is caught below. Entries read before
                // it stay in adItems, but no adapter is set, so nothing shows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    AdItem adItem = new AdItem();
                    adItem.appName = object.getString("app_name");
                    adItem.appIcon = object.getString("app_icon");
                    // Entries are appended, so a second answer adds to the earlier ones rather
                    // than replacing them.
                    activity.adItems.add(adItem);
                }
                activity.adAdapter = new AdAdapter(activity, activity.adItems);
                activity.backRecycler.setAdapter(activity.adAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
