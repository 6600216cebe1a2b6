/*
 * Picks an image through the system document picker, turns the chosen bitmap into a small Base64
 * JPEG, and loads remote images with Picasso from base URLs supplied by WebSocketClient. The
 * picking path runs openImagePicker, then the host's activity result handler passes the returned
 * Intent to getImageFromIntent, and its bitmap can go to getBase64FromImage. Sizes in pixels come
 * from dpToPx using the system display density.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtil {
    private static final String TYPE_IMAGE = "image/*";

    /**
     * resultCode is passed as the request code the host will see in its result callback. When no
     * app can handle the intent, nothing is started and nothing is reported.
     */
    public static void openImagePicker(Activity rootActivity, int resultCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TYPE_IMAGE);

        if (intent.resolveActivity(rootActivity.getPackageManager()) != null) {
            rootActivity.startActivityForResult(intent, resultCode);
        }
    }

    /**
     * Scales so the longer side becomes 64dp in pixels, e.g. 128px at density 2 turns 1000x500
     * into 128x64, then writes JPEG at quality 100. Base64.DEFAULT inserts line breaks into the
     * output.
     */
    public static String getBase64FromImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap = scaleDown(bitmap, dpToPx(64), true);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Returns null when the Intent carries no data URI or the bitmap cannot be read.
     */
    public static Bitmap getImageFromIntent(AppCompatActivity rootActivity, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            Log.e("bitmap URI is null!", "");
            return null;
        }

        // Persistable read access is requested, which fits URIs from
        // ACTION_OPEN_DOCUMENT as used in openImagePicker.
        rootActivity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            return MediaStore.Images.Media.getBitmap(rootActivity.getContentResolver(), uri);
        } catch (IOException e) {
            Log.e("Get bitmap URI: ", uri.toString());
            return null;
        }
    }

    /**
     * The URL is the server base joined to image by plain concatenation, so image must be a path
     * relative to that base.
     */
    public static void setThemeImage(Target target, String image) {
        String url = WebSocketClient.getThemeAssetsServer() + image;
        Picasso
                .get()
                .load(url)
                .into(target);
    }

    public static void setCasinoImage(Target target, String image) {
        String url = WebSocketClient.getCasinoAssetsServer() + image;
        Picasso
                .get()
                .load(url)
                .into(target);
    }

    public static void setClubImage(String image, ImageView imageView) {
        String url = WebSocketClient.getServerHttp() + image;
        Picasso.get()
                .load(url)
                .resize(dpToPx(64), dpToPx(64))
                .placeholder(R.drawable.avatar_default)
                .into(imageView);
    }

    public static void setAvatarImage(String image, ImageView imageView, Drawable placeholder) {
        setAvatarImage(image, imageView, placeholder, true);
    }

    /**
     * With an empty or null image the placeholder is set directly, and when that is also null the
     * ImageView keeps whatever it showed before.
     */
    public static void setAvatarImage(String image, ImageView imageView, Drawable placeholder, boolean resize) {
        if (!TextUtils.isEmpty(image)) {
            RequestCreator requestCreator = Picasso
                    .get()
                    .load(WebSocketClient.getServerHttp() + "avatar/" + image)
                    .transform(new CircleTransform())
                    .placeholder(placeholder);
            if (resize) {
                requestCreator
                        .resize(dpToPx(64), dpToPx(64));
            }
            requestCreator
                    .into(imageView);
        } else {
            if (placeholder != null) {
                imageView.setImageDrawable(placeholder);
            }
        }
    }

    /**
     * Unlike the other overloads this one has no placeholder or circle crop, and an empty image
     * leaves the view unchanged.
     */
    public static void setAvatarImage(String image, ImageView imageView) {
        if (!TextUtils.isEmpty(image)) {
            Picasso
                    .get()
                    .load(WebSocketClient.getServerHttp() + "avatar/" + image)
                    .into(imageView);
        }
    }

    /**
     * The product is truncated, e.g. 64dp at density 2.625 gives 168px.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Uses the smaller of the two ratios so both sides fit and the aspect ratio is kept. Images
     * smaller than the limit are enlarged, e.g. 32x32 with a limit of 128 becomes 128x128.
     */
    private static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                    boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }
}
