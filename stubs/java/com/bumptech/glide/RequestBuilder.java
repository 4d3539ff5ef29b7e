// Stand-in for com.bumptech.glide.RequestBuilder (Glide image loader): shows the placeholder, then
// reads and decodes the image off the main thread (http/https with HttpURLConnection, content:
// with the ContentResolver, else a file path) and sets it on the ImageView; the placeholder stays
// if that fails. A later request on the same ImageView replaces an earlier one.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TAG_KEY = 0x7f5e1d00;

    private final Context context;
    private final String model;
    private int placeholderId;

    RequestBuilder(Context context, String model) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.model = model;
    }

    public RequestBuilder placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public void into(final ImageView view) {
        final Object request = new Object();
        view.setTag(TAG_KEY, request);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model == null || model.isEmpty()) {
            showError(view);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getTag(TAG_KEY) != request) {
                            return;
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            showError(view);
                        }
                    }
                });
            }
        });
    }

    private void showError(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }

    /**
     * Reads the whole image at full size and keeps no memory or disk cache, unlike Glide, which
     * downsamples to the view's size and caches what it loads.
     */
    private Bitmap decode() {
        try {
            if (model.startsWith("http://") || model.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(model).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            if (model.startsWith("content:") || model.startsWith("file:")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(model))) {
                    return in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(model);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
