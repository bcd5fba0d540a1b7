/*
 * At each launch until accepted, shows a dialog that back and outside taps cannot close. Its
 * single OK button stores accepted in the cookies preferences, and after that app_launched returns
 * at once.
 */
package com.bridanex.icecream;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Cookie notice for players in the EU list: shown at each launch until it is accepted once.
 */
public class Cookies {

    private static final String PREFS = "cookies";

    public static void app_launched(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("accepted", false))
            return;

        new AlertDialog.Builder(context)
                .setTitle("Cookies")
                .setMessage("This game shows non-personalised ads. The ads use cookies.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled and has no other button, so every close
                        // through it records acceptance.
                        prefs.edit().putBoolean("accepted", true).apply();
                    }
                })
                .show();
    }
}
