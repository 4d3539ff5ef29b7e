package image;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.valtatra.sipps.R;

import app.util2.BitmapUtil;
import callback.ImageLoadListener;

/**
 * Loads pictures into ImageViews: a resource id at once, a url ("http..."), a "file://" uri or a
 * file path decoded off the main thread, with the placeholder shown first; optionally with rounded
 * corners or as a circle. An instance is one request: {@code with(ctx).load(x).into(iv)}, or
 * {@code show()} to open the picture full screen (tap to close).
 */
public class ImageLoader {

    /** Longest side a decoded picture keeps. */
    private static final int MAX_SIDE = 1080;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;
    private Object source;
    private int placeholder;
    private int error;

    /** A new request. */
    public static ImageLoader getInstance() {
        return new ImageLoader();
    }

    /** A new request for {@code context}. */
    public static ImageLoader with(Context context) {
        return new ImageLoader().setContext(context);
    }

    public static void load(Context context, Object source, ImageView imageView, int placeholder) {
        load(context, source, imageView, 0, false, placeholder, null);
    }

    public static void loadImage(Context context, Object source, ImageView imageView, int placeholder) {
        load(context, source, imageView, placeholder);
    }

    /** The picture with corners rounded by {@code radius} px; {@code error} stays when it can't be had. */
    public static void loadRoundedImage(Context context, Object source, ImageView imageView, int radius, int error) {
        load(context, source, imageView, radius, false, error);
    }

    public static void load(Context context, Object source, ImageView imageView, int radius, boolean circle, int placeholder) {
        load(context, source, imageView, radius, circle, placeholder, null);
    }

    /**
     * Shows {@code placeholder} (0 = none), then the picture, its corners rounded by {@code radius}
     * px or cut to a circle. A picture that can't be had leaves the placeholder.
     */
    public static void load(Context context, final Object source, final ImageView imageView, final int radius,
                            final boolean circle, final int placeholder, final ImageLoadListener<Drawable> listener) {
        final Resources res = context.getResources();
        imageView.setTag(R.id.image_loader_source, source);
        if (source instanceof Integer && radius <= 0 && !circle) {
            imageView.setImageResource((Integer) source);
            deliver(listener, imageView.getDrawable());
            return;
        }
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        } else {
            imageView.setImageDrawable(null);
        }
        if (source == null || (source instanceof String && ((String) source).length() == 0)) {
            deliver(listener, null);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(res, source);
                if (bitmap != null && circle) {
                    bitmap = round(bitmap, -1);
                } else if (bitmap != null && radius > 0) {
                    bitmap = round(bitmap, radius);
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageView.getTag(R.id.image_loader_source) != source) {
                            return; // the view was given another picture meanwhile
                        }
                        if (result == null) {
                            deliver(listener, null);
                            return;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(res, result);
                        imageView.setImageDrawable(drawable);
                        deliver(listener, drawable);
                    }
                });
            }
        });
    }

    private static void deliver(ImageLoadListener<Drawable> listener, Drawable drawable) {
        if (listener == null) {
            return;
        }
        if (drawable != null) {
            listener.onLoaded(drawable);
        } else {
            listener.onFailed();
        }
    }

    /** The picture behind a resource id, url, "file://" uri or file path; null when it can't be had. */
    private static Bitmap decode(Resources res, Object source) {
        if (source instanceof Integer) {
            return BitmapFactory.decodeResource(res, (Integer) source);
        }
        String path = source.toString();
        try {
            byte[] bytes;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    bytes = readAll(connection.getInputStream());
                } finally {
                    connection.disconnect();
                }
            } else {
                bytes = readAll(new FileInputStream(path.startsWith("file://") ? path.substring(7) : path));
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = Math.max(1, BitmapUtil.calculateInSampleSize(options, MAX_SIDE, MAX_SIDE));
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The bitmap with corners rounded by {@code radius} px; a negative radius cuts a centred circle. */
    private static Bitmap round(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (radius < 0) {
            int side = Math.min(width, height);
            source = Bitmap.createBitmap(source, (width - side) / 2, (height - side) / 2, side, side);
            width = height = side;
            radius = side / 2f;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }

    public ImageLoader setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Position of the first picture shown; the preview holds only the one picture given by load, so it starts there. */
    public ImageLoader setIndex(int index) {
        return this;
    }

    public ImageLoader placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoader setPlaceholder(int placeholder) {
        return placeholder(placeholder);
    }

    /** Shown when the picture can't be had (0 = keep the placeholder). */
    public ImageLoader error(int error) {
        this.error = error;
        return this;
    }

    /** A url, "file://" uri, file path or resource id. */
    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public ImageLoader setImageUrl(String url) {
        return load(url);
    }

    public void into(ImageView imageView) {
        final int errorImage = error;
        final ImageView target = imageView;
        load(context, source, imageView, 0, false, placeholder, errorImage == 0 ? null : new ImageLoadListener<Drawable>() {
            @Override
            public void onLoaded(Drawable resource) {
            }

            @Override
            public void onFailed() {
                target.setImageResource(errorImage);
            }
        });
    }

    /** Opens the picture full screen on a black background; a tap closes it. */
    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        into(imageView);
        dialog.show();
    }

    public void start() {
        show();
    }
}
