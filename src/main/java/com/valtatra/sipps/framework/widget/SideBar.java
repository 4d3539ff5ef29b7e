/*
 * Paints a vertical strip of index letters and turns touches on it into list scrolling: the
 * touched letter is highlighted, shown in a separate hint TextView and passed to a SectionIndexer,
 * whose returned position becomes the ListView selection. setLetters, setListView and setTextView
 * must all be called before the first touch, and the constructors need an Activity as Context for
 * the screen-size lookup. onDraw computes cellHeight, and onTouchEvent reuses it to map a touch's
 * y position back to a letter.
 */
package com.valtatra.sipps.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * 右边自定义的选择字母侧边栏
 */
public class SideBar extends View {

    private ListView listView;
    private TextView hintView;
    private Paint paint = new Paint();
    private SectionIndexer indexer = null;
    private char[] letters;
    public int cellHeight = 0;
    public boolean touching = false;
    public int selectedIndex = -1;//选择的索引
    private int screenHeight = 0;
    private int screenWidth = 0;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScreenSize(context);
    }

    public SideBar(Context context) {
        super(context);
        initScreenSize(context);
    }

    public void setLetters(char[] letters) {
        this.letters = letters;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (touching) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }

        int center = getMeasuredWidth() / 2;
        int normalB = getHeight();
        // Each row is one twenty-sixth of the height whatever the letter count, and the letters
        // are centred vertically as a block: with height 520 and 10 letters, cellHeight is 20, the
        // block starts at (520 - 200) / 2 = 160 and the baselines fall at 180, 200 … 360.
        cellHeight = normalB / 26;

        if (letters != null) {
            for (int i = 0; i < letters.length; i++) {
                paint.setColor(0xFF595C61);//设置每一个字母出现的颜色
                // The screen size in pixels, read once at construction, chooses between the two
                // text sizes.
                if (screenHeight > 900 && screenWidth > 600) {
                    paint.setTextSize(30);//设置字母的大小
                } else {
                    paint.setTextSize(16);
                }
                paint.setTextAlign(Paint.Align.CENTER);
                if (i == selectedIndex) {
                    paint.setColor(Color.parseColor("#3399ff"));//设置当前被按下的字母
                    paint.setFakeBoldText(true);
                }
                int Y = ((normalB - letters.length * cellHeight) / 2) + cellHeight * (i + 1);//设置每一个字母之间的距离
                canvas.drawText(String.valueOf(letters[i]), (float) center, Y,//这个就是利用canvas的drawText做出来的效果
                        paint);
                // reset clears the highlight colour and bold so they do not carry over to the next
                // letter.
                paint.reset();// 重置画笔
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (letters != null) {
            int index = 0;
            int y = (int) event.getY();
            int normalB = getHeight();
            //根据触摸位置计算对应的字母索引
            index = ((y - ((normalB - letters.length * cellHeight) / 2)) / cellHeight);
            if (index >= letters.length) {
                index = letters.length - 1;
            } else if (index < 0) {
                index = 0;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN ||//按下事件
                    event.getAction() == MotionEvent.ACTION_MOVE) {//移动事件
                touching = true;
                selectedIndex = index;//在这个position表示SectionIndexer中的索引，索引->对应内容和字母，判断内容
                invalidate();

                hintView.setVisibility(View.VISIBLE);//设置字母弹出框的可见性和内容
                hintView.setText(letters[index] + "");//设置显示在字母提示框里面的值

                if (indexer == null) {//未设置SectionIndexer时从列表的adapter获取
                    indexer = (SectionIndexer) listView.getAdapter();
                }

                //点击哪一个，就对应滚到到哪一个索引的开始，
                //通过indexer.getPositionForSection这个方法来绑定这两者
                int position = indexer.getPositionForSection(letters[index]);
                // With no matching section the list does not move, but the touch is still
                // consumed.
                if (position == -1) {//没有对应的分组情况
                    return true;
                } else {
                    listView.setSelection(position);//点击后改变在布局中的选择位置
                }
            } else {
                // Any other action, such as ACTION_UP or ACTION_CANCEL, clears the highlight and
                // hides the hint.
                touching = false;//点击为非
                selectedIndex = -1;// 抬起事件
                hintView.setVisibility(View.INVISIBLE);
                invalidate();
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    public void setListView(ListView _list) {
        listView = _list;
        // The adapter must implement SectionIndexer; it is cast here, and cast again lazily in
        // onTouchEvent if indexer is still null.
        indexer = (SectionIndexer) _list.getAdapter();
    }

    public void setTextView(TextView view) {
        hintView = view;
    }

    private void initScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }
}
