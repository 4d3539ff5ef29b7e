/*
 * Lists non-owner registrations: each row shows name, address and date, a badge telling "租客" from
 * "家庭成员", and an index background and chexiao icon and text that depend on HOUSESTATE. Only rows
 * whose HOUSESTATE is "已认证" get the blue text. Tapping the chexiao area on those rows opens
 * PersonCheXiaoActivity with the item's TABLEID and ADDRESS. Rows in any other state are drawn
 * gray, and a tap does nothing.
 */
package personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonCheXiaoActivity;
import com.valtatra.sipps.business.personal.model.FeiYeZhu;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class NonOwnerAdapter
        extends BaseRecyclerAdapter<FeiYeZhu> {
    public NonOwnerAdapter(Context context, List<FeiYeZhu> list) {
        super(context, list, R.layout.item_person_feiyezhu);
    }

    @Override
    public void bindViewHolder(final RecyclerViewHolder holder, final FeiYeZhu item, int position) {
        holder.setText(R.id.person_house_username, item.getTHENAME())
                .setText(R.id.person_house_address, item.getADDRESS())
                .setText(R.id.person_house_time, item.getADATE());
        //身份标识
        TextView fyzBiaoZhi = (TextView) holder.getView(R.id.fyz_biaozhi);
        // An ATTESTATIONTYPE of exactly "1" shows the "租客" badge; any other value, null included,
        // shows the "家庭成员" badge.
        if ("1".equals(item.getATTESTATIONTYPE())) {
            fyzBiaoZhi.setText("租客");
            fyzBiaoZhi.setBackgroundResource(R.mipmap.zuke_icon);
        } else {
            fyzBiaoZhi.setText("家庭成员");
            fyzBiaoZhi.setBackgroundResource(R.mipmap.family_icon);
        }

        TextView index = (TextView) holder.getView(R.id.person_house_index);
        ImageView imageView = (ImageView) holder.getView(R.id.person_house_chexiao_img);
        TextView textView = (TextView) holder.getView(R.id.person_house_chexiao_tv);
        // There are three visual states. "已认证" gets the normal icon and #00A0E9 text. "待确认" and
        // every other value get the gray icon and #B2B2B2 text, and differ only in the index
        // background.
        if ("已认证".equals(item.getHOUSESTATE())) {
            index.setBackgroundResource(R.mipmap.ic_person_fyz_yzr_img);
            imageView.setImageResource(R.mipmap.ic_person_chexiao);
            textView.setTextColor(Color.parseColor("#00A0E9"));
        } else if ("待确认".equals(item.getHOUSESTATE())) {
            index.setBackgroundResource(R.mipmap.ic_inves_dqr_img);
            imageView.setImageResource(R.mipmap.ic_person_chexiao_gray);
            textView.setTextColor(Color.parseColor("#B2B2B2"));
        } else {
            index.setBackgroundResource(R.mipmap.ic_person_yichexiao);
            imageView.setImageResource(R.mipmap.ic_person_chexiao_gray);
            textView.setTextColor(Color.parseColor("#B2B2B2"));
        }
        // A new listener is set on every bind, replacing the one from this holder's previous item.
        // It checks HOUSESTATE again at tap time on the captured item, using the context held by
        // the base adapter.
        holder.getView(R.id.person_house_chexiao_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("已认证".equals(item.getHOUSESTATE())) {
                    PersonCheXiaoActivity.start(context, item.getTABLEID(), item.getADDRESS());
                }
            }
        });
    }
}
