/*
 * Image helpers built on Fresco and OkHttp: one shows a downscaled, blurred image in a
 * SimpleDraweeView, one fetches and decodes a Bitmap with a blocking call, and one encodes a
 * Bitmap as PNG bytes.
 */
package com.ixdaren.mibo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixdaren.mibo.retrofit.OKHttpFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class BitmapUtil {

    /**
     * Shows the image blurred (a homepage's background from the avatar).
     */
    public static void displayBlurredImage(SimpleDraweeView view, Uri uri) {
        // The image is decoded at about 100x100 before the box blur of radius 10 is applied, so
        // the blur works on a small bitmap.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(100, 100))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(10))
                .build();
        // Passing the old controller lets Fresco reuse it for the new request.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Fetches and decodes an image; blocks, so call it off the main thread. Null on failure.
     */
    public static Bitmap downloadBitmap(String url) {
        try {
            Response response = OKHttpFactory.getInstance().getClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            // The stream is closed on return; decodeStream gives null for data it cannot decode,
            // and that null is returned as is.
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, is logged and turned into
            // null.
            Logger.log("downloadBitmap " + url + ": " + e);
            return null;
        }
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The bitmap is recycled after compress has finished, so the caller must not use it again
        // when recycle is true.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
