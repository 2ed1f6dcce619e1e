/*
 * Stand-in for the mobile ads SDK, which is not rebuilt here: only the members the app calls.
 * Nothing is fetched or shown from an ad network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The SDK needs no set-up in the stand-in. */
    public static void initialize(Context context) {
    }
}
