/*
 * Lists proposal sub-types with a selection marker. Each item's state decides whether a status
 * line, a go-see link and an arrow appear, and whether selection is drawn. Only states 0 and 1
 * show the selected icon and highlighted background; every other state draws the unselected look.
 * toggleItem leaves at most one item selected and rebinds the whole list after each change.
 */
package app.suggestion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionType;

import app.adapter.InflatedViewHolder;
import image.ImageLoader;

import ui.adapter.SelectableListAdapter;

import java.util.List;

public class SuggestionSubTypeAdapter extends SelectableListAdapter<SuggestionType> {

    public SuggestionSubTypeAdapter(Context context, List<SuggestionType> data) {
        super(context, data, R.layout.item_suggestontype_sub_list);
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, SuggestionType item, int position) {
        // The select marker and the go-see text get click listeners on every bind, whatever the
        // state.
        holder.setText(R.id.title_txt, item.getItemName())
                .setOnClickListener(R.id.select_img)
                .setOnClickListener(R.id.go_see_txt);
        ImageView arrowImg = (ImageView) holder.getView(R.id.arrow_img);
        // The arrow resource is reloaded on each bind, before the state branches decide whether
        // the arrow is visible.
        ImageLoader.load(context, R.mipmap.ic_arrow_dyn, arrowImg, 0);
        int dtlState = item.getState();
        // Every branch sets the select icon and root background explicitly, so a recycled row
        // never keeps the highlight of the item it showed before.
        switch (dtlState) {
            // State 0 hides the whole status area and follows the selection: the selected icon
            // with the highlight colour, or the enabled icon on white.
            case 0:
                holder.setVisibility(R.id.state_layout, View.GONE);
                if (isItemSelected(item)) {
                    holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_selected_new)
                            .setBackgroundResource(R.id.root_layout, R.color.color_bg_not_read_new);
                } else {
                    holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                            .setBackgroundResource(R.id.root_layout, android.R.color.white);
                }
                break;
            // State 1 shows the status text with the go-see link and arrow, telling the user an
            // owner already started this proposal. It still reflects selection the same way state
            // 0 does.
            case 1:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setVisibility(R.id.go_see_txt, View.VISIBLE)
                        .setVisibility(R.id.arrow_img, View.VISIBLE)
                        .setText(R.id.state_txt, "已经有业主发起了该倡议项，您可以")
                        .setOnClickListener(R.id.go_see_txt);
                if (isItemSelected(item)) {
                    holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_selected_new)
                            .setBackgroundResource(R.id.root_layout, R.color.color_bg_not_read_new);
                } else {
                    holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                            .setBackgroundResource(R.id.root_layout, android.R.color.white);
                }
                break;
            // States 2 to 7 each show their own status message and hide the link and arrow. They
            // draw the unselected look even when the item is in the selected set.
            case 2:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "该议项半年内有过决议，不可再次发起")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            case 3:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "您已经响应过该倡议项")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            case 4:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "您已经发起过该倡议项")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            case 5:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "决议准备中")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            case 6:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "倡议审核中")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            case 7:
                holder.setVisibility(R.id.state_layout, View.VISIBLE)
                        .setText(R.id.state_txt, "倡议待提交")
                        .setVisibility(R.id.go_see_txt, View.GONE)
                        .setVisibility(R.id.arrow_img, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
            // Any other state value hides the status area and draws the unselected look.
            default:
                holder.setVisibility(R.id.state_layout, View.GONE);
                holder.setImageResource(R.id.select_img, R.mipmap.ic_mult_enable_new)
                        .setBackgroundResource(R.id.root_layout, android.R.color.white);
                break;
        }
    }

    @Override
    public int getSelectionMode() {
        // Returns 0, while SuggestionTypeAdapter returns 1. The toggleItem override below does its
        // own single-item handling whatever this value is.
        return 0;
    }

    @Override
    public void toggleItem(SuggestionType type) {
        // When the adapter is not selectable the call is ignored and no rebind happens.
        if (!isSelectable()) return;
        // Selecting a new item clears the set first, so picking B while A is selected leaves only
        // B.
        if (!isItemSelected(type)) {
            selectedItems.clear();
            selectedItems.add(type);
        } else {
            // Toggling the already selected item empties the set, leaving nothing selected.
            selectedItems.clear();
        }
        // A full rebind is needed because the row that lost its selection must redraw too, not
        // only the clicked one.
        notifyDataSetChanged();
    }
}
