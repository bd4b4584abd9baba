/*
 * Stand-in for the PRDownloader library (com.downloader), which no registry serves: downloads the URL
 * to dirPath/fileName on a background thread and calls the listeners on the main thread. Only the
 * members the app calls.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Map<Integer, Request> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static Request download(String url, String dirPath, String fileName) {
        return new Request(url, dirPath, fileName);
    }

    /** Stops the download; none of its listeners is called any more. */
    public static void cancel(int downloadId) {
        Request request = RUNNING.remove(downloadId);
        if (request != null) {
            request.cancelled = true;
        }
    }

    public static class Request {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnStartOrResumeListener startListener;
        private OnProgressListener progressListener;
        private volatile boolean cancelled;

        Request(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return this;
        }

        public Request setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            this.startListener = listener;
            return this;
        }

        /**
         * This stub drops the listener, so onPause is never called, whereas the library calls it
         * when a download is paused.
         */
        public Request setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        /**
         * This stub drops this listener too, so cancel(id) only silences the request's callbacks
         * and never calls onCancel, which the library calls after a cancel.
         */
        public Request setOnCancelListener(OnCancelListener listener) {
            return this;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public int start(final OnDownloadListener listener) {
            if (startListener != null) {
                startListener.onStartOrResume();
            }
            final int id = NEXT_ID.incrementAndGet();
            RUNNING.put(id, this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(listener);
                    // after the listener's call, which fetch posted first, so a cancel until then still holds
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            RUNNING.remove(id);
                        }
                    });
                }
            }, "PRDownloader").start();
            return id;
        }

        private void fetch(final OnDownloadListener listener) {
            File target = new File(dirPath, fileName);
            File part = new File(dirPath, fileName + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    fail(listener, "HTTP " + code);
                    return;
                }
                final long total = connection.getContentLengthLong();
                target.getParentFile().mkdirs();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new java.io.IOException("cancelled");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        final long current = done;
                        if (progressListener != null && total > 0) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!cancelled) {
                                        progressListener.onProgress(new Progress(current, total));
                                    }
                                }
                            });
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    fail(listener, "cannot write " + target);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.onDownloadComplete();
                        }
                    }
                });
            } catch (Exception e) {
                part.delete();
                fail(listener, e.toString());
            }
        }

        private void fail(final OnDownloadListener listener, final String message) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        listener.onError(new Error(message));
                    }
                }
            });
        }
    }
}
