package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import b.f_2;
import b.i0_2;
import b.k_2;
import b.r_2;
import b.z_2;

import i0.e_2;

import i7.b_2;

/**
 * 颜色设置
 *
 */
public class ColorTheme {

    /**
     * 不透明度：100%
     */
    public static final float alphaFull = 1.0f;
    /**
     * 不透明度：54%
     */
    public static final float alphaMedium = 0.54f;
    /**
     * 不透明度：38%
     */
    public static final float alphaLow = 0.38f;
    /**
     * 不透明度：32%
     */
    public static final float alphaDim = 0.32f;
    /**
     * 不透明度：12%
     */
    public static final float alphaFaint = 0.12f;

    /**
     * 返回当前 attr 代表的颜色值
     *
     * @param view {@link android.view.View}
     * @param attr 颜色属性，通过 ?attr 方式获取
     * @return 当前属性的颜色值
     */
    @k_2
    public static int resolveThemeColor(@i0_2 View view, @f_2 int attr) {
        return b_2.a(view, attr);
    }

    /**
     * 混合两个颜色，并返回
     *
     * @param view {@link android.view.View}
     * @param from 底颜色，通过 ?attr 方式获取
     * @param to   上层颜色，通过 ?attr 方式获取
     */
    @k_2
    public static int blendThemeColors(@i0_2 View view, @f_2 int from, @f_2 int to) {
        // A process of 1 keeps the upper color's alpha unchanged, since round(a * 1) = a.
        return blendThemeColors(view, from, to, 1);
    }

    @k_2
    public static int resolveThemeColorByName(Context context, @f_2 int from, String colorName) {
        return b_2.b(context, from, colorName);
    }

    /**
     * 混合两个颜色，并返回
     *
     * @param base 底颜色
     * @param to   上层颜色
     */
    @k_2
    public static int compositeColors(@k_2 int base, @k_2 int to) {
        // Arguments go to e_2.c in the opposite order from this method's parameters: the upper
        // color first, then the base.
        return e_2.c(to, base);
    }

    /**
     * 解析attr属性获取颜色值，获取失败则使用默认颜色
     *
     * @param view         {@link android.view.View}
     * @param attr         颜色属性，通过?attr方式获取
     * @param defaultColor 默认颜色值
     * @return attr颜色或默认颜色
     */
    public static @k_2
    int resolveThemeColorOrDefault(@i0_2 View view, @f_2 int attr, @k_2 int defaultColor) {
        // Resolves against the view's own context.
        return resolveThemeColorOrDefault(view.getContext(), attr, defaultColor);
    }

    /**
     * 解析attr属性获取颜色值，获取失败则使用默认颜色
     *
     * @param context      {@link android.content.Context}
     * @param attr         颜色属性，通过?attr方式获取
     * @param defaultColor 默认颜色值
     * @return attr颜色或默认颜色
     */
    public static @k_2
    int resolveThemeColorOrDefault(@i0_2 Context context, @f_2 int attr, @k_2 int defaultColor) {
        TypedValue typedValue = b_2.a(context, attr);
        // A null lookup result falls back to defaultColor. Otherwise the raw data field is
        // returned.
        if (typedValue != null) {
            return typedValue.data;
        }
        return defaultColor;
    }

    /**
     * 合成两个透明度颜色，并且返回最后合成的颜色值。与{@link #compositeColors}的区别是，前者是先改变透明度，后者是直接合成。
     * 注意：前提是先设置了主题色才可以执行操作，所以这个必须依托主题色。而且里面的参数颜色也要选自主题
     *
     * @param view    view得到color
     * @param fromId  底层颜色
     * @param toId    按比例改变透明度后的上层颜色
     * @param process 上层颜色透明度的比例
     * @return 最后合成到的颜色值
     */
    public static @k_2
    int blendThemeColors(@i0_2 View view, @f_2 int fromId, @f_2 int toId, @r_2(from = 0, to = 1) float process) {
        // Both attrs are resolved against the same view's theme before blending.
        return blendColors(resolveThemeColor(view, fromId), resolveThemeColor(view, toId), process);
    }

    /**
     * 合成两个透明度颜色，并且返回最后合成的颜色值。与{@link #compositeColors}的区别是，前者是先改变透明度，后者是直接合成。
     *
     * @param   colorFrom 底层颜色（或某控件原始的颜色）
     * @param toColor     改变后最终的颜色
     * @param process     上层颜色透明度的比例
     * @return 经过透明度颜色改变后的最终颜色
     */
    public static @k_2
    int blendColors(@k_2 int colorFrom, @k_2 int toColor, @r_2(from = 0, to = 1) float process) {
        // The upper color's own alpha is scaled by process and rounded. For example, alpha 255 at
        // 0.54 gives round(137.7) = 138, and process 0 gives 0.
        return compositeColors(colorFrom, e_2.d(toColor, Math.round(Color.alpha(toColor) * process)));
    }

    /**
     * 按 alpha/255 的比例缩放颜色原有的透明度
     */
    public static @k_2
    int applyAlpha(@k_2 int color, @z_2(from = 0, to = 255) int alpha) {
        // The multiply happens before the integer divide, so small factors are not truncated to
        // zero first. For example, 200 * 128 / 255 = 25600 / 255 = 100. The largest product is 255
        // * 255 = 65025, which fits easily in an int.
        return e_2.d(color, Color.alpha(color) * alpha / 255);
    }
}
