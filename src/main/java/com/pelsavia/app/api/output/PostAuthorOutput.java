/*
 * Carries an author's avatar reference, user name and like count, with one getter and setter per
 * field and no checks.
 */
package com.pelsavia.app.api.output;

public class PostAuthorOutput extends BaseOutput {
    private String myAvatar;
    private String userName;
    /**
     * An int that reads 0 until set, so counts above Integer.MAX_VALUE cannot be held.
     */
    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getMyAvatar() {
        return myAvatar;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
