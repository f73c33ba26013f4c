/*
 * Places a content view inside an arrow-shaped background and shows it as a popup centered
 * horizontally on an anchor, either above or below it. Callers put content in with
 * setDynamicContentView and then call show. show rebuilds the PopupWindow through initPopup,
 * measures the background at its natural size, and clamps the x position to the screen width with
 * a 10 dp margin. The same ArrowPopupBgView is reused across showings, while a new PopupWindow is
 * created on each show.
 */
package com.pelsavia.app.services.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.widget.view.ArrowPopupBgView;

public class CustomDrawPopupWindow {
    private final Context context;
    private ArrowPopupBgView arrowBgView;
    private PopupWindow popupWindow;
    private View targetView;

    public CustomDrawPopupWindow(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
        this.arrowBgView = new ArrowPopupBgView(context, null, targetView);
        arrowBgView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public ArrowPopupBgView getArrowBgView() {
        return arrowBgView;
    }

    public void initPopup(boolean isTop) {
        arrowBgView.setArrowDirection(isTop ? 0 : 1);
        // The third argument makes the window focusable; a new window wraps the shared background
        // view on every call.
        popupWindow = new PopupWindow(arrowBgView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置阴影
        popupWindow.setElevation(0);
    }

    /**
     * 动态设置内容视图
     *
     * @param contentView 要显示的内容
     */
    public void setDynamicContentView(View contentView) {
        if (arrowBgView == null) {
            return;
        }
        // Removes earlier children so only one content view sits inside the background. Call this
        // before show so the measurement includes the content.
        arrowBgView.removeAllViews();
        arrowBgView.addView(contentView);
    }

    public void show(View anchorView, boolean showAbove) {
        this.targetView = anchorView;
        initPopup(showAbove);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // This is the horizontal center of the anchor on screen: an anchor at left 100 with width
        // 200 gives 200.
        int x = location[0] + anchorView.getWidth() / 2;

        // 重新测量视图
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the background size itself to its content, giving the real width
        // and height needed for centering and for placing the popup above.
        arrowBgView.measure(widthSpec, heightSpec);
        // 获取测量后的宽度
        int popupWidth = arrowBgView.getMeasuredWidth();
        int popupHeight = arrowBgView.getMeasuredHeight();
        // 智能位置计算
        x -= popupWidth / 2;
        // When showing above, the popup's bottom meets the anchor's top: an anchor top of 500 and
        // a popup height of 80 give y = 420. When showing below, the popup starts at the anchor's
        // bottom edge.
        int y = showAbove ?
                location[1] - popupHeight :
                location[1] + anchorView.getHeight();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;

        // 防止弹窗超出屏幕
        if (x < 0) x = SizeUtils.dp2px(10);
        // Keeps a 10 dp margin on the right: with a screen of 1080 and a popup of 300, x = 900
        // would end at 1200, so x becomes 780 minus 10 dp in pixels.
        if (x + popupWidth > screenWidth) x = screenWidth - popupWidth - SizeUtils.dp2px(10);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    public void show(View anchorView) {
        show(anchorView, true); // 默认在上方
    }

}
