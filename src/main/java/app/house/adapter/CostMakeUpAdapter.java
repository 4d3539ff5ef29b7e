/*
 * Renders cost breakdown entries as rows of item_di_san_fang. The cost amount goes through
 * FormatUtil.formatMoney, and the company type picks one of six icons and a label prefix for the
 * company name. Types are tested in a fixed order by checking whether the label text contains
 * them. Unmatched types get no icon and the bare name. The row's contract link is hidden for every
 * entry.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.model.CostMakeUpBean;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.network.config.AppEnvironment;
import app.util2.FormatUtil;
import ui.adapter.BaseRecyclerAdapter;

public class CostMakeUpAdapter extends BaseRecyclerAdapter<CostMakeUpBean>{
    public String attachmentUrl = AppEnvironment.PRODUCT.getApiBaseUrl() +
            "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    public CostMakeUpAdapter(Context context, List<CostMakeUpBean> datas) {
        super(context, datas, R.layout.item_di_san_fang);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final CostMakeUpBean item, int position) {
        holder.setText(R.id.item_disanfang_price, FormatUtil.formatMoney(item.getCostAmount()));
        TextView title = (TextView) holder.getView(R.id.item_disanfang_title);
        ImageView img = (ImageView) holder.getView(R.id.item_disanfang_img);
        // The test is containment of the type in the label, so a fragment also matches: "机构" is
        // contained in 监理机构 and takes this first branch, ahead of the other 机构 labels. A null type
        // makes String.contains throw a NullPointerException.
        if ("监理机构".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_jljg);
            title.setText("监理机构：" + item.getCompanyName());
        } else if ("鉴定机构".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_jdjg);
            title.setText("鉴定机构：" + item.getCompanyName());
        } else if ("审价机构".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_price);
            title.setText("审价机构：" + item.getCompanyName());
        } else if ("招投标机构".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_ztbdw);
            title.setText("招投标机构：" + item.getCompanyName());
        } else if ("审计机构".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_sjjg);
            title.setText("审计机构：" + item.getCompanyName());
        } else if ("施工单位".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_sgdw);
            title.setText("施工单位：" + item.getCompanyName());
        } else {
            // Clearing the drawable keeps an icon set for an earlier entry from staying on a
            // reused row view.
            img.setImageDrawable(null);
            title.setText(item.getCompanyName());
        }
        holder.getView(R.id.item_disanfang_readht).setVisibility(View.GONE);
    }
}
