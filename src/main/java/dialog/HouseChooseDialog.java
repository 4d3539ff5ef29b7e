/*
 * Lists the given houses in an AlertDialog and passes the tapped one to OnHouseSelectListener. The
 * rows are built in list order, so the tapped index picks the same house from houseList.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;

import java.util.List;

/**
 * 用户有多套房屋时，先选择为哪套房屋添加租客或家庭成员，选中的房屋通过 onHouseSelected 返回
 */
public class HouseChooseDialog {

    public interface OnHouseSelectListener {
        void onHouseSelected(PersonZkHouseData.SmPersonRegisterHouse item);
    }

    public Context context;
    public List<PersonZkHouseData.SmPersonRegisterHouse> houseList;
    public OnHouseSelectListener listener;

    public HouseChooseDialog(Context context, List<PersonZkHouseData.SmPersonRegisterHouse> houseList, OnHouseSelectListener listener) {
        this.context = context;
        this.houseList = houseList;
        this.listener = listener;
    }

    /**
     * An empty list gives a dialog with just the title and the cancel button.
     */
    public void show() {
        // Each row shows the project name over the house address, as in the house list.
        String[] houses = new String[houseList.size()];
        for (int i = 0; i < houses.length; i++) {
            houses[i] = houseList.get(i).getProjectName() + "\n" + houseList.get(i).getAddress();
        }
        new AlertDialog.Builder(context)
                .setTitle("请选择房屋")
                .setItems(houses, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a row also closes the AlertDialog. Cancel closes it without
                        // calling the listener.
                        listener.onHouseSelected(houseList.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
