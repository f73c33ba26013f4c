/*
 * Receives seeking progress and the start and stop of touch tracking on a TickSeekBar.
 */
package com.pelsavia.app.services.widget.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
