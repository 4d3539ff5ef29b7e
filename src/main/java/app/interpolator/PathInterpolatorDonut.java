/*
 * The constructor walks the path at even arc-length steps and records each point. getInterpolation
 * treats t as an x value, binary-searches the x table and interpolates y linearly between
 * neighbours.
 */
package app.interpolator;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

/**
 * {@link Path} based interpolator for API levels below 21, where
 * {@link android.view.animation.PathInterpolator} is not available.
 * The path is sampled into x/y tables that are searched on interpolation.
 */
@TargetApi(9)
@RequiresApi(9)
public class PathInterpolatorDonut implements Interpolator {
    /**
     * Arc-length spacing between samples, in path units.
     */
    public static final float PRECISION = 0.002f;
    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolatorDonut(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);

        float pathLength = pathMeasure.getLength();
        // For example, the straight path from (0,0) to (1,1) has length about 1.414, giving
        // (int)(707.1) + 1 = 708 samples.
        int numPoints = (int) (pathLength / PRECISION) + 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Dividing by numPoints - 1 puts the last sample exactly at pathLength, so the end
            // point is recorded.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    public PathInterpolatorDonut(float controlX, float controlY) {
        this(createQuadPath(controlX, controlY));
    }

    public PathInterpolatorDonut(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public static Path createQuadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(controlX, controlY, 1f, 1f);
        return path;
    }

    public static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1f, 1f);
        return path;
    }

    @Override
    public float getInterpolation(float t) {
        // Early exit for values outside of our valid range
        if (t <= 0) {
            return 0;
        } else if (t >= 1) {
            return 1;
        }

        // Do a binary search for the correct x to interpolate between
        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // The search relies on xValues rising along the path. It narrows until start and end are
        // neighbours with xValues[start] <= t < xValues[end].
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xValues[endIndex] - xValues[startIndex];
        // Neighbouring samples with equal x would divide by zero, so the start y is returned
        // instead.
        if (xRange == 0) {
            return yValues[startIndex];
        }

        float tInRange = t - xValues[startIndex];
        float fraction = tInRange / xRange;

        float startY = yValues[startIndex];
        float endY = yValues[endIndex];
        // For example, with x 0.4 to 0.5, y 0.2 to 0.6 and t = 0.45, the fraction is 0.5 and the
        // result is 0.4.
        return startY + (fraction * (endY - startY));
    }
}
