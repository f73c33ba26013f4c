/*
 * Plain holder for a selection's start and end offsets and its text.
 */
package com.pelsavia.app.services.manager;

public class SelectionInfo {
    public int mStart;
    public int mEnd;
    public String mSelectionContent;
}
