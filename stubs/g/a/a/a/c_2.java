package g.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in (README, stubs/) for the privacy-policy dialog library, under the names the app uses:
 * an AlertDialog titled k, with the text l, then each line given to a(String). Accept calls
 * o.a(true), decline calls o.a(). b colours the text, f_3 the buttons.
 */
public class c_2 {
    public a o;
    public int b;
    public int f_3;
    public String k;
    public String l;
    private final Activity activity;
    private final ArrayList<String> lines = new ArrayList<>();

    public c_2(Activity activity, String termsUrl, String privacyUrl) {
        this.activity = activity;
    }

    public void a(String line) {
        lines.add(line);
    }

    public void a() {
        // l names the accept button as {accept} and marks its links with tags such as {terms}.
        StringBuilder text = new StringBuilder(l.replace("{accept}", "Accept").replaceAll("\\{/?\\w+\\}", ""));
        for (String line : lines) {
            text.append("\n\n").append(line);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(k)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        o.a(true);
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        o.a();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(b);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(f_3);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(f_3);
    }

    public interface a {
        void a(boolean isFirstRun);

        void a();
    }
}
