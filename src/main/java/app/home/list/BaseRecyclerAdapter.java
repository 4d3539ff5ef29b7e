/*
 * Leaves binding to the holder: onBindViewHolder only passes the position to the holder's
 * bindView, so each BaseViewHolder2 subclass fetches its own data. Holders are inner classes, so
 * each one needs an adapter instance and uses its mContext for inflating.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate their own row layout and bind themselves by position.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.BaseViewHolder2> extends RecyclerView.Adapter<VH> {

    public final Context mContext;

    public BaseRecyclerAdapter(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindView(position);
    }

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(@LayoutRes int id) {
            // Inflating with a null parent means the root layout params in the row XML are not
            // applied against the RecyclerView.
            this(LayoutInflater.from(mContext).inflate(id, (ViewGroup) null, false));
        }

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }

        public abstract void bindView(int position);
    }
}
