package app.util2;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Views and pictures: inflating an item view, a view's snapshot as Base64, Base64 back to a sized bitmap. */
public class ImageDecoder {

    /** Inflates {@code layoutId} with {@code parent}'s layout params, not attached to it. */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /** A snapshot of the view (white background) as Base64 JPEG text. */
    public static String toBase64(View view) {
        return BitmapUtil.toBase64(BitmapUtil.captureView(view));
    }

    /** Base64 picture text decoded and scaled to width x height. */
    public static Bitmap decodeBase64(String base64, int width, int height) {
        Bitmap bitmap = BitmapUtil.decodeBase64(base64);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
