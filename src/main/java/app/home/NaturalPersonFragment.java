package app.home;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseLazyFragment;

import com.valtatra.sipps.R;

/**
 * Layout-only page (the "自然人" tab of BrokenActivity). loadData and initView are left empty, so
 * nothing is bound or fetched.
 */
public class NaturalPersonFragment extends BaseLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_natural_person;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }
}
