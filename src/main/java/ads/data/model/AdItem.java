package ads.data.model;

/**
 * One set of ad units from the ad config service, as Splash_Screen_Activity fills it.
 */
public class AdItem {
    public String splashInter;
    public String startInter;
    public String tapToStartInter;
    public String langActInter;
    public String startNative;
    public String tapToStartNative;
    public String folderNative;
    public String nextNative;
}
