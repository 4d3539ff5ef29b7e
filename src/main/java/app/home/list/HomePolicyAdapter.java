/*
 * Shows each Policy as a home-screen row from item_home_policy_list. The base adapter supplies the
 * holder, and bindViewHolder writes the type, theme, company name and date into four text views.
 */
package app.home.list;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.Policy;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HomePolicyAdapter extends BaseRecyclerAdapter<Policy> {


    public HomePolicyAdapter(Context context, List<Policy> dataArray) {
        super(context,dataArray, R.layout.item_home_policy_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder vh, Policy shopping, int position) {

        // setText returns the holder, so the four writes chain in one statement.
        vh.setText(R.id.notice_type, shopping.getNoticeType())
                .setText(R.id.content_txt, shopping.getNoticeTheme())
                .setText(R.id.source_txt, shopping.getCompanyName())
                .setText(R.id.time_txt, shopping.getNoticeDate());
    }
}
