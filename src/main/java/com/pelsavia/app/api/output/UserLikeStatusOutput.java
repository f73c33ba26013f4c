/*
 * Holds a user's like state: true means liked and false means unliked. It also holds whether this
 * was the first like and the message shown for it. It has the same three fields and accessors as
 * UserLikeActionOutput.
 */
package com.pelsavia.app.api.output;

public class UserLikeStatusOutput extends BaseOutput {
    //用户是否点赞（点赞成功(true), 取消点赞(false)）
    private boolean status;

    //是否为第一次点赞(true 是第一次点赞)
    private boolean isFirstLike;

    //描述（第一次点赞显示）
    private String firstLikeMessage;

    public String getFirstLikeMessage() {
        return firstLikeMessage;
    }

    public boolean isFirstLike() {
        return isFirstLike;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Writes isFirstLike; together with the isFirstLike getter, the bean property name is
     * firstLike rather than isFirstLike.
     */
    public void setFirstLike(boolean firstLike) {
        isFirstLike = firstLike;
    }

    public void setFirstLikeMessage(String firstLikeMessage) {
        this.firstLikeMessage = firstLikeMessage;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
