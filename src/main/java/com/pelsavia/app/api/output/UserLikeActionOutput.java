/*
 * Reports the result of a like action: whether it succeeded, whether it was the user's first like,
 * and a message to show on that first like.
 */
package com.pelsavia.app.api.output;

public class UserLikeActionOutput extends BaseOutput {
    //点赞成功(true)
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
     * The setter is named setFirstLike but writes isFirstLike; paired with the isFirstLike getter,
     * bean-style tools see the property as firstLike.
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
