/*
 * Background service that uploads two verification photos picked by the user. startImageUpload
 * passes the two content URIs as intent extras. onHandleIntent then reads each image, decodes it
 * to a bitmap, re-encodes it as JPEG at quality 50 and Base64 text, and sends one
 * ImageUploadRequest per image through the shared message handler. Nothing is sent unless both
 * images load.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.server.messages.requests.ImageUploadRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadImageService extends IntentService {
    private static final String TAG = "UploadImageService";
    /**
     * Extra keys are prefixed with the class name so they cannot clash with extras that other
     * components use.
     */
    private static final String IMAGE_URI1 = UploadImageService.class.getSimpleName() + "image_uri1";
    private static final String IMAGE_URI2 = UploadImageService.class.getSimpleName() + "image_uri2";

    public UploadImageService() {
        super(TAG);
    }

    /**
     * The first URI is later sent as the IDENTIFICATION image and the second as the OTHER image,
     * so the argument order matters.
     */
    public static void startImageUpload(Context context, Uri imageUri1, Uri imageUri2) {
        Intent service = new Intent(context, UploadImageService.class);
        service.putExtra(IMAGE_URI1, imageUri1);
        service.putExtra(IMAGE_URI2, imageUri2);
        context.startService(service);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri imageUri1 = intent.getParcelableExtra(IMAGE_URI1);
        Uri imageUri2 = intent.getParcelableExtra(IMAGE_URI2);

        // Both images are required; if either URI is missing, the whole upload is dropped.
        if (imageUri1 == null || imageUri2 == null) {
            return;
        }

        String image1 = getStringImage(imageUri1);
        String image2 = getStringImage(imageUri2);

        // A failed read or decode of either image cancels both uploads, so the server never gets
        // only half of the pair.
        if (image1 == null || image2 == null) {
            return;
        }

        MessageHandlerProvider.getMessageHandler().sendMessage(ImageUploadRequest.create(image1, VerifyImageType.IDENTIFICATION));
        MessageHandlerProvider.getMessageHandler().sendMessage(ImageUploadRequest.create(image2, VerifyImageType.OTHER));
    }

    private String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        // Base64.DEFAULT inserts line breaks into the output, and the text is passed on with them.
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    private String getStringImage(Uri uri) {
        String encodedImage = null;

        InputStream inputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode. The compress call then throws,
            // the catch below handles it, and the method returns null.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            encodedImage = encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on both the success path and the failure path; a failure while
            // closing is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encodedImage;
    }
}
