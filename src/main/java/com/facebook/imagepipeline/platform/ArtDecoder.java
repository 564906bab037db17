package com.facebook.imagepipeline.platform;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.util.Pools;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imageutils.BitmapUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Decodes into bitmaps taken from a shared BitmapPool; each decode borrows a 16384-byte temp
 * buffer from a synchronized pool, so concurrent callers never share one.
 */
@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ArtDecoder implements PlatformDecoder {

    private final BitmapPool mBitmapPool;
    final Pools.SynchronizedPool<ByteBuffer> mDecodeBuffers;


    /**
     * Pre-fills the buffer pool with poolSize fresh 16384-byte buffers; with poolSize 0 every
     * decode allocates its own buffer instead.
     */
    public ArtDecoder(
            BitmapPool bitmapPool,
            int poolSize,
            Pools.SynchronizedPool decodeBuffers) {
        this.mBitmapPool = bitmapPool;
        this.mDecodeBuffers = decodeBuffers;
        for (int i = 0; i < poolSize; i++) {
            this.mDecodeBuffers.release(ByteBuffer.allocate(16384));
        }
    }

    /**
     * Creates a bitmap from an encoded image, retrying with ARGB_8888 if decoding fails.
     *
     * @param encodedImage the encoded image with reference to the encoded bytes
     * @param bitmapConfig the {@link Bitmap.Config} used to create the decoded Bitmap
     * @return the bitmap
     */
    @Override
    public CloseableReference<Bitmap> decodeFromEncodedImage(
            EncodedImage encodedImage,
            Bitmap.Config bitmapConfig) {

            // Runs a bounds-only decode first, so outWidth and outHeight are known before a pooled
            // bitmap is sized.
            final BitmapFactory.Options options = getDecodeOptionsForStream(encodedImage, bitmapConfig);
            // ARGB_8888 is the retry target, so a failure at that config is rethrown instead of
            // recursing forever.
            final boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
            CloseableReference<Bitmap> bitmapRef = null;
            try{
                bitmapRef = decodeStaticImageFromStream(encodedImage.getInputStream(), options);
            }catch (RuntimeException e){
                if (retryOnFail) {
                    return decodeFromEncodedImage(encodedImage, Bitmap.Config.ARGB_8888);
                }
                throw e;
            }
            return bitmapRef;
    }

    /**
     * Creates a bitmap from encoded JPEG bytes. Supports a partial JPEG image.
     *
     * @param encodedImage the encoded image with reference to the encoded bytes
     * @param bitmapConfig the {@link Bitmap.Config} used to create the decoded Bitmap
     * @param length       the number of encoded bytes in the buffer
     * @return the bitmap
     */
    @Override
    public CloseableReference<Bitmap> decodeJPEGFromEncodedImage(
            EncodedImage encodedImage,
            Bitmap.Config bitmapConfig,
            int length) {
        // Completeness must be checked at the given length before the stream is limited, because
        // the tail marker is appended only to incomplete data.
        final boolean isJpegComplete = encodedImage.isCompleteAt(length);
        final BitmapFactory.Options options = getDecodeOptionsForStream(encodedImage, bitmapConfig);

        InputStream jpegDataStream = encodedImage.getInputStream();
        Preconditions.checkNotNull(jpegDataStream);
        // Truncates to the first length bytes when the image holds more; e.g. size 5000 with
        // length 3000 decodes only 3000 bytes.
        if (encodedImage.getSize() > length) {
            jpegDataStream = new LimitedInputStream(jpegDataStream, length);
        }
        // An incomplete JPEG gets the two-byte EOI marker appended so the decoder sees a
        // terminated image.
        if (!isJpegComplete) {
            jpegDataStream =
                    new TailAppendingInputStream(jpegDataStream, EOI_TAIL);
        }
        final boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try{
            return decodeStaticImageFromStream(jpegDataStream, options);
        }catch (RuntimeException e){
            if (retryOnFail) {
                // The retry decodes the whole encoded image, not the partial length, since it goes
                // through decodeFromEncodedImage.
                return decodeFromEncodedImage(encodedImage, Bitmap.Config.ARGB_8888);
            }
            throw e;
        }
    }

    /**
     * Decodes the stream into a bitmap taken from the bitmap pool.
     */
    protected CloseableReference<Bitmap> decodeStaticImageFromStream(
            InputStream inputStream,
            BitmapFactory.Options options){
        Preconditions.checkNotNull(inputStream);
        // Sizes the pooled bitmap from the bounds already read; the config must match
        // inPreferredConfig or inBitmap reuse may not fit.
        int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(
                options.outWidth,
                options.outHeight,
                options.inPreferredConfig);

        final Bitmap bitmap = mBitmapPool.get(sizeInBytes);
        if (bitmap == null) {
            throw new NullPointerException("BitmapPool.get returned null");
        }
        // Asks the decoder to write into the pooled bitmap; any other result is rejected below.
        options.inBitmap = bitmap;

        ByteBuffer byteBuffer = mDecodeBuffers.acquire();
        // Fall back to a fresh buffer when the pool is empty.
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(16384);
        }

        Bitmap decodedBitmap;
        try{
            options.inTempStorage = byteBuffer.array();
            decodedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }catch (RuntimeException e){
            // The pooled bitmap is returned on failure because no reference will own it.
            mBitmapPool.release(bitmap);
            throw e;
        }finally {
            // The buffer goes back to the pool on success and failure alike, including one
            // allocated as a fallback.
            mDecodeBuffers.release(byteBuffer);
        }


        // A different bitmap means the pooled one was not reused; the pooled one goes back to the
        // pool and the new one is recycled so neither leaks.
        if (bitmap != decodedBitmap) {
            mBitmapPool.release(bitmap);
            decodedBitmap.recycle();
            throw new IllegalStateException();
        }

        // Closing the reference releases the bitmap back into the same pool.
        return CloseableReference.of(decodedBitmap, mBitmapPool);

    }


    /**
     * Builds decode options by reading only the bounds; throws IllegalArgumentException when the
     * width or height comes back as -1, i.e. the bounds could not be read.
     */
    private static BitmapFactory.Options getDecodeOptionsForStream(
            EncodedImage encodedImage,
            Bitmap.Config bitmapConfig
    ){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = encodedImage.getSampleSize();
        // With this flag set, decodeStream fills in out fields and allocates no pixels.
        options.inJustDecodeBounds = true;
        // Fill in the mime type and width and height of the decoded image
        BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);

        if (options.outWidth == -1 || options.outHeight == -1) {
            throw new IllegalArgumentException();
        }
        // Cleared so the caller's real decode produces pixels; inMutable is required for pooled
        // bitmaps to serve as inBitmap.
        options.inJustDecodeBounds = false;
        options.inDither = true;
        options.inPreferredConfig = bitmapConfig;
        options.inMutable = true;
        return options;
    }

    // "ffd9" is EOI (end of image) marker written in hex.
    private static final byte[] EOI_TAIL = new byte[]{(byte) 0xff, (byte) 0xd9};


}
