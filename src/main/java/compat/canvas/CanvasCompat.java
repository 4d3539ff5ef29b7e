/*
 * Saves a Canvas layer with an alpha on every API level. Above Lollipop it calls the overloads
 * without flags; on Lollipop and older it passes Canvas.ALL_SAVE_FLAG explicitly.
 */
package compat.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

    /**
     * Returns the save count from Canvas.saveLayerAlpha; pass it to restoreToCount to drop the
     * layer. A null bounds is forwarded unchanged.
     */
    @SuppressWarnings("deprecation")
    public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        // The test is strictly greater than LOLLIPOP, so API 21 itself still takes the
        // flag-passing branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(bounds, alpha);
        } else {
            return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }

    /**
     * The same version split as saveLayerAlpha, but the bounds arrive as four edge coordinates
     * instead of a RectF.
     */
    @SuppressWarnings("deprecation")
    public static int saveLayerAlphaRect(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
