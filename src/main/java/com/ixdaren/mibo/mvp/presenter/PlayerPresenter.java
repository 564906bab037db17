/*
 * Backs the live player screen: it calls userEntryOrExit for a live id with the id of the user
 * held in preferences, and loads a blurred copy of an image into a Fresco view. The blur is a
 * Fresco postprocessor that runs an in-place stack blur over the decoded bitmap, keeping running
 * sums so each output pixel costs a few additions. The current user is read once at construction
 * and cleared by detachView.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.bean.UserEntryBean;
import com.ixdaren.mibo.mvp.view.PlayerMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.util.PreferencesUtil;

public class PlayerPresenter extends BasePresenter<PlayerMvpView> {
    private DataManager dataManager;
    /**
     * Read from PreferencesUtil once, in the constructor, and nulled in detachView.
     */
    private UserBean currentUser;

    public PlayerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        currentUser = PreferencesUtil.getInstance().getUser();
    }

    public void loadUserEntry(String liveId){
        dataManager.userEntryOrExit(new SimpleSubscriber<StateDescribeBean<UserEntryBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserEntryBean> userEntryBeanStateDescribeBean) {

            }

            @Override
            public void onFailure(int state, String describe) {

            }
        },liveId,currentUser.getId(),false);
    }

    public void loadBlurredImage(SimpleDraweeView draweeView,Uri uri){
        Postprocessor postprocessor = new BasePostprocessor() {
            @Override
            public String getName() {
                return "blurMeshPostprocessor";
            }

            @Override
            public void process(Bitmap bitmap) {
                applyStackBlur(bitmap);
            }
        };

        // Decoding is asked to fit about 100 by 100 so the blur works on few pixels, FULL_FETCH
        // allows a network fetch, and progressive rendering is off so only the finished image is
        // postprocessed.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(new ResizeOptions(100, 100))
                .setPostprocessor(postprocessor)
                .build();
        PipelineDraweeController controller =
                (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(draweeView.getController())
                        .build();
        draweeView.setController(controller);
    }

    // Stack blur with radius 5: a horizontal pass into r/g/b, then a vertical pass back into the pixels.
    private void applyStackBlur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixbuf = new int[width * height];

        bitmap.getPixels(pixbuf, 0, width, 0, 0, width, height);

        // Weight of the centre pixel; a pixel at offset i from the centre weighs 6 - |i|.
        int radiusDist = (5 + 1);

        int widthMinus = width - 1;
        int heightMinus = height - 1;
        int size = width * height;
        int[] r = new int[size];
        int[] g = new int[size];
        int[] b = new int[size];

        // Index of the pixel entering the window for each column, and in the vertical pass for
        // each row, so it is sized for the longer side.
        int[] stackstart = new int[Math.max(width, height)];
        int rbs;

        int p;
        int yi = 0;
        int yw = 0;
        // 36 equals the total weight 6 + 2*(5+4+3+2+1), so dividing by it turns a weighted channel
        // sum into an average.
        int div = radiusDist * radiusDist;

        // Lookup for sum / 36; the largest sum is 255 * 36 = 9180, below the 9216 entries, so
        // every lookup stays in range.
        int[] table = new int[256 * div];
        for (int i = 0; i < 256 * div; i++) {
            table[i] = (i / div);
        }

        // Ring of the 11 window pixels (5 each side plus the centre), each holding r, g and b.
        int[][] stack = new int[11][3];

        int stackpointer;
        // insum totals the window pixels after the centre, outsum the centre and those before it;
        // the weighted sum shifts by these at each step instead of being recomputed.
        int rsum, gsum, bsum;
        int rinsum, ginsum, binsum;
        int routsum, goutsum, boutsum;

        int x, y;

        for (y = 0; y < height; y++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;

            // Primes the window for x = 0: negative offsets clamp to the first pixel, so the left
            // edge counts pixel 0 six times, and on images narrower than 6 pixels offsets past the
            // end clamp to the last one.
            for (int i = -5; i <= 5; i++) {
                p = pixbuf[yi + Math.min(widthMinus, Math.max(i, 0))];
                int[] sir = stack[i + 5];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = radiusDist - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            stackpointer = 5;

            for (x = 0; x < width; x++) {
                r[yi] = table[rsum];
                g[yi] = table[gsum];
                b[yi] = table[bsum];

                // Every pixel at or before the centre loses one unit of weight as the window moves
                // on.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                // The oldest entry sits 5 slots behind the centre; its slot is reused for the
                // pixel entering on the right.
                int[] sir = stack[((stackpointer - 5) + 11) % 11];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // The entering column, x + 6 clamped to the last column, is the same for every
                // row, so it is computed on the first row only.
                if (y == 0) {
                    stackstart[x] = Math.min(x + radiusDist, widthMinus);
                }
                p = pixbuf[yw + stackstart[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                // Each pixel after the centre, including the newcomer, gains one unit of weight.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // The next slot becomes the centre, so its pixel moves from the incoming total to
                // the outgoing one.
                stackpointer = (stackpointer + 1) % 11;
                sir = stack[stackpointer % 11];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
            yw += width;
        }

        for (x = 0; x < width; x++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            // Starts five rows above the top; Math.max below clamps those rows to row 0.
            int yp = -5 * width;
            for (int i = -5; i <= 5; i++) {
                yi = Math.max(0, yp) + x;

                int[] sir = stack[i + 5];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = radiusDist - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // Stops advancing at the last row, so short images repeat it: with height 3,
                // offsets 2 to 5 all read row 2.
                if (i < heightMinus) {
                    yp += width;
                }
            }
            yi = x;
            stackpointer = 5;
            for (y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces only red, green and blue with the
                // blurred values.
                pixbuf[yi] = (pixbuf[yi] & 0xff000000) | (table[rsum] << 16) | (table[gsum] << 8) | table[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                int[] sir = stack[((stackpointer - 5) + 11) % 11];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // Row offset of the entering pixel, (y + 6 clamped to the last row) * width, is
                // shared by all columns and computed on the first column.
                if (x == 0) {
                    stackstart[y] = Math.min(y + radiusDist, heightMinus) * width;
                }
                p = x + stackstart[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % 11;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += width;
            }
        }

        bitmap.setPixels(pixbuf, 0, width, 0, 0, width, height);
    }

    @Override
    public void detachView() {
        // After this, loadUserEntry has no user to read until a new presenter is built.
        currentUser = null;
        super.detachView();
    }
}
