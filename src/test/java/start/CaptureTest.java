/*
 * Runs the scan screen with the sipps.capture.image setting pointing at a generated QR picture, or
 * with no picture at all, and checks the result the screen returns. result_type 1 carries the
 * decoded text in result_string, and result_type 2 marks a failed scan.
 */
package start;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import com.valtatra.sipps.business.home.activity.CapturActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    @After
    public void clearSetting() {
        // Cleared after each test so the no-picture case never sees an earlier picture.
        System.clearProperty("sipps.capture.image");
    }

    private ShadowActivity scan() throws Exception {
        Activity capture = Robolectric.buildActivity(CapturActivity.class).setup().get();
        // Lets the main looper run for half a second so decoding can finish and set the result.
        AppStart.idle(500);
        return shadowOf(capture);
    }

    @Test
    public void aQrPictureIsReadAndItsTextReturned() throws Exception {
        System.setProperty("sipps.capture.image", AppStart.qrPicture("EP-2026-0042").getPath());
        ShadowActivity result = scan();
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The default of 0 keeps a missing extra from passing as either result type.
        assertEquals(1, result.getResultIntent().getIntExtra("result_type", 0));
        assertEquals("EP-2026-0042", result.getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void withoutAPictureTheScanFails() throws Exception {
        ShadowActivity result = scan();
        // Without a picture the screen still returns an intent, with result_type 2.
        assertEquals(2, result.getResultIntent().getIntExtra("result_type", 0));
    }
}
