package app.geometry;

/**
 * 几何运算工具。
 *
 * <p>功能：
 * <ul>
 *   <li>平面几何距离计算。</li>
 *   <li>数值求模与阈值比较。</li>
 *   <li>线性插值与四选一取最大值。</li>
 * </ul>
 */
public final class GeometryUtils {

    public static final float EPSILON = 0.0001F;

    /**
     * 计算两点间欧氏距离。
     *
     * @param sx 起点 X
     * @param sy 起点 Y
     * @param ex 终点 X
     * @param ey 终点 Y
     * @return 欧氏距离
     */
    public static float distance(float sx, float sy, float ex, float ey) {
        return (float) Math.hypot(ex - sx, ey - sy);
    }

    /**
     * 计算矩形到目标点的最大角点距离。
     *
     * <p>以目标点为原点，在矩形四个角点中取最大距离。</p>
     *
     * @param originX   目标点 X
     * @param originY   目标点 Y
     * @param width     矩形一侧 X
     * @param height    矩形一侧 Y
     * @param maxWidth  矩形另一侧 X
     * @param maxHeight 矩形另一侧 Y
     * @return 最大距离
     */
    public static float maxCornerDistance(
            float originX,
            float originY,
            float width,
            float height,
            float maxWidth,
            float maxHeight
    ) {
        // Corners pair each X side with each Y side. Example: origin (0,0), sides 0 and 3 on X, 0
        // and 4 on Y gives 5.
        float d0 = distance(originX, originY, width, height);
        float d1 = distance(originX, originY, maxWidth, height);
        float d2 = distance(originX, originY, maxWidth, maxHeight);
        float d3 = distance(originX, originY, width, maxHeight);
        return maxOfFour(d0, d1, d2, d3);
    }

    /**
     * 浮点求模运算，结果与 divisor 同符号。
     *
     * <p>Java 原生 % 运算在负数时结果可能不符合数学求模定义，
     * 此方法对齐 Math.floorMod 语义。</p>
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 与 divisor 同符号的余数
     */
    public static float floorModFloat(float dividend, int divisor) {
        float div = divisor;
        // The cast truncates toward zero. Example: -7 / 3 = -2.33 gives -2, which is then lowered
        // to -3, so the result is -7 - (-9) = 2.
        int floorDiv = (int) (dividend / div);
        // A zero dividend has signum 0, so no adjustment happens and the result is 0.
        if (Math.signum(dividend) * div < 0F && floorDiv * divisor != dividend) {
            floorDiv--;
        }
        return dividend - floorDiv * divisor;
    }

    /**
     * 整数求模运算，结果与 divisor 同符号。
     *
     * <p>对齐 Math.floorMod 语义。</p>
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 与 divisor 同符号的余数
     */
    public static int floorMod(int dividend, int divisor) {
        int floorDiv = dividend / divisor;
        // The XOR is negative only when the signs differ. Example: floorMod(-7, 3) gives quotient
        // -2, lowered to -3, result 2. A zero divisor throws ArithmeticException.
        if ((dividend ^ divisor) < 0 && floorDiv * divisor != dividend) {
            floorDiv--;
        }
        return dividend - floorDiv * divisor;
    }

    /**
     * 判断数值累加后是否达到或超过阈值。
     *
     * @param base  基准值
     * @param limit 阈值
     * @param delta 累加值
     * @return 累加后 >= 阈值则返回 true
     */
    public static boolean sumReaches(float base, float limit, float delta) {
        return base + delta >= limit;
    }

    /**
     * 线性插值。
     *
     * @param a 起点
     * @param b 终点
     * @param t 插值因子
     * @return 插值结果
     */
    public static float lerp(float a, float b, float t) {
        // t is not clamped. t = 0 gives a, t = 1 gives b, and values outside 0 to 1 extrapolate.
        return (1.0F - t) * a + t * b;
    }

    /**
     * 四个数中取最大值。
     *
     * @param a 值一
     * @param b 值二
     * @param c 值三
     * @param d 值四
     * @return 最大值
     */
    public static float maxOfFour(float a, float b, float c, float d) {
        // Ties fall through to a later argument with the same value. A NaN makes every comparison
        // false, which can leave d as the result.
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }
}
