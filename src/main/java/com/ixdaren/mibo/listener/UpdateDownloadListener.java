/*
 * Download callbacks: progress with file size text, success with a file path, or an error.
 */
package com.ixdaren.mibo.listener;

public interface UpdateDownloadListener {
    void onDownloadSuccess(String filePath);
    void onDownloadError(int num, String describe);
    void onDownloadProgress(int progress,String fileSize);
}
