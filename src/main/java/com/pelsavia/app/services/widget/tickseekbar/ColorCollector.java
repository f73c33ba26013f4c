package com.pelsavia.app.services.widget.tickseekbar;

/**
 * Use for seekbar collect the progresses bar' color from some view.
 */
public interface ColorCollector {
    /**
     * Implementations write the section track colors into the array passed in by the caller.
     */
    boolean collectSectionTrackColor(int[] sectionTrackColorArray);
}
