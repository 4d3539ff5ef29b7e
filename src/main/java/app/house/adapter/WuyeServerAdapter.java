/*
 * Lists property service staff in item_wuye_server_list with name, position, phone and an icon,
 * and registers the call_click view through the holder's setOnClickListener.
 */
package app.house.adapter;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.result.WuyeServerListModel;

import java.util.List;

import app.adapter.RecyclerViewHolder;
import app.network.config.FileServer;
import ui.adapter.BaseRecyclerAdapter;

public class WuyeServerAdapter extends BaseRecyclerAdapter<WuyeServerListModel.Server> {

    public WuyeServerAdapter(Context context, List<WuyeServerListModel.Server> datas) {
        super(context, datas, R.layout.item_wuye_server_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, WuyeServerListModel.Server item, int position) {
        // The icon URL is always the attachment server URL plus fileName, with no check for an
        // absolute URL; a null fileName appends the text "null".
        holder.setText(R.id.name_txt, item.getTheName())
                .setText(R.id.duty_txt, item.getPositionName())
                .setText(R.id.phone_txt, item.getPhone())
                .loadImage(R.id.icon_img, FileServer.ATTACHMENT.getUrl()+item.getFileName(), 0, true,  R.mipmap.ic_kefu_new)
                .setOnClickListener(R.id.call_click);
    }
}
