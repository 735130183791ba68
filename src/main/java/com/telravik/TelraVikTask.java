/*
 * Posts a form-encoded body to a bulk-tag URL on a background thread and reports whether the
 * server answered 200 OK. Callers execute it with four strings: a base URL, two path segments, and
 * the body. doInBackground copies the raw params into a String array for postTags, and
 * onPostExecute hands the Boolean result to the optional callback. Any exception inside postTags
 * yields false.
 */
package com.telravik;

import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class TelraVikTask extends AsyncTask {
    private TagCallback callback;

    public TelraVikTask(TagCallback callback) {
        this.callback = callback;
    }

    protected Boolean postTags(String... urls) {

        HttpURLConnection urlConnection = null;
        try {
            // urls[1] and urls[2] fill the two %s placeholders; for example, base B with "a" and
            // "b" gives B/bulk/a/tag/b. The base is concatenated into the format string itself, so
            // a % inside it is read as a format specifier. Fewer than four params throws here or
            // at urls[3], and the catch turns that into false.
            String apiUrl = String.format(urls[0]+"/bulk/%s/tag/%s", urls[1], urls[2]);

            URL url = new URL(apiUrl);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setReadTimeout(15000 /* milliseconds */);
            urlConnection.setConnectTimeout(15000 /* milliseconds */);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(urls[3].getBytes().length));
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(urls[3]);

            writer.flush();
            // Closing the writer finishes the body; getResponseCode then sends the request and
            // waits for the reply.
            writer.close();
            os.close();

            // Any status other than exactly 200, including other 2xx codes, counts as failure.
            return urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on both the success and failure paths, so the connection is released
            // either way.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return false;
    }

    protected void notifyResult(Boolean success) {
        // With no callback, the result is simply dropped.
        if (callback != null) {
            callback.onResult(success);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The copy throws ArrayStoreException if any param is not a String, and that happens
        // outside postTags's try block.
        return postTags(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object res) {
        notifyResult((Boolean)res);
    }
}
