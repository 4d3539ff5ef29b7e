/*
 * Shows attachment thumbnails followed by one trailing slot with a plus icon. The item count is
 * one more than the data. The last position is bound as that slot with the delete icon hidden, and
 * every other row decodes its image and shows the delete icon.
 */
package app.suggestion;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import ui.adapter.BaseRecyclerAdapter;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.body.SuggestSaveAttachRequestBody;

import app.adapter.RecyclerViewHolder;
import app.util2.BitmapUtil;

import java.util.List;

public class AttachUploadAdapter extends BaseRecyclerAdapter<SuggestSaveAttachRequestBody.Attachement> {

    public AttachUploadAdapter(Context context, List<SuggestSaveAttachRequestBody.Attachement> data) {
        super(context, data, R.layout.item_attachment_upload_list);
    }

    @Override
    public int getItemCount() {
        // With an empty list this returns 1, so position 0 is the plus slot.
        return super.getItemCount() + 1;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, SuggestSaveAttachRequestBody.Attachement item, int position) {
        holder.setOnClickListener(R.id.image).setOnClickListener(R.id.delete_img);
        ImageView mImageView = (ImageView) holder.getView(R.id.image);
        if (position == getItemCount() - 1) {
            mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImageView.setImageResource(R.mipmap.ic_plus);
            holder.setVisibility(R.id.delete_img, View.GONE);
        } else {
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image arrives as a Base64 string and is decoded again on every bind.
            Bitmap bitmap = BitmapUtil.decodeBase64(item.getFileStr());
            mImageView.setImageBitmap(bitmap);
            holder.setVisibility(R.id.delete_img, View.VISIBLE);
        }
    }
}
