/*
 * Fetches a version's package on the supplied executor and streams it into the external cache
 * directory. Each listener call is sent through a main-looper Handler, so UI code can handle it
 * directly. On the success path the installer starts in the same main-thread run, right after
 * onDownloadSuccess returns. Any failure, whether from the connection, the HTTP status or the file
 * write, is logged and reported once through the failure callback.
 */
package com.ixdaren.mibo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ixdaren.mibo.bean.VersionBean;
import com.ixdaren.mibo.listener.UpdateDownloadListener;
import com.ixdaren.mibo.retrofit.OKHttpFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's package, then opens the installer. The listener is called on the
 * main thread the way UpdateUtil reads it: onDownloadError with the percent done, then
 * onDownloadSuccess with the file, or onDownloadProgress with an error code and message.
 */
public class DownloadHelper {
    private final Context context;
    private final Executor executor;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread the
     * executor uses.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadHelper(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public void download(final VersionBean version, final UpdateDownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The name carries the version code, so a retry of the same version overwrites the
                // earlier file and a different version writes a new one.
                File file = new File(context.getExternalCacheDir(), "mibo_" + version.getVersion_code() + ".apk");
                try {
                    Response response = OKHttpFactory.getInstance().getClient()
                            .newCall(new Request.Builder().url(version.getUrl()).build()).execute();
                    if (!response.isSuccessful()) {
                        // A non-success status is turned into an exception so it reaches the same
                        // failure path as network errors.
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and the percent below
                    // then stays 0 for the whole download.
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: a total of 2,000,000 bytes with 1,010,000 done gives 50;
                            // done * 100 is computed in long, so large files do not overflow.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // A callback is posted only when the whole-number percent changes, not
                            // once per 8 KB chunk read.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The percent goes in the first argument and the total
                                        // byte count, as text, in the second.
                                        listener.onDownloadError(percent, String.valueOf(total));
                                    }
                                });
                            }
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the file
                    // is complete before the listener hears of it.
                    final String path = file.getAbsolutePath();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                            install(new File(path));
                        }
                    });
                } catch (final Exception e) {
                    Logger.loge("DownloadHelper", version.getUrl() + ": " + e);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The code -1 signals the failure to the listener; no file cleanup
                            // happens on this path.
                            listener.onDownloadProgress(-1, "下载失败");
                        }
                    });
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Opens the package through the app's FileProvider (authority &lt;package&gt;.fileprovider).
     */
    private void install(File file) {
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; the catch below logs that instead of crashing.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work from a non-Activity context, and the read grant
            // lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.loge("DownloadHelper", "install: " + e);
        }
    }
}
