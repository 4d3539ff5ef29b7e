// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat library): a
// FragmentActivity stand-in, i.e. a platform android.app.Activity with getSupportFragmentManager().
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
