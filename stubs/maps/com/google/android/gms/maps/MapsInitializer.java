/* Stand-in for the Google Maps Android SDK: nothing to initialise without Google Play services. */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class MapsInitializer {

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
