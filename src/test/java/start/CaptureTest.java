package start;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import com.valtatra.sipps.business.home.activity.CapturActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    @After
    public void clearSetting() {
        System.clearProperty("sipps.capture.image");
    }

    private ShadowActivity scan() throws Exception {
        Activity capture = Robolectric.buildActivity(CapturActivity.class).setup().get();
        AppStart.idle(500);
        return shadowOf(capture);
    }

    @Test
    public void aQrPictureIsReadAndItsTextReturned() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("EP-2026-0042", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        File file = File.createTempFile("capture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("sipps.capture.image", file.getPath());
        ShadowActivity result = scan();
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(1, result.getResultIntent().getIntExtra("result_type", 0));
        assertEquals("EP-2026-0042", result.getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void withoutAPictureTheScanFails() throws Exception {
        ShadowActivity result = scan();
        assertEquals(2, result.getResultIntent().getIntExtra("result_type", 0));
    }
}
