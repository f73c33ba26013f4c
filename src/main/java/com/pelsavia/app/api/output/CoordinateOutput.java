/*
 * Holds a point given by the floats axisX and axisY, together with a goods id, a category id and
 * name, and a position index.
 */
package com.pelsavia.app.api.output;

public class CoordinateOutput extends BaseOutput {
    /**
     * No range is enforced on either axis, and as primitives both read 0.0 when never set.
     */
    private float axisX;
    private float axisY;
    private int frontCatId;
    private String frontCatName;
    private String goodsId;
    /**
     * Primitive int, so an unset position reads as 0 and cannot be told apart from an explicit 0.
     */
    private int position;

    public float getAxisX() {
        return this.axisX;
    }

    public float getAxisY() {
        return this.axisY;
    }

    public int getFrontCatId() {
        return this.frontCatId;
    }

    public String getFrontCatName() {
        return this.frontCatName;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public int getPosition() {
        return this.position;
    }

    public void setAxisX(float axisX) {
        this.axisX = axisX;
    }

    public void setAxisY(float axisY) {
        this.axisY = axisY;
    }

    public void setFrontCatId(int frontCatId) {
        this.frontCatId = frontCatId;
    }

    public void setFrontCatName(String frontCatName) {
        this.frontCatName = frontCatName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
