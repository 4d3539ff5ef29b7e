/*
 * Binds the same row layout as SuggestionItemAdapter, but picks the state icon through ApplyStatus
 * and tolerates a missing start date. The time field first gets only the end date. It is then
 * overwritten with the full range when a start date exists.
 */
package app.suggestion;

import android.content.Context;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionItem;

import app.adapter.InflatedViewHolder;
import app.apply.status.ApplyStatus;
import app.util2.DateUtils;

import ui.adapter.BaseListAdapter;

import java.util.List;

public class SuggestionItemDetailAdapter extends BaseListAdapter<SuggestionItem> {

    public SuggestionItemDetailAdapter(Context context, List<SuggestionItem> data) {
        super(context, data, R.layout.item_suggestion_list);
    }

    @Override
    public void bindViewHolder(InflatedViewHolder holder, SuggestionItem item, int position) {
        // This time text is provisional: it stays only when the start date is null or empty.
        holder.setText(R.id.title_txt, item.getItemName())
                .setText(R.id.community_name_txt, item.getProjectName())
                .setText(R.id.time_txt,
                        DateUtils.formatDate(item.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd"))
                .loadImage(R.id.icon_img, item.getPictureUrl(), 0, true, R.mipmap.ic_house_img_item)
                .setImageResource(R.id.state_img, ApplyStatus.getIcon(item.getDtlState()));
        TextView timeTxt = (TextView) holder.getView(R.id.time_txt);
        // Both null and the empty string count as no start date, which leaves the end-date-only
        // text in place.
        if (null != item.getStartDate() && !"".equals(item.getStartDate())) {
            String str = DateUtils.formatDate(item.getStartDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd") + " - " +
                    DateUtils.formatDate(item.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd");
            timeTxt.setText(str);
        }
    }
}
