/*
 * Selectable list item showing a head image, a name, a description, a checkbox image and an icon
 * switched by a code string, and forwarding taps to an OnItemClickListener. onFinishInflate finds
 * the children and attaches click handlers to the checkbox area and the outer item area, and each
 * click passes the tapped view and its id to the listener given through setClicklistener.
 * Selection is only drawn, not stored: setViewSelected and resetSelection change the background
 * and checkbox image, so callers must track which items are chosen.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import image.ImageLoader;

import app.network.config.FileServer;

import app.util2.ImageDecoder;

public class ElectionMultipleItemView extends LinearLayout {

    public ImageView imageView;
    public ImageView electionHeadImg;
    public TextView descriptionView;
    public TextView electionNameView;
    public LinearLayout imageParentView;
    public LinearLayout electionMoreView;
    public ImageView dangyuanIcon;//党员图标
    /**
     * Receives every tap from both click areas; it must be set before the first tap, because
     * ItemClickListener calls it with no null check.
     */
    public OnItemClickListener clickListener;

    public ElectionMultipleItemView(Context context) {
        super(context);
    }

    public ElectionMultipleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectionMultipleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_election_multiple_item through ImageDecoder and casts the result, so that
     * layout's root must be this class.
     */
    public static ElectionMultipleItemView inflate(ViewGroup parent) {
        ElectionMultipleItemView view = (ElectionMultipleItemView) ImageDecoder
                .inflate(parent, R.layout.layout_election_multiple_item);
        return view;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getElectionHeadImg() {
        return electionHeadImg;
    }

    public TextView getElectionName() {
        return electionNameView;
    }
    public TextView getDescriptionView() {
        return descriptionView;
    }

    public void setText(String text) {
        descriptionView.setText(text);
    }
    public void setNameText(String text) {
        electionNameView.setText(text);
    }

    /**
     * Only the exact string "01" shows the icon; null, empty or any other value hides it with
     * GONE, which also removes its layout space.
     */
    public void setDangyuanVisable(String s) {
        if (s != null && "01".equals(s)) {
            dangyuanIcon.setVisibility(View.VISIBLE);
        } else {
            dangyuanIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input returns without touching the image, so a recycled item keeps the head
     * image it showed before. A value containing "http" anywhere is loaded as a full URL; anything
     * else is appended to FileServer.ATTACHMENT.getUrl(), e.g. "img/a.png" loads that base plus
     * "img/a.png". Both branches pass person_head_img_holder to ImageLoader.load.
     */
    public void setHeadImage(String detailsImg) {
        if (detailsImg != null && !"".equals(detailsImg)) {
            if (detailsImg.contains("http")) {
                ImageLoader.load(this.getContext(), detailsImg, electionHeadImg, R.mipmap.person_head_img_holder);
            } else {
                ImageLoader.load(this.getContext(), FileServer.ATTACHMENT.getUrl() + detailsImg,
                        electionHeadImg, R.mipmap.person_head_img_holder);
            }
        }
    }

    public void setViewSelected(boolean selected) {
        // true gives the blue-outline background and a checked box, false the plain background and
        // an unchecked box.
        electionMoreView.setBackgroundResource(selected ? R.drawable.wuye_blue_shape : R.drawable.wuye_shape);
        imageView.setImageResource(selected ? R.mipmap.box_checked : R.mipmap.box_unchecked);
    }

    public void resetSelection() {
        // Unlike setViewSelected(false), this keeps the blue background while showing an unchecked
        // box.
        electionMoreView.setBackgroundResource(R.drawable.wuye_blue_shape);
        imageView.setImageResource(R.mipmap.box_unchecked);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.iv_image);
        imageParentView = (LinearLayout) findViewById(R.id.iv_image_parent);
        descriptionView = (TextView) findViewById(R.id.tv_description);

        electionHeadImg = (ImageView) findViewById(R.id.election_head);
        dangyuanIcon = (ImageView) findViewById(R.id.dangyuan_icon);
        electionMoreView = (LinearLayout) findViewById(R.id.election_more);
        electionNameView = (TextView) findViewById(R.id.election_name);
        // Two separate listener instances are attached; the id passed along lets the listener tell
        // the checkbox area (iv_image_parent) from the whole item (election_more).
        imageParentView.setOnClickListener(new ItemClickListener());
        electionMoreView.setOnClickListener(new ItemClickListener());
    }

    public class ItemClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Forwards the tapped view's own id, so one listener can branch on R.id values.
            int id = view.getId();
            clickListener.onItemClick(view, id);
        }
    }

    public void setClicklistener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int id);
    }

}
