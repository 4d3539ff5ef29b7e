/*
 * Holds screen metrics and layout margins in static fields shared by every caller, filled by
 * initScreenMetrics from a Context's display metrics. The margins are fixed in dp and converted to
 * pixels with the density. The preview size is the screen size minus those margins.
 * replaceImageSuffix is a separate string helper that rewrites the size marker in an image file
 * name.
 */
package app.liveness;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayConfig {

    /**
     * 屏幕真实宽度
     */
    public static int widthPixels;
    /**
     * 屏幕可用高度
     */
    public static int heightPixels;
    /**
     * getDisplayMetrics获取到的宽度
     */
    public static int screenWidth;
    /**
     * getDisplayMetrics获取到的高度
     */
    public static int screenHeight;

    /**
     * density
     */
    public static float density;
    public static float densityDpi;


    /**
     * 左边缘空白留白,dp
     */
    public static final int MARGIN_SIDE_DP = 30;
    /**
     * 间隙留白,dp
     */
    public static final int MARGIN_INNER_DP = 30;
    /**
     * 底部距离
     */
    public static final int MARGIN_BOTTOM_DP = 50;

    public static final int MARGIN_TOP_DP = 40;

    /**
     * 左边距,px
     */
    public static float leftMarginPx;//30dp
    /**
     * 右边距,px
     */
    public static float rightMarginPx;//30dp
    /**
     * 底部距离
     */
    public static float bottomMarginPx;
    /**
     * 顶部距离
     */
    public static float topMarginPx;

    public static float previewWidth;
    public static float previewHeight;

    public static int textSizePx;


    /**
     * 人脸比例
     */
    public static float faceRatio = 0.15F;

    public static int faceCount;
    public static float thresholdX;
    public static float thresholdY;
    public static float ratioScale;


    public static void initScreenMetrics(Context context) {
        // Recomputes only while one of these values is still zero, so once they are set, later
        // calls keep the first results even if the display changes.
        if (previewWidth==0F || previewHeight==0F || widthPixels==0 || heightPixels==0 || density==0F) {
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            density = dm.density;
            // This is 35 dp in pixels; at density 3 it is 105.
            textSizePx = (int) (35.0f * density);
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            densityDpi = dm.densityDpi;
            leftMarginPx = MARGIN_SIDE_DP * density;
            rightMarginPx = MARGIN_SIDE_DP * density;
            bottomMarginPx = MARGIN_BOTTOM_DP * density;
            topMarginPx = MARGIN_TOP_DP * density;

            // At density 3 on a 1080 by 2340 screen, side margins of 90 each give a width of 900.
            // A bottom margin of 150 and a top margin of 120 give a height of 2070.
            previewWidth = widthPixels - leftMarginPx - rightMarginPx;
            previewHeight = heightPixels - bottomMarginPx - topMarginPx;
        }
    }

    /**
     * Returns null for null input, and also for names that do not end in .jpg, .png, .gif or .bmp
     * or that contain no '/'. Returns str unchanged when splitStr is null.
     */
    public static String replaceImageSuffix(String str, String splitStr) {
        if (str == null)
            return null;
        if (splitStr == null)
            return str;
        if (str.endsWith(".jpg") || str.endsWith(".png")
                || str.endsWith(".gif") || str.endsWith(".bmp")) {
            String suffix = str.substring(str.length() - 4, str.length());// jpg,gif,png
            int suffixIndex = str.lastIndexOf(".");
            int pathIndex = str.lastIndexOf("/");// 最后一个‘/’出现的位置
            if (pathIndex != -1) {
                pathIndex++;
                String name = str.substring(pathIndex, suffixIndex);
                // A trailing _m, _b or _s is dropped before splitStr is appended. So
                // "img/photo_m.jpg" with "_s" gives "img/photo_s.jpg", and "img/photo.jpg" gives
                // the same result.
                if (name.endsWith("_m") || name.endsWith("_b") || name.endsWith("_s")) {
                    name = name.substring(0, name.length() - 2);
                    str = str.substring(0, pathIndex) + name + splitStr
                            + suffix;
                } else {
                    str = str.substring(0, pathIndex) + name + splitStr
                            + suffix;
                }
                return str;
            }
        }
        return null;
    }

}
