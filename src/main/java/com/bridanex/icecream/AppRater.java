/*
 * Keeps a launch count and a stop flag in the apprater preferences. Each app_launched call adds
 * one to the count, and from five on it shows a three-button dialog. Rate and No, thanks set the
 * flag; Later leaves it unset, so the dialog comes back at the next launch.
 */
package com.bridanex.icecream;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, from the fifth on, asks to rate the game until the player rates it or
 * declines.
 */
public class AppRater {

    private static final String PREFS = "apprater";
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // This return comes before the increment, so once the flag is set the count stops growing
        // too.
        if (prefs.getBoolean("dontshowagain", false))
            return;

        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).apply();
        // The count includes this launch: launches one to four store 1 to 4 and return, and the
        // fifth stores 5 and prompts.
        if (launches < LAUNCHES_UNTIL_PROMPT)
            return;

        new AlertDialog.Builder(context)
                .setTitle("Rate the game")
                .setMessage("Enjoying the game? Please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before the store opens, so it is already applied in
                        // memory even if starting that activity throws.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .setNeutralButton("Later", null)
                .show();
    }
}
