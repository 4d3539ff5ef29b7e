/*
 * Binds family member records into list rows, showing address, name, ID type and number, contact
 * phone and a state icon. bindViewHolder fills each row and, when the adapter is selectable, shows
 * a check icon driven by isItemSelected and records the item in selectedList. selectAll replaces
 * the inherited selection with every item and then rebinds. The selection mode is fixed at 1, and
 * isCheckable returns false for every position.
 */
package personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.result.PersonZkAndFaimalyData;

import app.adapter.InflatedViewHolder;
import selection.SelectAllCapable;
import ui.adapter.SelectableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberAdapter extends
        SelectableListAdapter<PersonZkAndFaimalyData.SmPersonRegisterListBean> implements SelectAllCapable
{

    /**
     * Collects every item bound while selectable. Rows never bound are not in it.
     */
    public List<PersonZkAndFaimalyData.SmPersonRegisterListBean> selectedList = new ArrayList<>();

    public FamilyMemberAdapter(
            Context context,
            List<PersonZkAndFaimalyData.SmPersonRegisterListBean> list,
            boolean selectable
    )
    {
        super(context, list, R.layout.item_zkcy_list, selectable);
    }

    @Override
    public void bindViewHolder(final InflatedViewHolder holder, final PersonZkAndFaimalyData.SmPersonRegisterListBean item, int position)
    {
        holder.setText(R.id.card_aaddress, item.getDomicileLocation())
                .setText(R.id.card_name, item.getName())
                .setText(R.id.card_type, item.getIdCardType())
                .setText(R.id.zk_call, (item.getContactPhone()))
                .setText(R.id.card_number, item.getIdCardNumber())
                .setText(R.id.zjts, "证件类型")
                .setText(R.id.hjszd, "户籍所在地:")
                .setText(R.id.lxdh, "联系电话:")
                .setText(R.id.zjhm, "证件号码");
        // The phone label is fetched separately so it can be hidden together with the phone value
        // below.
        final TextView lvxdhTv = (TextView) holder.getView(R.id.lxdh);
        final ImageView imageView = (ImageView) holder.getView(R.id.state_img);
        final TextView call = (TextView) holder.getView(R.id.zk_call);
        // Only a state of exactly "1" gets the first icon; any other value, null included, gets
        // the else icon, so the image is always reset on each bind.
        if ("1".equals(item.getState())) {
            imageView.setImageResource(R.mipmap.ic_person_yzr_img);
        } else {
            imageView.setImageResource(R.mipmap.ic_inves_dqr_img);
        }

        // An empty or null phone hides both the label and the value. The else branch makes them
        // visible again, so a holder that hid them for an earlier item shows them for this one.
        if ("".equals(item.getContactPhone()) || item.getContactPhone() == null) {
            lvxdhTv.setVisibility(View.GONE);
            call.setVisibility(View.GONE);
        } else {
            lvxdhTv.setVisibility(View.VISIBLE);
            call.setVisibility(View.VISIBLE);
        }

        // When the adapter is selectable, each bound item is added to selectedList once, with
        // contains relying on the bean's equals. The check icon then follows isItemSelected. When
        // it is not selectable, the icon is hidden.
        if (isSelectable()) {
            if (!selectedList.contains(item))
                selectedList.add(item);
            //如果可选择那么出现选择按钮图标
            holder.setVisibility(R.id.select_img, View.VISIBLE);

            if (isItemSelected(item)) {
                holder.setImageResource(R.id.select_img, R.mipmap.ic_login_checked);
            } else {
                holder.setImageResource(R.id.select_img, R.mipmap.ic_login_unchecked);
            }
        } else {
            holder.setVisibility(R.id.select_img, View.GONE);
        }
    }

    /**
     * Returns the fixed mode 1, which selectAll also requires before it acts.
     */
    @Override
    public int getSelectionMode() {
        return 1;
    }

    /**
     * Returns false for every position, whatever the data.
     */
    @Override
    public boolean isCheckable(int position) {
        return false;
    }

    @Override
    public void selectAll() {
        // Does nothing unless the adapter is selectable and the mode is 1. Since getSelectionMode
        // always returns 1 here, only isSelectable decides.
        if (isSelectable() && getSelectionMode() == 1) {
            // Clearing first makes the selection exactly match the full list. notifyDataSetChanged
            // then rebinds the rows so the check icons update.
            selectedItems.clear();
            selectedItems.addAll(items);
            notifyDataSetChanged();
        }
    }
}
