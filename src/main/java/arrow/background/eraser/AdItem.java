package arrow.background.eraser;

/**
 * One entry of the list that New_Image_Load shows: a name and an image address.
 */
public class AdItem {
    public String appName;
    public String appIcon;
}
