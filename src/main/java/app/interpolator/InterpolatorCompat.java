/*
 * Picks a path-based interpolator by SDK level: 21 and up get the platform PathInterpolator
 * through PathInterpolatorApi21, and older devices get the sampled PathInterpolatorDonut through
 * PathInterpolatorApi14.
 */
package app.interpolator;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorCompat {
    public static Interpolator createInterpolator(Path path) {
        if (Build.VERSION.SDK_INT >= 21) {
            return PathInterpolatorApi21.createInterpolator(path);
        }

        return PathInterpolatorApi14.createInterpolator(path);
    }

    /**
     * One control point yields a quadratic curve and two yield a cubic. In both implementations
     * the curve runs from (0,0) to (1,1).
     */
    public static Interpolator createInterpolator(float controlX, float controlY) {
        if (Build.VERSION.SDK_INT >= 21) {
            return PathInterpolatorApi21.createInterpolator(controlX, controlY);
        }

        return PathInterpolatorApi14.createInterpolator(controlX, controlY);
    }

    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= 21) {
            return PathInterpolatorApi21.createInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        return PathInterpolatorApi14.createInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
