/*
 * Draws a fixed-length PIN field on top of an EditText: the view width is split into maxLength
 * equal cells, and onDraw paints either boxes with a highlighted current cell or per-cell
 * underlines, then either the typed characters or dots centred in the filled cells. Cell geometry
 * is cached in onSizeChanged and recomputed by setMaxCount, while onTextChanged updates the input
 * length and cursor cell before redrawing. When the text reaches maxLength the PasswordListener is
 * told, either directly or, in confirm mode, through a first entry, an automatic clear and a
 * second entry compared with the first.
 */
package com.valtatra.sipps.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.valtatra.sipps.R;

/**
 * @用途：自定义密码框
 */

public class PasswordView extends AppCompatEditText {
    private int viewWidth;//view控件的宽度
    private int viewHeight;//view的高度
    //密码指示点相关属性设置
    private int indicatorStyle;//指示器风格
    private int dotRadius = 10;//password as dot的半径
    private Paint dotPaint;//dot paint
    private int inputLength = 0;//数字长度
    //密码框相关属性设置
    private int maxLength = 6;//最大输入长度
    private int cursorPosition;//输入光标位置
    private int cellWidth;//每一块宽度
    /***边框风格相关属性设置***/
    private int dotColor = Color.BLACK;//指示点颜色，默认黑色
    private int lineColor = Color.GRAY;//下划线默认灰色
    private int lineWidth = 5;//下划线宽度
    private int borderColor = Color.GRAY;//密码框线条颜色
    private int dividerWidth = 2;//分割线宽
    private int frameStyle;
    private int boxColor = Color.GRAY;//密码输入框颜色
    private int focusColor = Color.BLUE;//聚焦颜色
    private Paint dividerPaint;//画笔
    private Paint underlinePaint;//下划线画笔
    private Paint borderPaint;//密码框画笔
    private int cornerRadius = 0;//圆角
    private RectF cellRect = new RectF();//矩形
    private RectF fullRect = new RectF();//矩形
    private int dividerLength;//下划线长度
    private float dividerX;//下划线中心x坐标
    private boolean confirmMode = false;//密码二次确认模式
    private String firstPassword = null;//第一次输入的密码
    private PasswordListener listener;//密码输入监听接口
    private float textSize;//密码大小
    private int textColor;//密码颜色
    private Paint textPaint;//显示密码的画笔
    private Context context;
    //风格取值
    public static final int STYLE_BOX = 0;
    public static final int STYLE_LINE = 1;
    //每小格的一半宽
    private float halfCell;
    private float centerY;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before the paints are built because the paints take their colours
        // and widths from them, and the length filter comes last so it uses the maxLength read
        // from XML.
        initAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT); // 背景透明
        setCursorVisible(false); // 隐藏光标
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//设置输入长度
    }

    /**
     * Attributes are read by position within R.styleable.PasswordView, each falling back to the
     * field's current value; textSize falls back to 14 raw pixels and indicatorStyle to
     * STYLE_LINE, which onDraw renders as dots.
     */
    private void initAttributes(AttributeSet attrs) {
        //get attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        //最大长度
        maxLength = typedArray.getInt(8, maxLength);
        //指示点颜色
        dotColor = typedArray.getColor(3, dotColor);
        //下划线颜色
        lineColor = typedArray.getColor(1, lineColor);
        //下划线宽度
        lineWidth = typedArray.getDimensionPixelSize(2, lineWidth);
        dotRadius = typedArray.getDimensionPixelOffset(9, dotRadius);
        //分隔小格风格
        dividerWidth = typedArray.getDimensionPixelSize(6, dividerWidth);
        boxColor = typedArray.getColor(5, boxColor);
        //设置边框风格
        frameStyle = typedArray.getInt(0, frameStyle);
        //边框圆角弧度
        cornerRadius = typedArray.getDimensionPixelOffset(10, cornerRadius);
        //聚焦时颜色
        focusColor = typedArray.getColor(7, focusColor);
        //二次确认模式
        confirmMode = typedArray.getBoolean(4, false);
        //密码大小
        textSize = typedArray.getDimensionPixelSize(12, 14);
        textColor = typedArray.getColor(11, Color.BLACK);
        //指示器风格
        indicatorStyle = typedArray.getInt(13, STYLE_LINE);
        typedArray.recycle();
    }

    private void initPaints() {
        //dot paint
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        //下划线
        underlinePaint = createPaint(lineWidth, Paint.Style.FILL, lineColor);
        //控件边框
        borderPaint = createPaint(3, Paint.Style.STROKE, boxColor);
        //小格分隔线
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, boxColor);
        //明文密码
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 防止点击光标变化
     *
     * @param selStart 光标开始位置
     * @param selEnd   光标结束位置
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Whenever the caret collapses, as after a tap, it is moved back to the end of the text,
        // so characters are always appended and the focus cell tracks the end; a selected range is
        // left alone.
        if (selStart == selEnd)
            setSelection(getText().length());
    }

    /**
     * 绘制每一格的下划线
     *
     * @param canvas
     */
    private void drawDividers(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Each underline is centred on its cell along the bottom edge: for a 600-pixel width
            // and six cells, halfCell is 50, centres fall at 50, 150 … 550, dividerLength is 75,
            // and the first line runs from 13 to 87 because dividerLength / 2 is the integer 37.
            dividerX = halfCell + 2 * i * halfCell;
            canvas.drawLine(dividerX - dividerLength / 2, viewHeight, dividerX + dividerLength / 2, viewHeight,
                    underlinePaint);
        }
    }

    /**
     * 绘制边框
     *
     * @param canvas
     */
    private void drawBoxes(Canvas canvas) {
        // The outer frame is drawn once, then maxLength - 1 vertical lines are drawn at the cell
        // boundaries; for 600 pixels and six cells these are at x = 100, 200, 300, 400 and 500.
        canvas.drawRoundRect(fullRect, cornerRadius, cornerRadius, borderPaint);
        for (int i = 0; i < maxLength - 1; i++) {
            int startX = (i + 1) * cellWidth;
            int startY = 0;
            int stopX = (i + 1) * cellWidth;
            int stopY = viewHeight;
            canvas.drawLine(startX, startY, stopX, stopY, dividerPaint);
        }
    }

    /**
     * 获取输入的内容
     *
     * @return 字符串
     */
    public String getPasswordString() {
        if (getText() != null) {
            // The text is trimmed, so callbacks and confirm-mode comparisons see it without
            // leading or trailing whitespace.
            return getText().toString().trim();
        } else {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the EditText's own text is not painted. frameStyle 0
        // gives boxes plus the focus cell and 1 gives underlines; indicatorStyle 0 draws the
        // characters and 1 draws dots, and any other value draws nothing for that part.
        switch (frameStyle) {
            case 0://方格
                drawBoxes(canvas);
                drawCell(canvas, cursorPosition);
                break;
            case 1://边下划线
                drawDividers(canvas);
                break;
        }
        switch (indicatorStyle) {
            case 0:
                drawText(canvas);
                break;
            case 1:
                drawDots(canvas);//绘制dot圆点
                break;
        }
    }

    /**
     * 绘制小圆点
     *
     * @param canvas
     */
    private void drawDots(Canvas canvas) {
        for (int i = 0; i < inputLength; i++) {
            canvas.drawCircle(halfCell + 2 * i * halfCell, centerY, dotRadius, dotPaint);
        }
    }

    /**
     * 绘制字符
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        // Font height runs from the metrics' top to bottom, so adding half of it to centerY gives
        // a baseline that roughly centres the glyph vertically.
        float fontHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
        for (int i = 0; i < inputLength; i++) {
            //当前字符
            char cur = getText().charAt(i);
            //获取字符所占的宽度 绘制居中的字符
            float[] widths = new float[1];
            char[] chars = new char[1];
            chars[0] = cur;
            textPaint.getTextWidths(chars, 0, 1, widths);

            // Subtracting half the measured glyph width from the cell centre centres the character
            // horizontally; a 20-pixel-wide character in cell 1 of a 600-pixel view starts at 150
            // - 10 = 140.
            float x = halfCell + 2 * i * halfCell - widths[0] / 2;
            // Y坐标基于中心计算
            float y = centerY + fontHeight / 2;
            canvas.drawText(String.valueOf(cur), x, y, textPaint);
        }
    }

    /**
     * 画聚焦的方格
     *
     * @param canvas
     * @param index
     */
    private void drawCell(Canvas canvas, int index) {
        // cursorPosition equals maxLength once the field is full, so no cell is highlighted then.
        if (index > maxLength - 1) {
            return;
        }
        cellRect.set(index * cellWidth, 0, (index + 1) * cellWidth, viewHeight);
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, focusColor));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // All of these divisions are integer: for w = 605 and maxLength 6, cellWidth is 100,
        // halfCell 50 and dividerLength 75, so the cells leave 5 pixels on the right while
        // fullRect still spans the whole width.
        cellWidth = w / maxLength;
        halfCell = (w / maxLength) / 2;//每一格的一半
        centerY = h / 2;//对应中心的Y坐标，画小圆点用的
        dividerLength = w / (maxLength + 2);
        fullRect.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // start + lengthAfter is the index just past the inserted text, which drawCell uses as the
        // highlighted cell.
        cursorPosition = start + lengthAfter;
        inputLength = text.toString().length();
        if (inputLength == maxLength) {
            if (listener != null) {
                if (!confirmMode) {//非确认模式 , 第一次输入,直接回调完成
                    listener.onComplete(getPasswordString());
                } else {
                    //第一次输入后回调
                    if (firstPassword == null) {
                        // On the first full entry in confirm mode the listener receives it, it is
                        // stored, and clearPassword re-enters onTextChanged with empty text so the
                        // user types it again.
                        listener.onFirstInput(getPasswordString());
                        firstPassword = getPasswordString();
                        clearPassword();
                    } else {
                        //两次回调 并比较是否相等
                        if (TextUtils.equals(firstPassword, getPasswordString())) {
                            listener.onComplete(getPasswordString());
                        } else {
                            listener.onMismatch(firstPassword, getPasswordString());
                        }
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * 设置确认模式
     *
     * @param confirmMode
     */
    public void setConfirm(boolean confirmMode) {
        this.confirmMode = confirmMode;
    }

    /**
     * 设置密码位数
     *
     * @param maxCount 最大位数
     */
    public void setMaxCount(int maxCount) {
        // Geometry is recomputed from the last measured width; before the first onSizeChanged
        // viewWidth is 0, so these values stay 0 until sizing recomputes them. centerY and
        // fullRect do not depend on the count and are left as they are.
        this.maxLength = maxCount;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//设置输入长度
        cellWidth = viewWidth / maxLength;
        halfCell = (viewWidth / maxLength) / 2;//每一格的一半
        dividerLength = viewWidth / (maxLength + 2);
        invalidate();
    }

    /**
     * 清除密码
     */
    public void clearPassword() {
        // setText runs onTextChanged, which resets inputLength and cursorPosition to 0 and
        // redraws.
        this.setText("");
    }

    /**
     * 设置接口监听文本改变、文本改变完成
     *
     * @param passwordListener
     */
    public void setPasswordListener(PasswordListener passwordListener) {
        this.listener = passwordListener;
    }

    /**
     * 接口
     */
    public interface PasswordListener {
        /**
         * Called only in confirm mode, with the first full entry, before the field is cleared.
         */
        void onFirstInput(String pwd);

        /**
         * Called with a full entry outside confirm mode, or with a second entry equal to the
         * first.
         */
        void onComplete(String pwd);

        void onMismatch(String firstPassword, String secondPassword);
    }
}
