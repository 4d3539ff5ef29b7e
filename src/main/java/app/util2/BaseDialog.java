/*
 * A Dialog that inflates one layout up front, finds its child views through a per-id cache, and
 * sends clicks on chosen ids to one shared listener. Callers build it with the layout constructor,
 * then use setClickListener or setClickableIds and the text helpers; onCreate installs the
 * inflated view and sizes the window. The context-only constructor leaves contentView unset, so it
 * must be assigned before any lookup or onCreate.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog {

    public Context context;

    /**
     * 当前布局
     */
    public View contentView;
    /**
     * 当前控件缓存
     */
    public SparseArray<View> viewCache;
    /**
     * Read when a click happens, not when it is bound, so replacing it later redirects clicks on
     * views that are already bound.
     */
    public OnViewClickListener listener;

    public interface OnViewClickListener {

        void onViewClick(View v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Width fills the parent and height wraps the content, replacing the window size the theme
        // would give.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }


    /**
     * @param style              主题
     */
    public BaseDialog(Context context, int style, int layout) {
        super(context, style);
        this.context = context;
        viewCache = new SparseArray<View>();
        // Inflated without a parent, so the root's layout params are not applied; onCreate sets
        // the window size instead.
        contentView = LayoutInflater.from(context).inflate(layout, null);
    }

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        viewCache = new SparseArray<View>();
    }


    /**
     * 设置需要监听的控件
     */
    public void setClickableIds(int[] ids) {
        // A null or empty array binds nothing.
        if (ids == null || ids.length <= 0) {
            return;
        }
        for (int i = 0; i < ids.length; i++) {
            bindClick(ids[i]);
        }
    }

    /**
     * 为点击绑定事件
     */
    private void bindClick(int id) {
        View v = findView(id);
        // Every id must exist in contentView, because the view that findView returns is used
        // without a null check.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onViewClick(view);
                }
            }
        });
    }

    /**
     * Returns this so text setters can be chained.
     */
    public BaseDialog setText7(int id, String content) {
        TextView v = findView(id);
        v.setText(content);
        return this;
    }

    public BaseDialog setEditText(int id, String content) {
        EditText v = findView(id);
        v.setText(content);
        return this;
    }

    public String getTextOf(int id) {
        TextView v = findView(id);
        return v.getText().toString();
    }

    public String getEditText(int id) {
        EditText v = findView(id);
        return v.getText().toString();
    }

    /**
     * 设置监听器
     */
    public void setClickListener(OnViewClickListener listener,
                                    int[] clickableIds) {
        this.listener = listener;
        setClickableIds(clickableIds);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resId) {
        View v = viewCache.get(resId);
        // On a miss the id is looked up in contentView and the result is cached; a cached null
        // looks the same as a miss, so it is looked up again next time.
        if (v == null) {
            v = contentView.findViewById(resId);
            viewCache.put(resId, v);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns it.
        return (T) v;
    }

}
