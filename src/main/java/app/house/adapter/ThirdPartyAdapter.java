/*
 * Shows third-party companies in item_di_san_fang: the summed money formatted by FormatUtil, an
 * icon and label chosen from a two-digit company type code, and the maintenance name. Unlike the
 * cost breakdown rows, the contract link stays active and opens the contract PDF in
 * PdfLoaderActivity.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.house.model.DiSanFang;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.network.config.AppEnvironment;
import app.util2.FormatUtil;
import ui.adapter.BaseRecyclerAdapter;

public class ThirdPartyAdapter extends BaseRecyclerAdapter<DiSanFang> {
    // Attachment download URL, completed with the contract file UUID
    public String attachmentUrl = AppEnvironment.PRODUCT.getApiBaseUrl() +
            "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    public ThirdPartyAdapter(Context context, List<DiSanFang> datas) {
        super(context, datas, R.layout.item_di_san_fang);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, final DiSanFang item, int position) {
        holder.setText(R.id.item_disanfang_price, FormatUtil.formatMoney(item.getSumMoney()));
        TextView title = (TextView) holder.getView(R.id.item_disanfang_title);
        ImageView img = (ImageView) holder.getView(R.id.item_disanfang_img);
        // Codes are tested in the order 07, 08, 09, 10, 20, 06 by checking whether the code
        // contains the type, so a partial value also matches. For example, "0" hits this first
        // branch and "2" reaches the 审计机构 branch. A null type throws a NullPointerException from
        // String.contains.
        if ("07".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_jljg);
            title.setText("监理机构：" + item.getMaintenanceName());
        } else if ("08".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_jdjg);
            title.setText("鉴定机构：" + item.getMaintenanceName());
        } else if ("09".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_price);
            title.setText("审价机构：" + item.getMaintenanceName());
        } else if ("10".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_ztbdw);
            title.setText("招投标单位：" + item.getMaintenanceName());
        } else if ("20".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_sjjg);
            title.setText("审计机构：" + item.getMaintenanceName());
        } else if ("06".contains(item.getCompanyType())) {
            img.setImageResource(R.mipmap.ic_disanfang_sgdw);
            title.setText("施工单位：" + item.getMaintenanceName());
        } else {
            // Clearing the image keeps an icon from an earlier bound record off a reused row view.
            img.setImageDrawable(null);
            title.setText(item.getMaintenanceName());
        }
        holder.getView(R.id.item_disanfang_readht).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is the attachment base followed by the item's contract UUID; a null UUID
                // becomes the text "null" in the query.
                PdfLoaderActivity.start(context,attachmentUrl+item.getContracteUUid(),"合同详情");
            }
        });
    }
}
