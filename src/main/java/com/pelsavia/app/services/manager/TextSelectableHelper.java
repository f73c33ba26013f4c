/*
 * Adds copy-style text selection to a TextView by installing its long-click and touch listeners.
 * selectText paints a single BackgroundColorSpan over [start, end) and records the range and text
 * in mSelectionInfo. showSelectView then places two CursorHandle popups and the menu popup, using
 * positions taken from the TextView's Layout. Dragging a handle runs moveTo, which maps the finger
 * back to a text offset and reselects; lifting it places the menu again. The static
 * currentStoredHelper is shared by all instances, and destroy hides everything and drops that
 * reference when it points here.
 */
package com.pelsavia.app.services.manager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

/**
 * Long-press selection for a plain TextView: a long press selects the whole text, two handles
 * adjust the range and a small menu offers Copy, Select all and, when an edit callback is given,
 * Edit (which hands the selected text to the callback). Only one selection exists at a time: the
 * helper showing it is currentStoredHelper, and starting a selection elsewhere clears the old one.
 */
public class TextSelectableHelper {

    /**
     * Static, so it keeps the last selecting helper, and through it its TextView, until a touch,
     * another selection or destroy clears it.
     */
    public static TextSelectableHelper currentStoredHelper;

    /**
     * The same blue as HANDLE_COLOR with alpha 0x66 (about 40%), so the text shows through the
     * highlight.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#664D8AB9");
    private static final int HANDLE_COLOR = Color.parseColor("#4D8AB9");

    public TextView mTextView;
    private final SelectCallback<String> mEditCallback;
    /**
     * mEnd <= mStart means there is no selection; showSelectView checks exactly that.
     */
    private final SelectionInfo mSelectionInfo = new SelectionInfo();
    private final Context mContext;
    /**
     * Reused buffer: it holds window coordinates in show and showOperateWindow, and screen
     * coordinates in moveTo.
     */
    private final int[] mLocation = new int[2];

    /**
     * One span object is reused so that removeSpan can find and move the previous highlight
     * instead of stacking a second one.
     */
    private BackgroundColorSpan mSpan;
    private CursorHandle mStartHandle;
    private CursorHandle mEndHandle;
    private PopupWindow mOperateWindow;

    @SuppressLint("ClickableViewAccessibility")
    public TextSelectableHelper(TextView textView, SelectCallback<String> editCallback) {
        mTextView = textView;
        mContext = textView.getContext();
        mEditCallback = editCallback;
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true below marks the long press as handled by this helper.
                startSelect();
                return true;
            }
        });
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new touch on the text ends the shown selection; a long press may start a new one.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentStoredHelper == TextSelectableHelper.this) {
                    hideSelectView();
                    resetSelectionInfo();
                    currentStoredHelper = null;
                }
                // Returning false lets the TextView keep processing the touch, which is how the
                // long press still gets detected.
                return false;
            }
        });
    }

    private void startSelect() {
        // The other helper's handles and highlight are removed before this one takes the static
        // slot.
        if (currentStoredHelper != null && currentStoredHelper != this) {
            currentStoredHelper.hideSelectView();
            currentStoredHelper.resetSelectionInfo();
        }
        // The slot is taken even for empty text, so the next touch on this view still clears it.
        currentStoredHelper = this;
        CharSequence text = mTextView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        selectText(0, text.length());
        showSelectView(true);
    }

    private void selectText(int start, int end) {
        CharSequence text = mTextView.getText();
        // Plain text cannot carry spans, so it is set again as SPANNABLE; getText then returns the
        // new spannable object.
        if (!(text instanceof Spannable)) {
            mTextView.setText(text, TextView.BufferType.SPANNABLE);
            text = mTextView.getText();
        }
        Spannable spannable = (Spannable) text;
        // Clamping example with length 10: start -3 and end 15 become 0 and 10; start 12 and end 5
        // become 10 and 10, an empty selection.
        start = Math.max(0, Math.min(start, spannable.length()));
        end = Math.max(start, Math.min(end, spannable.length()));
        if (mSpan == null) {
            mSpan = new BackgroundColorSpan(SELECTED_COLOR);
        }
        spannable.removeSpan(mSpan);
        spannable.setSpan(mSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSelectionInfo.mStart = start;
        mSelectionInfo.mEnd = end;
        mSelectionInfo.mSelectionContent = spannable.subSequence(start, end).toString();
    }

    /**
     * Shows the handles of the current selection, and the menu too when showOperate is set.
     * Nothing is shown without a selection or while the text view is not in a window.
     */
    public void showSelectView(boolean showOperate) {
        // Handle and menu positions come from the Layout, and the popups need the window token, so
        // both must exist.
        if (mSelectionInfo.mEnd <= mSelectionInfo.mStart || mTextView.getWindowToken() == null
                || mTextView.getLayout() == null) {
            return;
        }
        // Both handles are created together, so checking the start handle covers the end handle
        // too; hideSelectView relies on the same pairing.
        if (mStartHandle == null) {
            mStartHandle = new CursorHandle(mContext, true);
            mEndHandle = new CursorHandle(mContext, false);
        }
        mStartHandle.show();
        mEndHandle.show();
        if (showOperate) {
            showOperateWindow();
        }
    }

    /**
     * Only hides the popups; the highlight and the range stay until resetSelectionInfo.
     */
    public void hideSelectView() {
        if (mStartHandle != null) {
            mStartHandle.dismiss();
            mEndHandle.dismiss();
        }
        if (mOperateWindow != null && mOperateWindow.isShowing()) {
            mOperateWindow.dismiss();
        }
    }

    public void resetSelectionInfo() {
        CharSequence text = mTextView.getText();
        if (mSpan != null && text instanceof Spannable) {
            ((Spannable) text).removeSpan(mSpan);
        }
        mSelectionInfo.mStart = 0;
        mSelectionInfo.mEnd = 0;
        mSelectionInfo.mSelectionContent = null;
    }

    /**
     * After this, showSelectView would create the handles again and showOperateWindow a new menu.
     */
    public void destroy() {
        hideSelectView();
        resetSelectionInfo();
        mStartHandle = null;
        mEndHandle = null;
        mOperateWindow = null;
        if (currentStoredHelper == this) {
            currentStoredHelper = null;
        }
    }

    private void showOperateWindow() {
        if (mOperateWindow == null) {
            mOperateWindow = createOperateWindow();
        }
        View content = mOperateWindow.getContentView();
        // Measured before showing so its width and height are known for placing it.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Layout layout = mTextView.getLayout();
        mTextView.getLocationInWindow(mLocation);
        int line = layout.getLineForOffset(mSelectionInfo.mStart);
        int x = mLocation[0] + mTextView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(mSelectionInfo.mStart);
        // Above the selection's first line with a dp(8) gap. Example at density 2: text view at
        // window y 300, top padding 10, line top 40, menu height 60 gives 300 + 10 + 40 - 60 - 16
        // = 274.
        int y = mLocation[1] + mTextView.getPaddingTop() + layout.getLineTop(line) - content.getMeasuredHeight() - dp(8);
        if (y < 0) {
            // No room above the text: below the selection's last line instead (below the handles).
            int endLine = layout.getLineForOffset(mSelectionInfo.mEnd);
            // dp(28) clears the handle, which is dp(16) tall and hangs from the line bottom, with
            // room to spare.
            y = mLocation[1] + mTextView.getPaddingTop() + layout.getLineBottom(endLine) + dp(28);
        }
        int maxX = mTextView.getRootView().getWidth() - content.getMeasuredWidth();
        // Keeps the menu's right edge inside the root view: root width 1080 and menu width 400
        // give maxX 680, so x 900 becomes 680. A menu wider than the root keeps its x, but never
        // below 0.
        x = Math.max(0, maxX > 0 ? Math.min(x, maxX) : x);
        if (mOperateWindow.isShowing()) {
            // An open menu is moved in place rather than reopened.
            mOperateWindow.update(x, y, -1, -1);
        } else {
            mOperateWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        }
    }

    private PopupWindow createOperateWindow() {
        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(dp(6));
        menu.setBackground(background);
        menu.addView(menuItem(R.string.title_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && mSelectionInfo.mSelectionContent != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, mSelectionInfo.mSelectionContent));
                    ToastUtils.showLong(R.string.copy_success);
                }
                // Copying ends the selection, whether or not anything was copied.
                hideSelectView();
                resetSelectionInfo();
            }
        }));
        menu.addView(menuItem(R.string.text_select_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the whole text again and repositions the handles and the menu, which
                // stays open.
                selectText(0, mTextView.getText().length());
                showSelectView(true);
            }
        }));
        if (mEditCallback != null) {
            menu.addView(menuItem(R.string.text_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before resetSelectionInfo, which sets the content to null.
                    String selected = mSelectionInfo.mSelectionContent;
                    hideSelectView();
                    resetSelectionInfo();
                    mEditCallback.select(selected);
                }
            }));
        }
        PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without clipping the popup may be placed partly outside the screen bounds.
        window.setClippingEnabled(false);
        return window;
    }

    private TextView menuItem(int textRes, View.OnClickListener listener) {
        TextView item = new TextView(mContext);
        item.setText(textRes);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setPadding(dp(12), dp(8), dp(12), dp(8));
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * The result is truncated: 8dp at density 2.75 gives 22 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * A drop-shaped handle under one end of the selection, dragged to move that end.
     */
    private class CursorHandle extends View {

        private final boolean isStart;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PopupWindow window;
        private final int radius = dp(8);
        /**
         * Each handle is a square popup of two radii per side.
         */
        private final int size = radius * 2;

        CursorHandle(Context context, boolean isStart) {
            super(context);
            this.isStart = isStart;
            paint.setColor(HANDLE_COLOR);
            window = new PopupWindow(this, size, size);
            window.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawCircle(radius, radius, radius, paint);
            if (isStart) {
                // A circle plus one filled quarter gives a drop shape with a square corner at the
                // top. The start handle fills its top-right quarter and the end handle its
                // top-left, so the corner points at the selection edge.
                canvas.drawRect(radius, 0, size, radius, paint);
            } else {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
        }

        void show() {
            Layout layout = mTextView.getLayout();
            int offset = isStart ? mSelectionInfo.mStart : mSelectionInfo.mEnd;
            mTextView.getLocationInWindow(mLocation);
            int line = layout.getLineForOffset(offset);
            // The start handle is shifted left by its width so its right edge meets the start
            // offset; the end handle's left edge sits on the end offset.
            int x = mLocation[0] + mTextView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(offset) - (isStart ? size : 0);
            // Hangs below the bottom of the offset's line.
            int y = mLocation[1] + mTextView.getPaddingTop() + layout.getLineBottom(line);
            if (window.isShowing()) {
                window.update(x, y, -1, -1);
            } else {
                window.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            if (window.isShowing()) {
                window.dismiss();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The menu is hidden while the handle is dragged.
                    if (mOperateWindow != null) {
                        mOperateWindow.dismiss();
                    }
                    // Consuming DOWN is needed so the following MOVE and UP events reach this
                    // view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    moveTo(event.getRawX(), event.getRawY());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the menu is placed again over the new range.
                    showOperateWindow();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        private void moveTo(float rawX, float rawY) {
            Layout layout = mTextView.getLayout();
            if (layout == null) {
                return;
            }
            // Screen coordinates here, because getRawX and getRawY are screen-based, unlike the
            // window coordinates used in show.
            mTextView.getLocationOnScreen(mLocation);
            int x = (int) rawX - mLocation[0] - mTextView.getPaddingLeft();
            // The finger sits below the line the handle belongs to.
            int y = (int) rawY - mLocation[1] - mTextView.getPaddingTop() - size;
            int line = layout.getLineForVertical(Math.max(0, y));
            int offset = layout.getOffsetForHorizontal(line, x);
            if (isStart) {
                // The start stays at least one character before the end: with end 5, dragging to 7
                // gives 4. When end is 0 the result is -1, and the check below skips it.
                if (offset >= mSelectionInfo.mEnd) {
                    offset = mSelectionInfo.mEnd - 1;
                }
                if (offset != mSelectionInfo.mStart && offset >= 0) {
                    selectText(offset, mSelectionInfo.mEnd);
                }
            } else {
                if (offset <= mSelectionInfo.mStart) {
                    // The end stays one past the start; an end beyond the text length is cut back
                    // by selectText.
                    offset = mSelectionInfo.mStart + 1;
                }
                if (offset != mSelectionInfo.mEnd) {
                    selectText(mSelectionInfo.mStart, offset);
                }
            }
            // selectText only moves the highlight, so both handles are placed again here.
            mStartHandle.show();
            mEndHandle.show();
        }
    }
}
