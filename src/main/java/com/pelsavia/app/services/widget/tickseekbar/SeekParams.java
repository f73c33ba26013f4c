/*
 * Holds the state of one progress change, tied to the seek bar that produced it.
 */
package com.pelsavia.app.services.widget.tickseekbar;

/**
 * 进度返回的结果的封装类
 */
public class SeekParams {

    /**
     * 当前的seekBar
     */
    public TickSeekBar seekBar;

    /**
     * 当前的progress（int类型的）
     */
    public int progress;

    /**
     * 当前的progress（float类型的）
     */
    public float progressFloat;

    /**
     * 当前的进度点所在的文字
     */
    public String tickText;

    /**
     * 当前视图上滑块的相对位置
     */
    public int thumbPosition;

    /**
     * 当前改变的进度点是否是触摸时产生的
     */
    public boolean fromUser;

    /**
     * Only the seek bar is set here; the other fields keep Java defaults (0, 0f, null, false)
     * until a caller assigns them.
     */
    public SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
