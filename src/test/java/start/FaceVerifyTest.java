/*
 * Checks the face-verify screen alone. It is started with a vote's table id, its button starts the
 * liveness check, and the check's result is handed back to it. After that it must finish with a
 * result intent carrying success, the same table id and the path of a non-empty photo file.
 */
package start;

import android.app.Activity;
import android.content.Intent;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.activity.VoteFaceVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.util2.PermissionChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyTest {

    @Test
    public void aPassedFaceCheckReturnsThePhotoAndTheVoteItIsFor() throws Exception {
        // The grant comes before the screen is built, so its button can go on to start the
        // liveness check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        Activity face = Robolectric.buildActivity(VoteFaceVerifyActivity.class,
                new Intent().putExtra("table_id", 501L)).setup().get();
        face.findViewById(R.id.renzheng_yezhu_torljc_btn).performClick();

        ShadowActivity.IntentForResult liveness = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        Activity check = Robolectric.buildActivity(LivenessActivity.class, liveness.intent).setup().get();
        ShadowActivity checked = shadowOf(check);
        // The liveness screen's result is passed back under the intent it was started with. This
        // is what makes the face screen set its own result and finish.
        shadowOf(face).receiveResult(liveness.intent, checked.getResultCode(), checked.getResultIntent());

        Intent result = shadowOf(face).getResultIntent();
        assertTrue(face.isFinishing());
        assertTrue(result.getBooleanExtra("face_success", false));
        // The table id passed in at start comes back unchanged. A default of 0 would show that the
        // extra was missing.
        assertEquals(501L, result.getLongExtra("face_table_id", 0));
        assertTrue(new File(result.getStringExtra("face_living_photo")).length() > 0);
    }
}
