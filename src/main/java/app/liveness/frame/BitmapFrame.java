/*
 * Wraps a Bitmap as a detection frame. It can turn the bitmap into one grayscale byte per pixel,
 * and on request crops the face rectangle from a parsed detection result and JPEG-encodes it,
 * keeping the bytes for later calls. The other encoding overrides return null and rotation is 0.
 * Width and height are -1 when the bitmap is null, recycled or not ARGB_8888.
 */
package app.liveness.frame;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BitmapFrame extends d8.b_2 {

    public Bitmap bitmap;

    public byte[] jpeg;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * ARGB_8888 is the receiver of equals, so a null config simply fails the test instead of
     * throwing.
     */
    private boolean isBitmapUsable() {
        return bitmap != null && !bitmap.isRecycled() && Bitmap.Config.ARGB_8888.equals(bitmap.getConfig());
    }

    private synchronized void cropAndEncodeJpeg() {
        if (a == null) { // 裁剪
            return;
        }
        RectF faceRect = a.b;
        // The face rectangle is in fractions of the image: left 0.25 on a 640-wide bitmap starts
        // the crop at x 160, and width 0.5 makes it 320 pixels wide. A rectangle reaching past 1.0
        // makes createBitmap throw.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (int) (faceRect.left * bitmap.getWidth()),
                (int) (faceRect.top * bitmap.getHeight()), (int) (faceRect.width() * bitmap.getWidth()),
                (int) (faceRect.height() * bitmap.getHeight()));

        if (cropped == null) { // 图片分割、压缩
            return;
        }

        ByteArrayOutputStream jpegBaos = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 80, jpegBaos);
        // Only the encoded bytes are kept, so the cropped copy is recycled at once.
        cropped.recycle();
        try {
            jpegBaos.close();
        } catch (IOException e) {
        }

        // Once set, jpeg is returned by c() without cropping again.
        jpeg = jpegBaos.toByteArray();
    }

    public final void loadDetection(String detection, d8.a_2 callback, g8.b_2 encoder) {
        // A null parse result leaves the field a null and skips the encoder.
        a = e8.b_2.a_2.a(detection);
        if (a != null) {
            encoder.a(a);
        }
    }

    @Override
    public final synchronized byte[] s() {
        return null;
    }

    public final byte[] toGrayscale() {
        if (!isBitmapUsable()) {
            return null;
        }

        byte[] rawGrayscale = new byte[bitmap.getWidth() * bitmap.getHeight()];
        for (int i = 0; i < bitmap.getHeight(); i++) { // RGB 转 灰度
            for (int j = 0; j < bitmap.getWidth(); j++) {
                int pixel = bitmap.getPixel(j, i);
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Luma weights in thousandths: pure red 255 gives 255*299/1000 = 76. Values above
                // 127 turn into negative bytes, so readers must treat them as unsigned. Pixels are
                // stored row by row, at index row*width+column.
                int gray = (r * 299 + g * 587 + b * 114) / 1000;
                rawGrayscale[i * bitmap.getWidth() + j] = (byte) gray;
            }
        }
        return rawGrayscale;
    }

    @Override
    public final byte[] c() {
        // Encoding needs all three: nothing cached yet, a usable bitmap and u() true. Otherwise
        // the cached value or null is returned.
        if (jpeg == null && isBitmapUsable() && u()) { // 裁剪并编码
            cropAndEncodeJpeg();
        }

        return jpeg;
    }

    @Override
    public final byte[] a(int size) {
        return null;
    }

    @Override
    public final byte[] a(int degree, int reserve, Rect region) {
        return null;
    }

    @Override
    public final byte[] a(int size, Rect region) {
        return null;
    }

    @Override
    public final byte[] a(Rect region, boolean needResize, int size, int quality, boolean needRotate, boolean zoomScale, int rotateDegree) {
        return null;
    }

    @Override
    public final byte[] a(Rect region) {
        return null;
    }

    @Override
    public final int q() {
        return 0;
    }

    @Override
    public final int j() {
        // -1 tells callers the bitmap can't be read.
        return isBitmapUsable() ? bitmap.getHeight() : -1;
    }

    @Override
    public final int k() {
        return isBitmapUsable() ? bitmap.getWidth() : -1;
    }
}
