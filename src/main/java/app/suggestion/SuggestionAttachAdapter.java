/*
 * Lists remote attachment images, loading each from the attachment file server with a placeholder
 * resource.
 */
package app.suggestion;

import android.content.Context;

import ui.adapter.BaseRecyclerAdapter;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionAttach;

import app.adapter.RecyclerViewHolder;
import app.network.config.FileServer;

import java.util.List;

public class SuggestionAttachAdapter extends BaseRecyclerAdapter<SuggestionAttach> {

    public SuggestionAttachAdapter(Context context, List<SuggestionAttach> data) {
        super(context, data, R.layout.item_attachment_list);
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, SuggestionAttach item, int position) {
        // The item holds a path relative to the server, so the base URL is prepended by plain
        // concatenation with no separator added.
        String str = FileServer.ATTACHMENT.getUrl() + item.getFileUrl();
        holder.loadImage(R.id.image, str, R.mipmap.img_place_holder);
    }
}
