/*
 * Binds each Policy into an item_policy_list row and fills its text fields. A thumbnail is loaded
 * with a placeholder, and the attachment link and its dash line are shown only when the policy has
 * files. Taps open either the related-files screen or a full image viewer through ImageLoader.
 */
package app.home.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.Policy;
import com.valtatra.sipps.business.vote.activity.PolicyAnnouncementsRelatedActivity;

import app.adapter.RecyclerViewHolder;
import app.network.config.FileServer;
import image.ImageLoader;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class PolicyAdapter extends BaseRecyclerAdapter<Policy> {


    public PolicyAdapter(Context context, List<Policy> dataArray) {
        super(context, dataArray, R.layout.item_policy_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder vh, Policy item, int position) {

        // point_view is hidden on every row, whatever the item holds.
        vh.setText(R.id.type_txt, item.getNoticeType())
                .setText(R.id.theme_txt, item.getNoticeTheme())
                .setText(R.id.time_txt, item.getNoticeDate())
                .setText(R.id.source_txt, item.getCompanyName())
                .setVisibility(R.id.point_view, View.GONE);

        // The image view id is the app's own R.id.image, so the row layout must use
        // that id.
        ImageView rImage = (ImageView) vh.getView(R.id.image);
        View view = vh.getView(R.id.line_dash);
        TextView textView = (TextView) vh.getView(R.id.check_isvisable);

        // A null or empty picture URL is passed on as null, so the placeholder mipmap shows
        // instead.
        if (item.getPictureUrl() != null && !"".equals(item.getPictureUrl())) {
            vh.loadImage(R.id.image, item.getPictureUrl(), 0,true, R.mipmap.ic_house_img_item);
        } else {
            vh.loadImage(R.id.image, null, 0, true, R.mipmap.ic_house_img_item);
        }

        // The else branch resets visibility because a recycled row may still be VISIBLE from an
        // earlier item.
        if (item.getFileList() != null && item.getFileList().size() > 0) {
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row always acts on its current
        // item.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyAnnouncementsRelatedActivity.start(context, item);
            }
        });

        rImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getPictureUrl() != null && !"".equals(item.getPictureUrl())) {
                    // Values containing "http" are used as full URLs. Any other value is treated
                    // as relative and gets the attachment server base in front, so "/f/a.jpg"
                    // becomes the ATTACHMENT URL followed by "/f/a.jpg".
                    if (item.getPictureUrl().contains("http")) {
                        ImageLoader.getInstance().setContext(context).setIndex(0).setPlaceholder(R.mipmap.ic_house_img_item)
                            .setImageUrl(item.getPictureUrl()).start();
                    } else {
                        ImageLoader.getInstance().setContext(context).setIndex(0).setPlaceholder(R.mipmap.ic_house_img_item)
                            .setImageUrl(FileServer.ATTACHMENT.getUrl() + item.getPictureUrl()).start();
                    }
                } else {
                    // With no picture the viewer still opens, given an empty URL and the same
                    // placeholder.
                    ImageLoader.getInstance().setContext(context).setIndex(0).setPlaceholder(R.mipmap.ic_house_img_item)
                        .setImageUrl("").start();
                }

            }
        });

    }

}
