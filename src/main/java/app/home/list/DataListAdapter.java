/*
 * Keeps a list of items for a RecyclerView adapter and pairs each change to that list with the
 * matching notify call. This lets the view animate single inserts, appended ranges, removals and
 * updates instead of rebinding everything. The list starts null, and getItemCount reports zero
 * until setData or an add creates or supplies it. Alongside the data it carries a free tag, a
 * has-more flag and an integer state for callers to read back; the adapter itself does not act on
 * any of them.
 */
package app.home.list;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于BaseRecyclerAdapter支持数据改变的抽象类
 */
public abstract class DataListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2> {

    /**数据集合对象*/
    public List<T> mData;
    /**是否还有更多*/
    public boolean mHasMore;
    /**标签*/
    public Object mTag;
    /**状态*/
    public int mState = 1;

    public DataListAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 绑定一个数组
     * @param data 数组
     */
    public void setData(@Nullable List<T> data) {
        // The caller's list is stored as is, so later adds and removes through this adapter change
        // that same list object.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 添加一个元素
     * @param data 需要添加的元素
     */
    public void addItem(@NonNull T data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Appending goes through insertItem with an index equal to the size, so it always takes
        // the append branch.
        insertItem(mData.size(), data);
    }

    /**
     * 添加一堆元素
     * @param data 需要添加的集合
     */
    public void addAll(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // An empty current list is replaced by the incoming one with a full refresh rather than a
        // range insert.
        if (mData == null||mData.size()==0) {
            setData(data);
            return;
        }
        mData.addAll(data);
        // The start index is the old size: with 5 items after adding 2, the call is
        // notifyItemRangeInserted(3, 2).
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    public void setTag(@NonNull Object tag) {
        mTag = tag;
    }

    /**
     * 清空所有数据
     */
    public void clearData() {
        if (mData == null || mData.size() == 0) return;
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 在指定位置添加一个元素
     * @param position 位置
     * @param data 元素数据
     */
    public void insertItem(@IntRange(from = 0) int position, @NonNull T data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Any position at or past the end appends instead. For example, with size 3 and position
        // 10 the item goes to index 3 and index 3 is notified, so the notified index is always a
        // real one.
        if (position < mData.size()) {
            mData.add(position, data);
        } else {
            mData.add(data);
            position = mData.size() - 1;
        }
        notifyItemInserted(position);
    }

    /**
     * 删除一个元素
     * @param data 元素数据
     */
    public void removeObject(@NonNull T data) {
        // Expects data to be bound already, since mData is used without a null check. The first
        // match by equals is removed, and nothing happens when there is no match.
        int index = mData.indexOf(data);
        if (index != -1) {
            removeItem(index);
        }
    }

    /**
     * 删除一个位置的元素
     * @param position 位置
     */
    public void removeItem(@IntRange(from = 0) int position) {
        // position must be within the list, otherwise remove throws before any notify is sent.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 获取数据的长度
     * @return 数据的长度
     */
    public int getDataSize() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 获取当前的状态
     * @return 当前的状态
     */
    public int getState() {
        return mState;
    }

    /**
     * 获取之前设置的TAG标识
     * @return 设置的TAG标识
     */
    @Nullable
    public Object getTag() {
        return mTag;
    }

    /**
     * 获取绑定好得数据数组
     * @return 数据数组
     */
    @Nullable
    public List<T> getData() {
        return mData;
    }

    /**
     * 设置一个位置的数据
     * @param position 位置
     * @param data 数据
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T data) {
        if(mData==null) mData=new ArrayList<>();
        mData.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 获取一个位置的数据
     * @param position 位置
     * @return 指定位置的数据
     */
    public T getItem(@IntRange(from = 0) int position) {
        return mData.get(position);
    }

    public void setState(@IntRange(from = 0) int state) {
        mState = state;
    }

    /**
     * 设置是否还有更多的状态
     * @param hasMore 是否还有更多
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * 获取是否还有更多的状态
     * @return hasMore 是否还有更多
     */
    public boolean isHasMore() {
        return mHasMore;
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public final class ItemHolder extends BaseViewHolder2 {

        public ItemHolder(@LayoutRes int id) {
            super(id);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(int position) {
        }
    }

}
