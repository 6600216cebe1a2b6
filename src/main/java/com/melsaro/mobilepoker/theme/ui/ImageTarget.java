/*
 * Only onBitmapLoaded is left abstract, so callers can supply just that method, even as a lambda.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * A Picasso Target that only needs the loaded bitmap; a failure and the placeholder are ignored.
 */
public interface ImageTarget extends Target {

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
