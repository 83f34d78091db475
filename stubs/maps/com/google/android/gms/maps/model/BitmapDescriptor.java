/* Stand-in for the Google Maps Android SDK (it draws through Google Play services, which can't be had here). */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** A marker icon: an image resource or a bitmap. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    public void applyTo(ImageView view) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(resourceId);
        }
    }
}
