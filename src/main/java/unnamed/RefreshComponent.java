package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 下拉刷新/上拉加载 输出接口
 */
public interface RefreshComponent extends OnStateChangedListener {
    /**
     * 获取真实视图(必须实现)
     * @return 视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式(必须实现)
     * @return 变换方式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 尺寸定义初始化完成
     * @param kernel RefreshKernel
     * @param height 高度
     * @param maxDragHeight 最大拖动高度
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * 手指拖动下拉 改变高度或者Padding了
     * @param isDragging true 手指拖动 false 释放
     * @param percent 下拉的百分比
     * @param offset 下拉的像素偏移量
     * @param height  HeaderHeight or FooterHeight
     * @param maxDragHeight   最大拖动高度
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 当用户手指松开
     * @param refreshLayout RefreshLayout
     * @param height HeaderHeight or FooterHeight
     * @param maxDragHeight 最大拖动高度
     */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 开始刷新或者加载或者二楼
     * @param refreshLayout RefreshLayout
     * @param height HeaderHeight or FooterHeight
     * @param maxDragHeight 最大拖动高度
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 动画结束
     * @param refreshLayout RefreshLayout
     * @param success 是否成功
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * 主题色变化
     * @param colors 颜色
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 水平拖拽兼容适配模式
     * @param offset 偏移坐标
     * @param offsetMax 偏移最大允许值
     * @param offsetPercent 偏移百分比
     */
    void onHorizontalDrag(float offsetPercent, int offset, int offsetMax);

    /**
     * 是否已支持水平拖拽兼容适配模式
     * @return true or false
     */
    boolean isSupportHorizontalDrag();

}
