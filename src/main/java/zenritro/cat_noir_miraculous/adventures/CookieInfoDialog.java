/*
 * Shows a one-time, non-cancelable notice about device identifiers and ad partners, with a
 * clickable link. The constructor checks a flag in private preferences. Only while the flag is
 * still true does it build the dialog and post its display to the UI thread. The button clears the
 * flag, so later constructions show nothing.
 */
package zenritro.cat_noir_miraculous.adventures;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class CookieInfoDialog {

    private AlertDialog.Builder builder;

    public CookieInfoDialog(final Activity activity) {

        final SharedPreferences prefs = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);

        // A missing key defaults to true, so a fresh install shows the dialog.
        if (prefs.getBoolean("isFirstRun", true)) {

            Spanned msg = Html.fromHtml("We use device IDs to personalize content and ads to offer functionality and analyze social media movement. Such identifiers and other information from your device we provide to social, advertising and analytical partners. " + " <a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\">See more</a>");

            builder = new AlertDialog.Builder(activity);
            builder.setTitle("Cookies");
            builder.setMessage(msg);
            // Back presses and outside taps cannot dismiss the dialog, so the button, the only
            // place that clears the flag, is the way out.
            builder.setCancelable(false);
            builder.setNeutralButton("Close message", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // commit writes synchronously, so the flag is stored before this handler
                    // returns.
                    prefs.edit().putBoolean("isFirstRun", false).commit();
                }
            });

            // Only create and show are posted to the UI thread, so the constructor itself may run
            // off the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The message view exists only after show(), which is why the lookup comes
                    // after it.
                    TextView textView = dialog.findViewById(android.R.id.message);
                    textView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                    // Without LinkMovementMethod, the anchor in the HTML-spanned message would
                    // render but could not be tapped.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }

            });
        }
    }
}
