package smoke;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void app() {
    assertEquals("com.valtatra.sipps.MainApplication", RuntimeEnvironment.getApplication().getClass().getName());
    assertNotNull(app.AppContext.getContext());
    assertEquals("物业管家", RuntimeEnvironment.getApplication().getString(com.valtatra.sipps.R.string.app_name));
  }
}
