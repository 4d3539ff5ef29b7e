/*
 * The same paged list as its parent, but it requests list type 1.
 */
package investigation;

/**
 * 已完成的业主决策列表（DecisionsActivity 第二页）：类型 "1"，列表项为修改决策。
 */
public class AvailableInventoryListFragment extends AccountInventoryListFragment {

    @Override
    public int getListType() {
        return 1;
    }
}
