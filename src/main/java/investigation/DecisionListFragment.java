package investigation;

import app.vote.investigation.ElectionListFragment;

/**
 * 已完成的选举列表（ElectionActivity 第二页）。与 ElectionListFragment 相同，只是类型为 "1"，
 * 列表项为编辑模式 1（修改选举）。
 */
public class DecisionListFragment extends ElectionListFragment {

    public DecisionListFragment() {
        type = 1;
    }
}
