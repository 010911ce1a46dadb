package arrow.background.eraser;

/**
 * These fields are public and not final, so any class can change them at run time.
 */
public class arrowconst {
    public static String BANNER_AD_PUB_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String INTRESTITIAL_AD_PUB_ID =  "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String FB_NATIVE_AD_PUB_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    public static boolean isActive_adMob = true;

    public static String StartApp_id = "YOUR_STARTAPP_APP_ID";

    // The services the app calls; each call joins its path to these addresses.
    public static String AD_SERVICE_URL = "http://203.0.113.10";
    public static String APPS_SERVICE_URL = "http://ads.example";
    public static String SHEET_SERVICE_URL = "http://gsx2json.com";
}
