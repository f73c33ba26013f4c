/*
 * Draws its own text selection on a TextView whose built-in selection is switched off. A
 * GestureDetector turns a double tap into a whole-word selection and a long press into a
 * zero-length one; both go through setSelection, which clamps the offsets, moves both handles and
 * redraws. onDraw paints the highlight under the text and, while isSelecting is set, the handles
 * over it. While selecting, touches go to the handles first, and any other press clears the
 * selection.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelsavia.app.services.manager.TextSelectionManager;

public class SelectableTextView extends AppCompatTextView {

    private TextSelectionManager selectionManager;
    /**
     * Character offsets into getText(); -1 in both means no selection, and a highlight is drawn
     * only when end exceeds start.
     */
    private int selectionStart = -1;
    private int selectionEnd = -1;
    /**
     * Gates handle drawing in onDraw and the routing of touches to the handles and the dismiss
     * check in onTouchEvent.
     */
    private boolean isSelecting = false;
    private SelectionHandleView startHandle;
    private SelectionHandleView endHandle;
    private Paint selectionPaint;
    private GestureDetector gestureDetector;

    public SelectableTextView(Context context) {
        super(context);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawSelectionBackground(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            canvas.save();
            // Layout coordinates start at the text area, so the canvas is shifted by the padding
            // first.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            int startLine = layout.getLineForOffset(selectionStart);
            int endLine = layout.getLineForOffset(selectionEnd);

            // 绘制多行选中效果
            for (int line = startLine; line <= endLine; line++) {
                float left = line == startLine ? layout.getPrimaryHorizontal(selectionStart) : 0;
                float right = line == endLine ? layout.getPrimaryHorizontal(selectionEnd) : getWidth();

                float top = layout.getLineTop(line);
                float bottom = layout.getLineBottom(line);

                canvas.drawRect(left, top, right, bottom, selectionPaint);
            }
            canvas.restore();
        }
    }

    private void init() {
        // 禁用系统文本选择
        setTextIsSelectable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setLongClickable(false);

        // 初始化画笔
        selectionPaint = new Paint();
        selectionPaint.setColor(Color.parseColor("#4D8AB9"));
        selectionPaint.setStyle(Paint.Style.FILL);

        // 初始化手柄
        startHandle = new SelectionHandleView(getContext(), true);
        endHandle = new SelectionHandleView(getContext(), false);

        // 初始化手势检测
        gestureDetector = new GestureDetector(getContext(), new CustomGestureListener());
        selectionManager = new TextSelectionManager(this);
    }

    private boolean isWordCharacter(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private void selectWordAt(float x, float y) {
        int offset = getOffsetForPosition(x, y);
        if (offset < 0) return;

        CharSequence text = getText();
        if (text.length() == 0) return;

        int start = offset;
        int end = offset;

        // 向左查找单词边界
        while (start > 0 && isWordCharacter(text.charAt(start - 1))) {
            start--;
        }

        // 向右查找单词边界
        while (end < text.length() && isWordCharacter(text.charAt(end))) {
            end++;
        }

        if (start < end) {
            setSelection(start, end);
            startSelection();
            selectionManager.showSelectionMenu();
        }
    }

    private void startTextSelection(float x, float y) {
        int offset = getOffsetForPosition(x, y);
        if (offset >= 0) {
            // 设置开始和结束位置相同
            setSelection(offset, offset);
            startSelection();
        }
    }

    private void updateHandlePositions() {
        if (selectionStart < 0 || selectionEnd < 0) return;

        Layout layout = getLayout();
        if (layout == null) return;

        // 更新开始手柄位置
        int startLine = layout.getLineForOffset(selectionStart);
        float startX = layout.getPrimaryHorizontal(selectionStart);
        float startY = layout.getLineBottom(startLine);
        // Handles are drawn on the untranslated canvas, so padding is added here to get view
        // coordinates.
        startHandle.setPosition(startX + getTotalPaddingLeft(), startY + getTotalPaddingTop());

        // 更新结束手柄位置
        int endLine = layout.getLineForOffset(selectionEnd);
        float endX = layout.getPrimaryHorizontal(selectionEnd);
        float endY = layout.getLineBottom(endLine);
        endHandle.setPosition(endX + getTotalPaddingLeft(), endY + getTotalPaddingTop());
    }

    public void clearSelection() {
        selectionStart = -1;
        selectionEnd = -1;
        isSelecting = false;
        invalidate();
    }

    // 获取文本位置对应的字符偏移
    @Override
    public int getOffsetForPosition(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) return -1;

        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // current scroll.
        x = x - getTotalPaddingLeft() + getScrollX();
        y = y - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical((int) y);
        return layout.getOffsetForHorizontal(line, x);
    }

    // 获取选中的文本
    public String getSelectedText() {
        if (selectionStart < 0 || selectionEnd <= selectionStart) return "";

        CharSequence text = getText();
        // Clamped in case the text got shorter after the selection was made.
        int end = Math.min(selectionEnd, text.length());
        if (selectionStart >= end) return "";
        return text.subSequence(selectionStart, end).toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制选中背景
        if (selectionStart >= 0 && selectionEnd > selectionStart) {
            drawSelectionBackground(canvas);
        }

        super.onDraw(canvas);

        // 绘制手柄
        if (isSelecting) {
            startHandle.draw(canvas);
            endHandle.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resizing can rewrap lines and move the same offsets to new pixel positions.
        updateHandlePositions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down is consumed here only when not selecting, because onDown returns !isSelecting.
        // While selecting, the down falls through to the handles and the dismiss check.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (isSelecting) {
            // 处理手柄触摸
            if (startHandle.onTouchEvent(event) || endHandle.onTouchEvent(event)) {
                invalidate();
                return true;
            }

            // 处理文本区域的点击
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clearSelection();
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    // 设置选中范围
    public void setSelection(int start, int end) {
        // Each end is clamped into 0..length on its own, and the two are never swapped;
        // setSelection(-3, 100) on ten characters gives 0 and 10.
        selectionStart = Math.max(0, Math.min(start, getText().length()));
        selectionEnd = Math.max(0, Math.min(end, getText().length()));
        updateHandlePositions();
        invalidate();
    }

    // 开始选择模式
    public void startSelection() {
        isSelecting = true;
        invalidate();
    }

    // 自定义手势监听器
    public class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {
        private CustomGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // While selecting, the down event is left for the handles and the dismiss tap. The
            // view still returns true for it, so double-tap and long-press keep working.
            return !isSelecting;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击选择单词
            selectWordAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // 长按开始选择
            startTextSelection(e.getX(), e.getY());
        }
    }
}
