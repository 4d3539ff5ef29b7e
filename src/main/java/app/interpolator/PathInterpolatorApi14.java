/*
 * Factory used by InterpolatorCompat below SDK 21. Each overload wraps its arguments in a new
 * PathInterpolatorDonut, which samples the curve into lookup tables at construction.
 */
package app.interpolator;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(9)
@RequiresApi(9)
public class PathInterpolatorApi14 {

    public static Interpolator createInterpolator(Path path) {
        return new PathInterpolatorDonut(path);
    }

    public static Interpolator createInterpolator(float controlX, float controlY) {
        return new PathInterpolatorDonut(controlX, controlY);
    }

    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolatorDonut(controlX1, controlY1, controlX2, controlY2);
    }
}
