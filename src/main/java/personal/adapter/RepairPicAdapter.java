/*
 * Shows repair photos in two modes. In mode 0, each item is appended to baseUrl and shown
 * read-only. In any other mode, each item is loaded as a direct image path with a delete icon, and
 * the literal "btn" item shows the add-photo button instead of a photo. Photo taps go to
 * itemClickListener, and add and delete taps go to picActionListener, each with the position
 * captured at bind time.
 */
package personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valtatra.sipps.R;

import app.adapter.RecyclerViewHolder;
import app.network.config.AppEnvironment;
import app.util2.UiUtil;
import image.ImageLoader;
import gallery.ImageListAdapter;
import ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public class RepairPicAdapter extends BaseRecyclerAdapter<String> {

    /**
     * 显示模式 0 显示 其它 可编辑
     */
    public int displayMode;

    /**
     * Mode 0 items are appended to this prefix. It is built once, when the adapter is created,
     * from the PRODUCT environment's API base URL.
     */
    public String baseUrl = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    public ImageListAdapter itemClickListener;
    public PicActionListener picActionListener;

    public RepairPicAdapter(Context context, List<String> list, int mode) {
        super(context, list, R.layout.item_person_repair_pic);
        displayMode = mode;
    }

    /**
     * 图片点击事件
     */
    public void setItemClickListener(ImageListAdapter clickListener2) {
        // A null argument is ignored and any earlier listener is kept; setPicActionListener has no
        // such check.
        if (clickListener2 != null) {
            itemClickListener = clickListener2;
        }
    }

    public void setPicActionListener(PicActionListener picActionListener) {
        this.picActionListener = picActionListener;
    }


    @Override
    public void bindViewHolder(final RecyclerViewHolder holder, String item, final int position) {
        ImageView photoView = (ImageView) holder.getView(R.id.person_repair_img);
        ImageView closeView = (ImageView) holder.getView(R.id.person_repair_close);
        View frameView = holder.getView(R.id.frame);
        View addBtn = holder.getView(R.id.pzBtn);
        // In mode 0, every item, whatever its value, is loaded as baseUrl plus the item, with
        // UiUtil.dpToPx(6) and the house mipmap passed to ImageLoader; the add button and the
        // delete icon are hidden.
        if (displayMode == 0) {
            addBtn.setVisibility(View.GONE);
            frameView.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
            ImageLoader.load(context, baseUrl + item, photoView, UiUtil.dpToPx(6), false, R.mipmap.ic_house_img_item);
        } else {
            //可编辑
            if ("btn".equals(item)) {    //添加照片按钮
                frameView.setVisibility(View.GONE);
                addBtn.setVisibility(View.VISIBLE);
            } else {
                frameView.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.GONE);
                ImageLoader.load(context, item, photoView, UiUtil.dpToPx(6), false, R.mipmap.ic_house_img_item);
            }
        }
        // Listeners are set on every bind and check for null at tap time, so listeners attached
        // after binding still receive taps; the position passed is the one captured when the row
        // was bound.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picActionListener != null) {
                    picActionListener.onAddPhotoClick();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picActionListener != null) {
                    picActionListener.onDeleteClick(position);
                }
            }
        });
    }

    /**
     * Only stores the mode and does not rebind; rows show the new mode on their next bind.
     */
    public void setDisplayMode(Integer mode) {
        this.displayMode = mode;
    }

    /**
     * Callbacks for the editable mode: onAddPhotoClick comes from the add button, and
     * onDeleteClick comes from the delete icon with the bound position.
     */
    public interface PicActionListener {
        void onAddPhotoClick();

        void onDeleteClick(int position);
    }
}
