/*
 * Overlays an Activity's content view with repeated, rotated text drawn by a custom Drawable. The
 * singleton holds text, color, size and rotation, which are set through chainable setters. show
 * copies the current values into a new WatermarkDrawable and adds a full-size FrameLayout with it
 * as background on top of android.R.id.content. Each show call adds another overlay, and later
 * setter calls leave overlays already added unchanged.
 */
package app.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.UiUtil;

public class WatermarkUtils {
    public static WatermarkUtils getInstance(){
        if(sInstance == null){
            synchronized (WatermarkUtils.class){
                sInstance = new WatermarkUtils();
            }
        }
        return sInstance;
    }
    public static WatermarkUtils sInstance;

    public String text = "";//内容
    public int color = 0xAEAEAEAE;//字体颜色
    public float textSize = 18; //字体大小
    public float rotation = -25;// 倾斜度

    public class WatermarkDrawable extends Drawable {

        public Paint paint = new Paint();
        public String text;
        public int color;
        public float textSize;
        public float rotation;

        @Override
        public void draw(@NonNull Canvas canvas) {
            final int w = getBounds().right;
            final int h = getBounds().bottom;
            // Tiles over the bounds' diagonal so the rotated text still covers the corners; e.g.
            // 1080x1920 gives max 2202, row spacing 220 and ten rows at y = 220 through 2200.
            int max = (int) Math.sqrt(w * w + h * h);// 获取对角线长度作为水印的宽和高
            paint.setColor(color);// 设置画笔颜色
            // The size is cast to int first, so 18.5 is treated as 18.
            paint.setTextSize(UiUtil.dpToPx((int) textSize));// 设置字体大小
            paint.setAntiAlias(true);// 设置抗锯齿
            float textW = paint.measureText(text);// 获取水印文字的长度
            // Empty text measures 0 wide and draws nothing; returning here also keeps the x loop
            // below from stepping by 0.
            if (textW <= 0) return;
            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();// 保存设置
            // Rotation is in degrees about the canvas origin at the top-left; x starts at -w so
            // rows also reach screen areas that map to negative x after rotation.
            canvas.rotate(rotation);// 将画布倾斜一定角度来作为水印

            int rows = max / 10;
            int row = 0;
            for (int posY = rows; posY <= max; posY += rows) {
                // 奇数行向右错开一个文字宽度
                for (float posX = -w + (row % 2) * textW; posX < w; posX += 2 * textW) {
                    canvas.drawText(text, posX, posY, paint);// 画text水印
                }
                row++;
            }

            canvas.restore();// 还原设置
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**设置字体大小**/
    public WatermarkUtils setTextSize(float textSize){
        this.textSize = textSize;
        // Setters return sInstance rather than this, so calls chain on the singleton.
        return sInstance;
    }

    /**设置水印内容**/
    public WatermarkUtils setText(String text){
        this.text = text;
        return sInstance;
    }

    /**设置水印颜色**/
    public WatermarkUtils setColor(int color){
        this.color = color;
        return sInstance;
    }

    /**设置水印倾斜度**/
    public WatermarkUtils setRotation(float rotation){
        this.rotation = rotation;
        return sInstance;
    }

    /**显示水印**/
    public void show(Activity activity) {
        addToActivity(activity,text);
    }

    /**Activity里添加水印**/
    public void addToActivity(Activity activity, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = text;
        drawable.color = color;
        drawable.textSize = textSize;
        drawable.rotation = rotation;
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackground(drawable);
        decorView.addView(frameLayout);
    }

}
