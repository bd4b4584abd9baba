package com.app.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP to a local path.
 */
public class HttpDownloadUtility {

    /**
     * Writes the file only when the server answers HTTP 200, so a copy saved earlier stays when the
     * file is missing on the server. Returns "true", or a text containing "false" with the HTTP code.
     */
    public static String downloadFile(String fileURL, String saveFilePath) throws IOException {
        HttpURLConnection httpConn = (HttpURLConnection) new URL(fileURL).openConnection();
        try {
            int responseCode = httpConn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "false: server replied HTTP code " + responseCode;
            }
            InputStream inputStream = httpConn.getInputStream();
            OutputStream outputStream = new FileOutputStream(saveFilePath);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.close();
            inputStream.close();
            return "true";
        } finally {
            httpConn.disconnect();
        }
    }
}
