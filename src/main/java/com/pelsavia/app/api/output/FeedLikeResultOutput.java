/*
 * Holds the result of a like action as two ints: a running like total and an is_like flag. Unlike
 * most classes here, it extends nothing.
 */
package com.pelsavia.app.api.output;

public class FeedLikeResultOutput {

    private int like_total;
    private int is_like;


    public int getIs_like() {
        return is_like;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }
}
