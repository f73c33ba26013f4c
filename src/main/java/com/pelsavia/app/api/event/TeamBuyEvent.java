/*
 * Payload-free event with one code, 5100, for a team-buy countdown reaching its end.
 */
package com.pelsavia.app.api.event;

/**
 * 拼团相关事件
 */
public class TeamBuyEvent extends Event {
    public TeamBuyEvent(int type) {
        super(type);
    }
    //拼团剩余倒计的时间
    public static final int COUNT_TIME_END = 5100;

}
