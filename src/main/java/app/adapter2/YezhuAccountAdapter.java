/*
 * Binds an owner account per RecyclerView row, showing name, address, account number and formatted
 * balance, and opens the detail screen for that account when the row is tapped.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;
import app.util2.FormatUtil;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.wxzj.activity.WxzjDetailActivity;
import com.valtatra.sipps.business.wxzj.model.YezhuAccount;

import java.util.List;

public class YezhuAccountAdapter extends BaseRecyclerAdapter<YezhuAccount> {

	public YezhuAccountAdapter(Context context, List<YezhuAccount> list) {
		super(context, list, R.layout.item_wxzj_list);
	}

	@Override
	public void bindViewHolder(RecyclerViewHolder holder, final YezhuAccount yezhuAccount, int position) {
		// The balance is cast to Object so the Object overload of formatMoney is chosen.
		holder.setText(R.id.wxzjYzName, yezhuAccount.getName())
				.setText(R.id.wxzjAddress, yezhuAccount.getAddress())
				.setText(R.id.wxzjYzNo, yezhuAccount.getAccountNo())
				.setText(R.id.wxzjZhye, FormatUtil.formatMoney((Object) yezhuAccount.getAccountBalance()));
		TextView btnchazhou = (TextView) holder.getView(R.id.btMingXi);
		((LinearLayout) holder.getView(R.id.wxzj_list_parent)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener sits on the whole row layout, and the final parameter lets it
				// capture this row's account, whose number is passed to the detail screen.
				WxzjDetailActivity.start(context, yezhuAccount.getAccountNo());
			}
		});
	}
}
