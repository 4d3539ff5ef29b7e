/*
 * Lists top-level proposal types with a check icon per row, and highlights the background of items
 * in the selected set.
 */
package app.suggestion;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionType;

import app.adapter.InflatedViewHolder;

import ui.adapter.SelectableListAdapter;

import java.util.List;

public class SuggestionTypeAdapter extends SelectableListAdapter<SuggestionType> {

    public SuggestionTypeAdapter(Context context, List<SuggestionType> data) {
        super(context, data, R.layout.item_suggestontype_list);
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, SuggestionType item, int position) {
        holder.setText(R.id.title_txt, item.getItemName())
                .setOnClickListener(R.id.select_img);

        // Both branches set the icon and the background, so recycled rows drop stale highlighting.
        if (isItemSelected(item)) {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_login_checked)
                    .setBackgroundResource(R.id.root_layout, R.color.color_bg_not_read_new);
        } else {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_login_unchecked)
                    .setBackgroundResource(R.id.root_layout, android.R.color.white);
        }
    }

    @Override
    public int getSelectionMode() {
        // Returns 1, unlike the sub-type adapter's 0. Toggling is inherited, since this class does
        // not override toggleItem.
        return 1;
    }
}
