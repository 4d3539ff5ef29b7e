package ui.pager2;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.HintView;
import com.jude.rollviewpager.RollPagerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Makes a RollPagerView loop without end. It reports Integer.MAX_VALUE pages and maps each page to
 * one of getRealCount real items with a modulo. Views are cached per real index and reused once
 * detached. When an observer is registered or the data changes, and the pager sits on item 0, its
 * current item is moved near the middle by reflection so the user can swipe both ways.
 * LoopHintDelegate turns loop positions back into real indexes for the hint view.
 */
public abstract class RollPagerAdapter extends PagerAdapter {

    public RollPagerView rollPagerView;
    /**
     * A cache of views keyed by the real index in each view's Integer tag; notifyDataSetChanged
     * empties it.
     */
    public ArrayList<View> views = new ArrayList<>();

    public RollPagerAdapter(RollPagerView view) {
        this.rollPagerView = view;
        // The delegate is installed at construction so hint updates use real indexes from the
        // start.
        this.rollPagerView.setHintViewDelegate(new LoopHintDelegate());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Every observer registration also tries to recenter; moveToLoopCenter does nothing unless
        // the current item is 0.
        moveToLoopCenter();
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing and recentering happen before super notifies observers, so anything reacting to
        // the change reads the new current item and cannot reuse old views.
        views.clear();
        moveToLoopCenter();
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the loop position to a real index. With a real count of 3, position 1073741823 maps
        // to index 0. A count of 0 would throw ArithmeticException, but getCount then reports no
        // pages.
        View view = getOrCreateView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    /**
     * A view is reused only when its tag matches and it has been removed from its parent. With a
     * small real count, several attached loop pages can share one index, and each gets its own
     * cached view.
     */
    private View getOrCreateView(ViewGroup container, int position) {
        for (View view : views) {
            int tag = (int) view.getTag();
            if (tag == position && view.getParent() == null) {
                return view;
            }
        }
        View view = createView(container, position);
        view.setTag(position);
        views.add(view);
        return view;
    }

    /**
     * Final, so subclasses give their size through getRealCount instead. A count of zero or less
     * is passed through, so an empty adapter shows no pages.
     */
    @Deprecated
    @Override
    public final int getCount() {
        // 设置成最大，使用户看不到边界
        if (getRealCount() <= 0) {
            return getRealCount();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract int getRealCount();

    public abstract View createView(ViewGroup container, int position);

    /**
     * Recenters only while the current item is 0 and there is data, so a page the user has already
     * scrolled to is kept.
     */
    private void moveToLoopCenter() {
        // 移动到首次展示的位置
        ViewPager viewPager = rollPagerView.getViewPager();
        if (viewPager.getCurrentItem() == 0 && getRealCount() > 0) {
            int position = Integer.MAX_VALUE / 2;
            // Rounds down to a multiple of the real count so the first page shown is index 0. With
            // 4 items: 1073741823 % 4 = 3, giving 1073741820.
            position = position - position % getRealCount();
            setViewPagerCurrentItem(position);
        }
    }

    /**
     * 通过反射直接设置RollPagerView中ViewPager的当前页位置
     */
    private void setViewPagerCurrentItem(int position) {
        try {
            // This writes the ViewPager field mCurItem directly, so no ViewPager method runs. On
            // failure the stack trace is printed and the current item is left unchanged.
            Field mCurItem = ViewPager.class.getDeclaredField("mCurItem");
            // Without setAccessible, set would fail the access check on a non-public field.
            mCurItem.setAccessible(true);
            mCurItem.set(rollPagerView.getViewPager(), position);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public class LoopHintDelegate implements RollPagerView.HintViewDelegate {

        @Override
        public void setCurrentPosition(int selectedPosition, HintView listener) {
            // The count check guards the modulo against a zero real count.
            if (listener != null && getRealCount() > 0)
                listener.setCurrent(selectedPosition % getRealCount());
        }

        @Override
        public void initView(int currentPosition, int offset, HintView listener) {
            // The hint is sized by the real item count, not the loop page count.
            if (listener != null)
                listener.initView(getRealCount(), offset);
        }
    }
}
