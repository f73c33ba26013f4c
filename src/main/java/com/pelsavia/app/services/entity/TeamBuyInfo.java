/*
 * A mutable holder for a group id, a group user id and a login flag; with no constructor, the ids
 * start at 0 and the flag at false until they are set.
 */
package com.pelsavia.app.services.entity;

/**
 * 拼团详情内部使用类
 */
public class TeamBuyInfo {
    /**
     * 组团id
     */
    private long groupId;
    /**
     * 组团个人id
     */
    private long groupUserId;

    /**
     * 是否已登录
     */
    private boolean isLogin;

    public long getGroupId() {
        return groupId;
    }

    public long getGroupUserId() {
        return groupUserId;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupUserId(long groupUserId) {
        this.groupUserId = groupUserId;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
