/*
 * Personal-center event codes 201 to 206; each constructor passes the code and an optional payload
 * unchanged to Event.
 */
package com.pelsavia.app.api.event;

public class MineEvent extends Event {
    public static final int MINE_COUNTS = 201; //个人中心网络请求结果统一回调方法
    public static final int COLLECT_LIKE_GOODS = 202; //用户点赞或取消点赞
    public static final int UPDATE_LIST_COLLECT_STATUS = 203; //更新最近浏览列表收藏状态
    public static final int UPDATE_WISH_LIST = 204; //更新清单
    public static final int DELETE_RECENTLY_VIEW = 205; //删除最近浏览
    public static final int UPDATE_SERVICE_CODE = 206; //更改注册码

    public MineEvent(int type) {
        super(type);
    }

    public MineEvent(int type, Object data) {
        super(type, data);
    }
}
