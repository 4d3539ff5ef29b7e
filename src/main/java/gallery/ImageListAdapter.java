package gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Full-screen viewer over a list of pictures, opened at one of them. How a picture is loaded and
 * what caption it gets is left to the ImageBinder. A tap on the left third goes back, on the right
 * third goes on, in the middle closes the viewer.
 */
public class ImageListAdapter<T> {

    public interface ImageBinder<T> {
        void bindImage(T item, ImageView imageView);

        /** Caption of the picture at position; null shows "position/count". */
        String getTitle(T item, int position);
    }

    private final Context context;
    private final List<T> items;
    private final ImageBinder<T> binder;
    private int index;

    public ImageListAdapter(Context context, List<T> items, ImageBinder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    /** A picture of the list was tapped: open the viewer there. */
    public void onItemClick(int position) {
        show(position);
    }

    public void show(int position) {
        if (items == null || items.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(position, items.size() - 1));
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setPadding(24, 24, 24, 48);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        bind(imageView, caption);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                float third = v.getWidth() / 3f;
                if (event.getX() < third && index > 0) {
                    index--;
                    bind(imageView, caption);
                } else if (event.getX() > 2 * third && index < items.size() - 1) {
                    index++;
                    bind(imageView, caption);
                } else if (event.getX() >= third && event.getX() <= 2 * third) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void bind(ImageView imageView, TextView caption) {
        T item = items.get(index);
        binder.bindImage(item, imageView);
        String title = binder.getTitle(item, index);
        caption.setText(title != null ? title : (index + 1) + "/" + items.size());
    }
}
