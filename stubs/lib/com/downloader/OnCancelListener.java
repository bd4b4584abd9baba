/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry serves.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
