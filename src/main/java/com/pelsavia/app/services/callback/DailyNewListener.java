package com.pelsavia.app.services.callback;

/**
 * "View more" of the daily-new module.
 */
public interface DailyNewListener {
    void onViewMore();
}
