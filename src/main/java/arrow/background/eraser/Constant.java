package arrow.background.eraser;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The rate-dialog flag, kept in the default SharedPreferences: 1 once the user went to the store.
 */
public class Constant {
    public static int getflage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("flage", 0);
    }

    public static void setflage(Context context, int flage) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("flage", flage).apply();
    }
}
