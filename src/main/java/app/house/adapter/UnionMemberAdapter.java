/*
 * Binds homeowners' association members to item_yezhu_union_member_list rows: name, title,
 * appointment date, phone, a head photo and a status tag. A photo path containing "http" is used
 * as is, and any other path is prefixed with the attachment server URL. Each of the two cases has
 * its own fallback image.
 */
package app.house.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.result.YezhuUnionMembersListModel;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.network.config.FileServer;
import app.util2.DateUtils;
import ui.adapter.BaseRecyclerAdapter;

public class UnionMemberAdapter extends BaseRecyclerAdapter<YezhuUnionMembersListModel.UnionMember> {
    /**
     * Overwritten with the raw head photo of each bound member that has one, so it holds the value
     * from the most recently bound such row.
     */
    public String photoUrl = "";

    public UnionMemberAdapter(Context context, List<YezhuUnionMembersListModel.UnionMember> datas) {
        super(context, datas, R.layout.item_yezhu_union_member_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, YezhuUnionMembersListModel.UnionMember item, int position) {
        holder.setText(R.id.name_txt,item.getName())
                .setText(R.id.duty_txt,"职务："+item.getHoaTitle())
                .setText(R.id.duty_time_txt,"任职日期："+DateUtils.format(item.getAppointmentDate(),"yyyy/MM/dd HH:mm:ss","yyyy/MM/dd"))
                .setText(R.id.phone_txt,item.getPhone());
        if(item.getHeadPhoto()!= null && !"".equals(item.getHeadPhoto())){
            photoUrl = item.getHeadPhoto();
            if(item.getHeadPhoto().contains("http")){
                holder.loadImage(R.id.icon_img,item.getHeadPhoto(),0, true, R.mipmap.ic_house_ywh_item);
            }else{
                holder.loadImage(R.id.icon_img, FileServer.ATTACHMENT.getUrl()+item.getHeadPhoto(),0, true, R.mipmap.person_head_img_holder);
            }
        }else{
            holder.loadImage(R.id.icon_img, null, 0, true, R.mipmap.person_head_img_holder);
        }
        TextView status_txt = (TextView) holder.getView(R.id.status_txt);
        // Only "0" and "1" set text and background; null or any other value leaves the tag as it
        // was, which on a reused row view is what an earlier member set.
        if(item.getIsEnable()!=null){
            if("0".equals(item.getIsEnable())){
                status_txt.setText("辞职");
                status_txt.setBackgroundResource(R.mipmap.czhi_tag);
            }
            if("1".equals(item.getIsEnable())){
                status_txt.setText("在任");
                status_txt.setBackgroundResource(R.mipmap.zzhi_tag);
            }
        }
    }
}
