/*
 * Turns SVG path data into an Android Path in a single left-to-right pass: a Reader keeps a
 * cursor, the current point, the subpath start and the last control point, and emits moveTo,
 * lineTo, quadTo and cubicTo calls as it reads. Elliptic arcs are handed to arc, which finds the
 * ellipse centre and approximates the arc with cubic curves. scalePaths scales already built paths
 * about the origin.
 */
package vector;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 SVG 路径字符串 (M L H V C S Q T A Z，大小写) 为 {@link Path}
 */
public class PathParser {

    /**
     * 解析路径字符串
     */
    public static Path parsePath(String pathData) {
        // Malformed data fails while reading: a number before any command, or after Z, raises
        // IllegalArgumentException, and text that is not a number raises NumberFormatException
        // from Float.parseFloat.
        Path path = new Path();
        new Reader(pathData).read(path);
        return path;
    }

    /**
     * 按比例缩放路径（原路径不变）
     */
    public static List<Path> scalePaths(float sx, float sy, List<Path> originalPaths, List<String> pathStrings) {
        // Each path is copied with the Path copy constructor before the matrix is applied, so the
        // caller's list is left unchanged; scaling is about the origin, e.g. sx = 2, sy = 3 moves
        // (1, 1) to (2, 3).
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        List<Path> paths = new ArrayList<Path>();
        for (int i = 0; i < originalPaths.size(); i++) {
            Path path = new Path(originalPaths.get(i));
            path.transform(matrix);
            paths.add(path);
        }
        return paths;
    }

    /**
     * Cursor over one path string; its coordinate fields carry over between commands, which is
     * what relative commands, Z and the smooth S/T forms depend on.
     */
    private static class Reader {
        private final String s;
        private int pos;
        /**
         * x, y is the current point, startX, startY the start of the subpath that Z returns to,
         * and ctrlX, ctrlY the last control point that S and T reflect.
         */
        private float x, y, startX, startY, ctrlX, ctrlY;

        Reader(String s) {
            this.s = s;
        }

        void read(Path path) {
            char cmd = 0;
            // Upper-cased previous command, used by S and T to decide whether a control point is
            // reflected.
            char last = 0;
            while (true) {
                skipSeparators();
                if (pos >= s.length()) {
                    return;
                }
                char c = s.charAt(pos);
                // e and E are never taken as commands, since they belong to exponents.
                if (Character.isLetter(c) && c != 'e' && c != 'E') {
                    cmd = c;
                    pos++;
                } else if (cmd == 0 || cmd == 'Z' || cmd == 'z') {
                    throw new IllegalArgumentException("Number without a command: " + s);
                } else if (cmd == 'M') {
                    cmd = 'L';
                } else if (cmd == 'm') {
                    cmd = 'l';
                }
                boolean rel = Character.isLowerCase(cmd);
                // Relative commands add the current point: at (10,5), "l2 3" ends at (12,8);
                // absolute commands add 0.
                float ox = rel ? x : 0, oy = rel ? y : 0;
                switch (Character.toUpperCase(cmd)) {
                    case 'M':
                        x = ox + number(); y = oy + number();
                        path.moveTo(x, y);
                        startX = x; startY = y;
                        break;
                    case 'L':
                        x = ox + number(); y = oy + number();
                        path.lineTo(x, y);
                        break;
                    case 'H':
                        x = ox + number();
                        path.lineTo(x, y);
                        break;
                    case 'V':
                        y = oy + number();
                        path.lineTo(x, y);
                        break;
                    case 'C': {
                        float x1 = ox + number(), y1 = oy + number();
                        // The second control point is kept so a following S can mirror it.
                        ctrlX = ox + number(); ctrlY = oy + number();
                        x = ox + number(); y = oy + number();
                        path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                        break;
                    }
                    case 'S': {
                        boolean smooth = last == 'C' || last == 'S';
                        // After C or S the first control point mirrors the previous one about the
                        // current point: at (10,10) with previous control (8,6) it becomes
                        // (12,14); otherwise it is the current point itself.
                        float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                        ctrlX = ox + number(); ctrlY = oy + number();
                        x = ox + number(); y = oy + number();
                        path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                        break;
                    }
                    case 'Q':
                        ctrlX = ox + number(); ctrlY = oy + number();
                        x = ox + number(); y = oy + number();
                        path.quadTo(ctrlX, ctrlY, x, y);
                        break;
                    case 'T': {
                        boolean smooth = last == 'Q' || last == 'T';
                        // The reflected point is stored back into ctrlX/ctrlY, so a run of T
                        // commands keeps mirroring each new control point.
                        ctrlX = smooth ? 2 * x - ctrlX : x; ctrlY = smooth ? 2 * y - ctrlY : y;
                        x = ox + number(); y = oy + number();
                        path.quadTo(ctrlX, ctrlY, x, y);
                        break;
                    }
                    case 'A': {
                        // Radii and rotation are never offset for relative arcs; only the endpoint
                        // is.
                        float rx = number(), ry = number(), angle = number();
                        boolean largeArc = flag(), sweep = flag();
                        float ex = ox + number(), ey = oy + number();
                        arc(path, x, y, ex, ey, rx, ry, angle, largeArc, sweep);
                        // The current point moves to the endpoint even when arc draws only a
                        // straight line.
                        x = ex; y = ey;
                        break;
                    }
                    case 'Z':
                        path.close();
                        x = startX; y = startY;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown path command " + cmd + ": " + s);
                }
                // Storing the upper-case letter lets relative and absolute forms count alike for
                // smoothing, e.g. "c" followed by "S".
                last = Character.toUpperCase(cmd);
            }
        }

        private void skipSeparators() {
            // Any run of whitespace and commas counts as one separator.
            while (pos < s.length() && (Character.isWhitespace(s.charAt(pos)) || s.charAt(pos) == ',')) {
                pos++;
            }
        }

        private boolean flag() {
            skipSeparators();
            // A flag is exactly one character, so flags may touch the next value as in "011 5 5";
            // any character but '1' reads as false, and a flag at the end of the string throws
            // StringIndexOutOfBoundsException.
            return s.charAt(pos++) == '1';
        }

        /**
         * Scans an optional sign, digits, at most one dot and an optional exponent with its own
         * sign, then stops at the first other character, so "0.5.5" reads 0.5 then .5 and "1-2"
         * reads 1 then -2.
         */
        private float number() {
            skipSeparators();
            int start = pos;
            if (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
                pos++;
            }
            boolean dot = false;
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (Character.isDigit(c)) {
                    pos++;
                } else if (c == '.' && !dot) {
                    dot = true;
                    pos++;
                } else if ((c == 'e' || c == 'E') && pos > start) {
                    pos++;
                    if (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
                        pos++;
                    }
                } else {
                    break;
                }
            }
            return Float.parseFloat(s.substring(start, pos));
        }
    }

    /**
     * SVG 椭圆弧（端点参数）转为中心参数后画入 path
     */
    private static void arc(Path path, float x0, float y0, float x1, float y1, float rx, float ry,
                            float angle, boolean largeArc, boolean sweep) {
        // A zero radius draws a straight line to the endpoint, as SVG specifies.
        if (rx == 0 || ry == 0) {
            path.lineTo(x1, y1);
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double phi = Math.toRadians(angle);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x0 - x1) / 2.0, dy = (y0 - y1) / 2.0;
        // Half the chord between the endpoints, rotated by -angle into the ellipse's own axes.
        double px = cos * dx + sin * dy, py = -sin * dx + cos * dy;
        double lambda = (px * px) / (rx * rx) + (py * py) / (ry * ry);
        // A lambda above 1 means the radii cannot span the endpoints, so both are scaled up just
        // enough: from (0,0) to (4,0) with rx = ry = 1, px = -2, lambda = 4, the radii become 2
        // and the arc is a half circle.
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * py * py - ry * ry * px * px;
        double den = rx * rx * py * py + ry * ry * px * px;
        // Of the two possible centres, the sign picks the one that matches the large-arc and sweep
        // flags; Math.max keeps a slightly negative ratio from rounding from turning into NaN.
        double coef = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cxp = coef * rx * py / ry, cyp = -coef * ry * px / rx;
        double cx = cos * cxp - sin * cyp + (x0 + x1) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y1) / 2.0;
        double start = Math.atan2((py - cyp) / ry, (px - cxp) / rx);
        // Angles of both endpoints measured on the unit circle around the centre, after undoing
        // the radii.
        double end = Math.atan2((-py - cyp) / ry, (-px - cxp) / rx);
        double sweepAngle = end - start;
        // A set sweep flag forces a positive, increasing sweep and a clear flag a negative one,
        // adding or subtracting a full turn.
        if (sweep && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        }
        // 每段不超过 90 度，用三次贝塞尔逼近
        int segments = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2));
        double delta = sweepAngle / segments;
        // Control-handle length for one segment on the unit circle: about 0.5523 for a quarter
        // turn.
        double k = 4.0 / 3.0 * Math.tan(delta / 4);
        double t = start;
        for (int i = 0; i < segments; i++) {
            double c1 = Math.cos(t), s1 = Math.sin(t);
            double c2 = Math.cos(t + delta), s2 = Math.sin(t + delta);
            // Both control points lie along the tangents at the segment's ends; each is then
            // scaled by the radii, rotated by the angle and moved to the centre in the cubicTo
            // call.
            double ax = c1 - k * s1, ay = s1 + k * c1;
            double bx = c2 + k * s2, by = s2 - k * c2;
            path.cubicTo(
                    (float) (cx + rx * ax * cos - ry * ay * sin), (float) (cy + rx * ax * sin + ry * ay * cos),
                    (float) (cx + rx * bx * cos - ry * by * sin), (float) (cy + rx * bx * sin + ry * by * cos),
                    (float) (cx + rx * c2 * cos - ry * s2 * sin), (float) (cy + rx * c2 * sin + ry * s2 * cos));
            t += delta;
        }
    }
}
