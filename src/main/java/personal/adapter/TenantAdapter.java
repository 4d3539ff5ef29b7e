/*
 * Lists attestation records: each row shows the attester name, the "出租方" line, the attestation
 * date, the position text and a 1-based index, plus a state icon. displayMode, set at construction
 * or through the public field, controls whether the "出租方" line is visible.
 */
package personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.ZuKeOrChengYuan;

import app.adapter.RecyclerViewHolder;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class TenantAdapter extends BaseRecyclerAdapter<ZuKeOrChengYuan> {
    public int displayMode;

    public TenantAdapter(Context context, List<ZuKeOrChengYuan> list,int displayMode) {
        super(context, list, R.layout.item_person_zukeorhouse);
        this.displayMode = displayMode;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, ZuKeOrChengYuan item, int position) {

        holder.setText(R.id.person_chengyuan_name, "认证人姓名：" + item.getAttestationName())
                .setText(R.id.person_chengyuan_czf, "出租方：" + item.getLeaseName())
                .setText(R.id.person_chengyuan_rzsj, "认证时间：" + item.getAttestationDate())
                .setText(R.id.person_chengyuan_address, item.getPosition())
                .setText(R.id.person_chengyuan_index, (position + 1) + "");

        TextView czf = (TextView)holder.getView(R.id.person_chengyuan_czf);
        // Only mode 1 shows the "出租方" line. Other modes use INVISIBLE rather than GONE, so the
        // line still takes its space in the layout.
        if (displayMode == 1){
            czf.setVisibility(View.VISIBLE);
        } else
            czf.setVisibility(View.INVISIBLE);

        ImageView imageView = (ImageView) holder.getView(R.id.person_chengyuan_state);
        // States 0, 1 and 2 each pick an icon; any other value leaves the image from this holder's
        // previous bind.
        if (item.getAttestationState() == 0) {
            imageView.setImageResource(R.mipmap.weirenz_new);
        } else if (item.getAttestationState() == 1) {
            imageView.setImageResource(R.mipmap.ic_person_yzr_img);
        } else if (item.getAttestationState() == 2) {
            imageView.setImageResource(R.mipmap.ic_person_yichexiao);
        }
    }
}
