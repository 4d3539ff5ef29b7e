/*
 * Shows fund transactions in item_house_szqk: the transaction date split into a month-day line and
 * a year line, the business type, the bill number and a signed, formatted amount.
 */
package app.house.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.model.TransactionDetail;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.util2.DateUtils;
import app.util2.FormatUtil;
import ui.adapter.BaseRecyclerAdapter;

public class HouseSzqkAdapter extends BaseRecyclerAdapter<TransactionDetail> {

    public HouseSzqkAdapter(Context context, List<TransactionDetail> datas) {
        super(context, datas, R.layout.item_house_szqk);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, TransactionDetail item, int position) {
        // Both date fields reformat the same transaction date from the "yyyy/MM/dd HH:mm:ss"
        // pattern. A budgetType of "1" prefixes "+", and every other value, including null,
        // prefixes "-".
        holder.setText(R.id.szmx_riqi,DateUtils.format(item.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "MM-dd"))
                .setText(R.id.szmx_year,DateUtils.format(item.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"))
                .setText(R.id.szmx_xfsm,item.getBusinessType())
                .setText(R.id.szmx_no,item.getBillNo())
                .setText(R.id.szmx_money,("1".equals(item.getBudgetType())?"+":"-")+ FormatUtil.formatMoney(item.getTransactionAmount()));
    }
}
