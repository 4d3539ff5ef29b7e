/*
 * Binds each suggestion row: name, project name, a start-to-end date range, a picture, and a state
 * icon that ResponseStatus picks from the item's detail state.
 */
package app.suggestion;

import android.content.Context;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionItem;

import app.adapter.InflatedViewHolder;
import app.apply.status.ResponseStatus;
import app.util2.DateUtils;

import ui.adapter.BaseListAdapter;

import java.util.List;

public class SuggestionItemAdapter extends BaseListAdapter<SuggestionItem> {

    public SuggestionItemAdapter(Context context, List<SuggestionItem> data) {
        super(context, data, R.layout.item_suggestion_list);
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, SuggestionItem item, int position) {
        // Each date goes through DateUtils.formatDate with the patterns yyyy/MM/dd HH:mm:ss and
        // yyyy.MM.dd, and the two results are joined by " - ". The start date is formatted
        // unconditionally here, unlike in SuggestionItemDetailAdapter.
        holder.setText(R.id.title_txt, item.getItemName())
                .setText(R.id.community_name_txt, item.getProjectName())
                .setText(R.id.time_txt, DateUtils.formatDate(item.getStartDate(),
                        "yyyy/MM/dd HH:mm:ss",
                        "yyyy.MM.dd") + " - " + DateUtils.formatDate(item.getEndDate(),
                        "yyyy/MM/dd HH:mm:ss",
                        "yyyy.MM.dd"))
                .loadImage(R.id.icon_img, item.getPictureUrl(), 0, true, R.mipmap.ic_house_img_item)
                .setImageResource(R.id.state_img, ResponseStatus.getIcon(item.getDtlState()));
    }
}
