package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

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
    @ColorInt
    public static int resolveThemeColor(@NonNull View view, @AttrRes int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    /**
     * 混合两个颜色，并返回
     *
     * @param view {@link android.view.View}
     * @param from 底颜色，通过 ?attr 方式获取
     * @param to   上层颜色，通过 ?attr 方式获取
     */
    @ColorInt
    public static int blendThemeColors(@NonNull View view, @AttrRes int from, @AttrRes int to) {
        // A process of 1 keeps the upper color's alpha unchanged, since round(a * 1) = a.
        return blendThemeColors(view, from, to, 1);
    }

    @ColorInt
    public static int resolveThemeColorByName(Context context, @AttrRes int from, String colorName) {
        return MaterialAttributes.resolveOrThrow(context, from, colorName);
    }

    /**
     * 混合两个颜色，并返回
     *
     * @param base 底颜色
     * @param to   上层颜色
     */
    @ColorInt
    public static int compositeColors(@ColorInt int base, @ColorInt int to) {
        // Arguments go to ColorUtils.compositeColors in the opposite order from this method's parameters: the upper
        // color first, then the base.
        return ColorUtils.compositeColors(to, base);
    }

    /**
     * 解析attr属性获取颜色值，获取失败则使用默认颜色
     *
     * @param view         {@link android.view.View}
     * @param attr         颜色属性，通过?attr方式获取
     * @param defaultColor 默认颜色值
     * @return attr颜色或默认颜色
     */
    public static @ColorInt
    int resolveThemeColorOrDefault(@NonNull View view, @AttrRes int attr, @ColorInt int defaultColor) {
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
    public static @ColorInt
    int resolveThemeColorOrDefault(@NonNull Context context, @AttrRes int attr, @ColorInt int defaultColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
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
    public static @ColorInt
    int blendThemeColors(@NonNull View view, @AttrRes int fromId, @AttrRes int toId, @FloatRange(from = 0, to = 1) float process) {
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
    public static @ColorInt
    int blendColors(@ColorInt int colorFrom, @ColorInt int toColor, @FloatRange(from = 0, to = 1) float process) {
        // The upper color's own alpha is scaled by process and rounded. For example, alpha 255 at
        // 0.54 gives round(137.7) = 138, and process 0 gives 0.
        return compositeColors(colorFrom, ColorUtils.setAlphaComponent(toColor, Math.round(Color.alpha(toColor) * process)));
    }

    /**
     * 按 alpha/255 的比例缩放颜色原有的透明度
     */
    public static @ColorInt
    int applyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // The multiply happens before the integer divide, so small factors are not truncated to
        // zero first. For example, 200 * 128 / 255 = 25600 / 255 = 100. The largest product is 255
        // * 255 = 65025, which fits easily in an int.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }
}
