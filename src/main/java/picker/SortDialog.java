/*
 * Lists the rank values in a plain dialog and passes the chosen key to the listener; cancelling
 * passes nothing. The key list is read when show runs, and its order sets the order of the rows.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valtatra.sipps.business.vote.model.DecisionsSortKeyModel;

import java.util.List;

/**
 * 排序表决时为一个选项选择名次，选中的名次通过 onSelect 返回
 */
public class SortDialog {

    public interface SortSelectListener {
        void onSelect(DecisionsSortKeyModel key);
    }

    public Context context;
    public List<DecisionsSortKeyModel> sortKeyList;
    public SortSelectListener listener;

    public SortDialog(Context context, List<DecisionsSortKeyModel> sortKeyList, SortSelectListener listener) {
        this.context = context;
        this.sortKeyList = sortKeyList;
        this.listener = listener;
    }

    public void show() {
        // Each row shows the rank value of its key.
        String[] values = new String[sortKeyList.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = sortKeyList.get(i).getValue();
        }
        new AlertDialog.Builder(context)
                .setTitle("请选择排序")
                .setItems(values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, and it matches the key at that index in
                        // sortKeyList because values was filled in the same order.
                        listener.onSelect(sortKeyList.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
