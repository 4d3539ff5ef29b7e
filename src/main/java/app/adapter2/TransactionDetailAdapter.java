/*
 * Binds one transaction record per row of a RecyclerView, showing its date, year, business type,
 * bill number and signed amount, and hiding the divider on the final row.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;
import app.util2.DateUtils;
import app.util2.FormatUtil;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.model.TransactionDetail;

import java.util.List;

public class TransactionDetailAdapter extends BaseRecyclerAdapter<TransactionDetail> {

	public TransactionDetailAdapter(Context context, List<TransactionDetail> list) {
		super(context, list, R.layout.item_wxzj_detail_list);
	}

	@Override
	public void bindViewHolder(RecyclerViewHolder holder, TransactionDetail transactionDetail, int position) {
		// The transaction date is parsed with a slash and time pattern and formatted twice, once
		// as a dashed day and once as the year alone; a budget type of "1" gives a plus sign, and
		// any other value, including null, gives a minus sign.
		holder.setText(R.id.szmx_riqi, DateUtils.formatDate(transactionDetail.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"))
				.setText(R.id.szmx_year, DateUtils.formatDate(transactionDetail.getTransactionDate(), "yyyy/MM/dd HH:mm:ss", "yyyy"))
				.setText(R.id.szmx_xfsm, transactionDetail.getBusinessType())
				.setText(R.id.szmx_no, transactionDetail.getBillNo())
				.setText(R.id.szmx_money, ("1".equals(transactionDetail.getBudgetType()) ? "+" : "-") + FormatUtil.formatMoney((Object) transactionDetail.getTransactionAmount()));
		View line_stronk = holder.getView(R.id.line_stronk);
		// The count is read on every bind, so the row that counts as last follows the current list
		// size.
		int len = getItemCount();
		// hide the divider under the last item
		if (holder.getPosition() == len - 1)
			line_stronk.setVisibility(View.GONE);
		else
			line_stronk.setVisibility(View.VISIBLE);
	}
}
