/*
 * Factory used by InterpolatorCompat from SDK 21. Each overload passes its arguments unchanged to
 * the matching platform PathInterpolator constructor, and the RequiresApi(21) annotation matches
 * that SDK check.
 */
package app.interpolator;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.RequiresApi;

@TargetApi(21)
@RequiresApi(21)
public class PathInterpolatorApi21 {

    public static Interpolator createInterpolator(Path path) {
        return new PathInterpolator(path);
    }

    public static Interpolator createInterpolator(float controlX, float controlY) {
        return new PathInterpolator(controlX, controlY);
    }

    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
