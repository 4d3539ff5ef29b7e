// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView library): a
// ViewGroup that creates and binds one ViewHolder per adapter item (no recycling) and lays the item
// views out in a list or grid as its LayoutManager says, scrolling along the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /**
     * This stub keeps one holder per adapter item, with its view added, for as long as the
     * adapter's contents last; the library creates holders only for items in or near view and
     * recycles them.
     */
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTempRect = new Rect();
    /** Positions (content coordinates, before margins and decoration offsets) from the last measure. */
    private int[] mCellX = new int[0];
    private int[] mCellY = new int[0];
    private int mContentLength;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- adapter and holders

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        // This stub scrolls with the View's own scrollX/scrollY offset. The library's scrollTo
        // only logs a warning, and it shifts the child views instead, so getScrollX and getScrollY
        // read differently here.
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    /** Drops every holder, then creates and binds one per item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (ViewHolder holder : mHolders) {
            holder.mOwner = null;
            holder.mPosition = NO_POSITION;
        }
        mHolders.clear();
        if (mAdapter != null) {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                // onCreateViewHolder runs again for every item on each rebuild, whether or not the
                // item is in view; the library creates only enough holders to fill the viewport
                // and reuses them from a pool.
                ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
                holder.mOwner = this;
                holder.mPosition = i;
                mHolders.add(holder);
                addView(holder.itemView);
                mAdapter.bindViewHolder(holder, i);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Rebinds the holders in the range, or rebuilds them all if an item's view type changed. */
    @SuppressWarnings("unchecked")
    void rebind(int start, int count) {
        if (mAdapter == null) {
            return;
        }
        if (mHolders.size() != mAdapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = start; i < start + count && i < mHolders.size(); i++) {
            if (i < 0) {
                continue;
            }
            ViewHolder holder = mHolders.get(i);
            // A changed view type at one position rebuilds every holder here, while the library
            // replaces only that item's holder.
            if (holder.mItemViewType != mAdapter.getItemViewType(i)) {
                rebuild();
                return;
            }
            mAdapter.bindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Any position in range gives a holder here, since every item has one; in the library a
     * position outside the laid-out views gives null.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return null;
        }
        return mHolders.get(position);
    }

    // ---------------------------------------------------------------- layout

    private boolean isVertical() {
        return mLayout == null || mLayout.mOrientation == VERTICAL;
    }

    private int spanCount() {
        return mLayout == null ? 1 : Math.max(1, mLayout.getSpanCountInternal());
    }

    private void itemOffsets(View child, Rect out) {
        out.set(0, 0, 0, 0);
        Rect r = mTempRect;
        for (ItemDecoration decor : mItemDecorations) {
            r.set(0, 0, 0, 0);
            decor.getItemOffsets(r, child, this, mState);
            out.left += r.left;
            out.top += r.top;
            out.right += r.right;
            out.bottom += r.bottom;
        }
    }

    /** Child measure spec along the scroll axis, as the library gives it. */
    private static int scrollAxisSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
        int size = Math.max(0, parentSize - padding);
        if (canScroll) {
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            } else if (childDimension == LayoutParams.MATCH_PARENT
                    && (parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY)) {
                return MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return getChildMeasureSpec(MeasureSpec.makeMeasureSpec(parentSize, parentMode), padding, childDimension);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int span = spanCount();
        int n = getChildCount();
        mCellX = new int[n];
        mCellY = new int[n];
        mState.mItemCount = mAdapter != null ? mAdapter.getItemCount() : 0;

        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cellCross = crossAvail / span;
        boolean canScroll = mLayout == null || (vertical ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally());

        int main = 0;
        int maxCross = 0;
        int lineMain = 0;
        int lineCross = 0;
        Rect offsets = new Rect();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            int col = i % span;
            if (col == 0 && i > 0) {
                main += lineMain;
                maxCross = Math.max(maxCross, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
            if (vertical) {
                mCellX[i] = col * cellCross;
                mCellY[i] = main;
            } else {
                mCellX[i] = main;
                mCellY[i] = col * cellCross;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            itemOffsets(child, offsets);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int lm = 0, tm = 0, rm = 0, bm = 0;
            if (p instanceof MarginLayoutParams) {
                MarginLayoutParams mp = (MarginLayoutParams) p;
                lm = mp.leftMargin;
                tm = mp.topMargin;
                rm = mp.rightMargin;
                bm = mp.bottomMargin;
            }
            int extraW = offsets.left + offsets.right + lm + rm;
            int extraH = offsets.top + offsets.bottom + tm + bm;
            int cw, ch;
            if (vertical) {
                cw = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellCross, crossMode), extraW, p.width);
                ch = scrollAxisSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.getMode(heightSpec),
                        mainPadding + extraH, p.height, canScroll);
            } else {
                cw = scrollAxisSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.getMode(widthSpec),
                        mainPadding + extraW, p.width, canScroll);
                ch = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellCross, crossMode), extraH, p.height);
            }
            child.measure(cw, ch);
            int w = child.getMeasuredWidth() + extraW;
            int h = child.getMeasuredHeight() + extraH;
            if (vertical) {
                lineMain = Math.max(lineMain, h);
                lineCross += (span > 1 ? Math.max(w, cellCross) : w);
            } else {
                lineMain = Math.max(lineMain, w);
                lineCross += (span > 1 ? Math.max(h, cellCross) : h);
            }
        }
        main += lineMain;
        maxCross = Math.max(maxCross, lineCross);
        mContentLength = main;

        int mainSize = resolveSize(main + mainPadding, mainSpec);
        int crossSize = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : resolveSize(maxCross + crossPadding, crossSpec);
        if (vertical) {
            setMeasuredDimension(crossSize, mainSize);
        } else {
            setMeasuredDimension(mainSize, crossSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount() && i < mCellX.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            itemOffsets(child, offsets);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int lm = 0, tm = 0;
            if (p instanceof MarginLayoutParams) {
                lm = ((MarginLayoutParams) p).leftMargin;
                tm = ((MarginLayoutParams) p).topMargin;
            }
            int left = getPaddingLeft() + mCellX[i] + offsets.left + lm;
            int top = getPaddingTop() + mCellY[i] + offsets.top + tm;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (isVertical()) {
            scrollTo(0, clamp(getScrollY()));
        } else {
            scrollTo(clamp(getScrollX()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---------------------------------------------------------------- scrolling

    private int maxScroll() {
        int viewport = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentLength - viewport);
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(maxScroll(), offset));
    }

    private boolean canScrollAlongAxis() {
        if (mLayout == null) {
            return false;
        }
        return isVertical() ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVertical() ? Math.max(mContentLength, computeVerticalScrollExtent()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return isVertical() ? Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()) : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVertical() ? super.computeHorizontalScrollRange() : Math.max(mContentLength, computeHorizontalScrollExtent());
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return isVertical() ? super.computeHorizontalScrollExtent() : Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !isVertical() || !mLayout.canScrollVertically()) {
            return false;
        }
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || isVertical() || !mLayout.canScrollHorizontally()) {
            return false;
        }
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll();
    }

    private boolean canMove(float delta) {
        // delta > 0: the finger moves down/right, so the content scrolls back towards the start
        return isVertical() ? canScrollVertically(delta > 0 ? -1 : 1) : canScrollHorizontally(delta > 0 ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canScrollAlongAxis()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mDragging = !mScroller.isFinished();
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE: {
                float d = isVertical() ? e.getY() - mDownY : e.getX() - mDownX;
                float other = isVertical() ? e.getX() - mDownX : e.getY() - mDownY;
                // This stub takes over the gesture only when the move along the scroll axis passes
                // the touch slop, outweighs the move across it and can still scroll that way. The
                // library intercepts once the slop is passed along any axis its layout manager can
                // scroll.
                if (!mDragging && Math.abs(d) > mTouchSlop && Math.abs(d) > Math.abs(other) && canMove(d)) {
                    mDragging = true;
                    mLastX = e.getX();
                    mLastY = e.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canScrollAlongAxis()) {
            return super.onTouchEvent(e);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                mScroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float d = isVertical() ? e.getY() - mLastY : e.getX() - mLastX;
                float total = isVertical() ? e.getY() - mDownY : e.getX() - mDownX;
                // At either end of the content no drag starts here and no edge effect is drawn;
                // the library still starts dragging and, in the default over-scroll mode, draws an
                // edge glow.
                if (!mDragging && Math.abs(total) > mTouchSlop && canMove(total)) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    if (isVertical()) {
                        scrollTo(0, clamp(getScrollY() - (int) d));
                    } else {
                        scrollTo(clamp(getScrollX() - (int) d), 0);
                    }
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float v = isVertical() ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity();
                    if (Math.abs(v) > mMinFlingVelocity) {
                        if (isVertical()) {
                            mScroller.fling(0, getScrollY(), 0, (int) -v, 0, 0, 0, maxScroll());
                        } else {
                            mScroller.fling(getScrollX(), 0, (int) -v, 0, 0, maxScroll(), 0, 0);
                        }
                        postInvalidateOnAnimation();
                    }
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (isVertical()) {
                scrollTo(0, clamp(mScroller.getCurrY()));
            } else {
                scrollTo(clamp(mScroller.getCurrX()), 0);
            }
            postInvalidateOnAnimation();
        }
    }

    // ---------------------------------------------------------------- nested types

    public static class State {
        int mItemCount;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Places the items: an orientation, and (for grids) a number of spans across it. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;

        int getSpanCountInternal() {
            return 1;
        }

        public boolean canScrollVertically() {
            return mOrientation == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return mOrientation == HORIZONTAL;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.rebind(positionStart, itemCount);
            }
        }

        /**
         * Inserts and removals rebuild every holder here, so no change animation runs and holders
         * kept from before are left at NO_POSITION; the library keeps the existing holders and
         * shifts their positions.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }
}
