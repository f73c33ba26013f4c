/*
 * Shows and positions a floating Copy / Select all bar for one SelectableTextView.
 * showSelectionMenu builds the PopupWindow on first use and then reuses it. It places the bar
 * above the line where the selection starts, or below the view when there is no room above, and
 * hideSelectionMenu dismisses it. The two items call back into the text view: Copy reads the
 * selected text and clears the selection, and Select all selects the whole text and runs
 * showSelectionMenu again so the bar moves to the new start.
 */
package com.pelsavia.app.services.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.SelectableTextView;

/**
 * The action menu of a SelectableTextView: a small popup above the selection offering Copy and
 * Select all. Copy puts the selected text on the clipboard and ends the selection.
 */
public class TextSelectionManager {

    /**
     * The view the menu belongs to; its selected text is read on every show and on every Copy.
     */
    private final SelectableTextView textView;
    /**
     * Created lazily by showSelectionMenu and kept for reuse; it is null until the first show,
     * which hideSelectionMenu checks for.
     */
    private PopupWindow menuWindow;

    public TextSelectionManager(SelectableTextView textView) {
        this.textView = textView;
    }

    public void showSelectionMenu() {
        // Without a window token the view is not attached to a window, and showing a popup against
        // it would fail, so the call does nothing.
        if (textView.getWindowToken() == null) {
            return;
        }
        if (menuWindow == null) {
            menuWindow = createMenu(textView.getContext());
        }
        View content = menuWindow.getContentView();
        // The bar is measured before it is shown so that its height is known when placing it above
        // the text.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        textView.getLocationInWindow(location);
        int x = location[0];
        // Starts with the bar's bottom edge at the view's top, in window coordinates.
        int y = location[1] - content.getMeasuredHeight();
        Layout layout = textView.getLayout();
        String selected = textView.getSelectedText();
        if (layout != null && !selected.isEmpty()) {
            // The offset is where the selected text first occurs in the whole text; if it is not
            // found, the bar keeps the view's left edge and top.
            int start = textView.getText().toString().indexOf(selected);
            if (start >= 0) {
                int line = layout.getLineForOffset(start);
                x += (int) layout.getPrimaryHorizontal(start) + textView.getPaddingLeft();
                // Example: view top 400, bar height 100, line top 40 and top padding 8 give y =
                // 400 - 100 + 40 + 8 = 348.
                y += layout.getLineTop(line) + textView.getPaddingTop();
            }
        }
        // With too little room above, the bar drops to just below the view's bottom edge.
        if (y < 0) {
            y = location[1] + textView.getHeight();
        }
        if (menuWindow.isShowing()) {
            // A width and height of -1 keep the current size, so only the position moves.
            menuWindow.update(x, y, -1, -1);
        } else {
            menuWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void hideSelectionMenu() {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    private PopupWindow createMenu(final Context context) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(dp(context, 6));
        menu.setBackground(background);

        menu.addView(menuItem(context, R.string.title_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = textView.getSelectedText();
                if (!selected.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, selected));
                    }
                }
                // The selection ends and the menu closes even when nothing was selected or copied.
                textView.clearSelection();
                hideSelectionMenu();
            }
        }));
        menu.addView(menuItem(context, R.string.text_select_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setSelection(0, textView.getText().length());
                textView.startSelection();
                // Moves the bar, which is already showing, to the start of the new selection.
                showSelectionMenu();
            }
        }));

        PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With clipping off, the bar may sit partly off-screen rather than being pushed back
        // inside the screen bounds.
        window.setClippingEnabled(false);
        window.setOutsideTouchable(true);
        return window;
    }

    private TextView menuItem(Context context, int textRes, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(textRes);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp(context, 12);
        int vertical = dp(context, 8);
        item.setPadding(horizontal, vertical, horizontal, vertical);
        item.setOnClickListener(listener);
        return item;
    }

    private static int dp(Context context, float value) {
        // Converts density-independent pixels to whole pixels and truncates the result: 6 dp at
        // density 1.5 gives 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
