/*
 * A Serializable pair of integer touch coordinates, set together by the constructor and one at a
 * time by setters; the accessors drop the m prefix of the stored fields.
 */
package com.pelsavia.app.services.entity;

import java.io.Serializable;

public class TouchInfo implements Serializable {

    private int mTouchX;

    private int mTouchY;

    public TouchInfo(int x, int y){
        this.mTouchX = x;
        this.mTouchY = y;
    }

    public int getTouchX() {
        return mTouchX;
    }

    public int getTouchY() {
        return mTouchY;
    }

    public void setTouchX(int x) {
        this.mTouchX = x;
    }

    public void setTouchY(int y) {
        this.mTouchY = y;
    }
}
