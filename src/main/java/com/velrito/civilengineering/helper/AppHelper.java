/*
 * Shows short on-screen messages. showShortToast shows given text in a Toast, and the two warnings
 * show a fixed string resource in a Snackbar attached to the given view. The view is used to find
 * where the Snackbar is placed.
 */
package com.velrito.civilengineering.helper;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.velrito.civilengineering.R;

/**
 * Short messages on screen.
 */
public class AppHelper {

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A request to the site failed or was refused. */
    public static void failedWarning(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.failed_warning), Snackbar.LENGTH_SHORT).show();
    }

    public static void noInternetWarning(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show();
    }
}
