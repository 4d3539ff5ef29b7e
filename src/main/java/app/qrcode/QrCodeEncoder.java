/*
 * Renders a string as a QR code bitmap, using UTF-8 encoding with ZXing and marking each set
 * module as an opaque black pixel.
 */
package app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

final public class QrCodeEncoder {
    public final static int BLACK = 0xff000000;

    public static Bitmap encode2(String urlString, int size) throws WriterException {

        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // Throws WriterException if the content cannot be encoded; width and height are then read
        // from the matrix, not taken from size.
        BitMatrix matrix = new MultiFormatWriter().encode(urlString, BarcodeFormat.QR_CODE, size, size, hst);

        int width = matrix.getWidth();

        int height = matrix.getHeight();

        // The array starts as all zeros, so unset modules stay fully transparent rather than
        // white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major indexing: in a 200-wide matrix, module (3, 2) lands at 2 * 200 + 3
                    // = 403.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
