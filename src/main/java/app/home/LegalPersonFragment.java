/*
 * A lazily loaded fragment that only supplies the legal-person layout; it fetches no data and
 * binds no views.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseLazyFragment;

import com.valtatra.sipps.R;

public class LegalPersonFragment extends BaseLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_legal_person;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }
}
