/*
 * Builds Android bitmaps from ZXing bit matrices: colored QR codes, black CODE_128 barcodes, and
 * barcodes with their text drawn underneath. createBarcodeBitmap chains the others: encodeBarcode
 * draws the bars, renderTextBitmap turns the string into a bitmap through an off-screen TextView,
 * and combineBitmaps paints both onto one canvas. Each step returns null on failure, and
 * combineBitmaps passes a null input on as null. createQrCode stores its color choice in the
 * static qrColor field, which stays set after the call.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valtatra.sipps.framework.widget.FlowLayout;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {

    /**
     * Shared across calls; each createQrCode call overwrites it before drawing.
     */
    public static int qrColor = Color.BLACK;

    /**
     * 生成二维码Bitmap
     *
     * @param content   二维码的内容
     * @param widthPix  二维码的宽
     * @param heightPix 二维码的高
     * @param colorName 二维码的颜色
     * @return 二维码的Bitmap
     */
    public static Bitmap createQrCode(String content, int widthPix, int heightPix, String colorName) {
        try {
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }

            // Only green, red and yellow map to their own colors; null or any other name gives
            // opaque black.
            if ("green".equals(colorName)) {
                qrColor = 0xff58BF75;
            } else if ("red".equals(colorName)) {
                qrColor = 0xffff0000;
            } else if ("yellow".equals(colorName)) {
                qrColor = 0xffffff00;
            } else {
                qrColor = 0xff000000;
            }

            // 配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 生成二维码矩阵信息
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // 记录像素点
            int[] pixels = new int[widthPix * heightPix];

            // 更新像素域中的像素点颜色
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are stored row by row, so (x, y) lands at y * widthPix + x; with
                    // widthPix 200, (3, 2) is index 403. Dark modules take qrColor, the rest
                    // opaque white.
                    if (matrix.get(x, y)) {
                        // 二维码原有黑点
                        pixels[y * widthPix + x] = qrColor;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }

            }

            // 生成bitmap成象
            Bitmap resBitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            resBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return resBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**返回CODE_128一位条形码**/
    public static Bitmap createBarcodeBitmap(Context context, String contents, int desiredWidth,
                                             int desiredHeight, boolean isShowText){
        Bitmap ruseltBitmap = encodeBarcode(contents,BarcodeFormat.CODE_128,desiredWidth,desiredHeight);
        if(isShowText){
            // The text bitmap is 40 px wider than the bars and placed at y = desiredHeight, so it
            // sits under a barcode of the requested height.
            Bitmap textBitmap = renderTextBitmap(contents, desiredWidth+40, desiredHeight, context);
            ruseltBitmap = combineBitmaps(ruseltBitmap,textBitmap,new PointF(0,desiredHeight));

        }
        return ruseltBitmap;
    }

    /**生成条形码的BitMatrix矩阵**/
    public static Bitmap encodeBarcode(String contents, BarcodeFormat format,
                                        int desiredWidth, int desiredHeight){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = null;

        try {
            Map<EncodeHintType, String> hints = null;
            // No hints are passed, so the writer's defaults apply; content that is invalid for the
            // format raises IllegalArgumentException, which is caught below and yields null.
            bitMatrix = multiFormatWriter.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // 生成过程中的异常处理
            e.printStackTrace();
            return null;
        }



        // Uses the matrix's own size rather than the requested one, since the writer may return a
        // different width or height.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++){

                pixels[offset + x] = bitMatrix.get(x, y) ?
                        0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap renderTextBitmap(String str,int width,int height,Context context){

        TextView textView = new TextView(context);

        // 设置TextView里字体的位置
        FlowLayout.LayoutParams textParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.MATCH_PARENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);

        textView.setText(str);
        // setWidth and setHeight fix both the minimum and maximum size, so measuring with
        // UNSPECIFIED specs still yields exactly width by height.
        textView.setHeight(height);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setWidth(width);
        textView.setDrawingCacheEnabled(true);
        textView.setTextColor(Color.BLACK);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(),
                textView.getMeasuredHeight());
        textView.buildDrawingCache();//必须有这句代码否则bitmap为空
        // The bitmap belongs to the TextView's drawing cache and is returned as is.
        Bitmap bitmap = textView.getDrawingCache();
        return bitmap;
    }


    /**生成带字符串的条形码**/
    public static Bitmap combineBitmaps(Bitmap barcodeBitmap, Bitmap stringBitmap, PointF pos){
        if (barcodeBitmap == null || stringBitmap == null || pos == null) {
            return null;
        }
        // The canvas is wide enough for both bitmaps side by side plus 20 px and tall enough for
        // both stacked; e.g. bars 300 wide and text 340 wide give 660. The bars are drawn 20 px in
        // from the left and the text at pos.
        Bitmap bitmap = Bitmap.createBitmap(barcodeBitmap.getWidth()
                + stringBitmap.getWidth()+20,
                barcodeBitmap.getHeight() + stringBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(barcodeBitmap, 20, 0, null);
        canvas.drawBitmap(stringBitmap, pos.x, pos.y, null);
        canvas.save();// 保存
        canvas.restore();// 还原
        return bitmap;
    }



}
