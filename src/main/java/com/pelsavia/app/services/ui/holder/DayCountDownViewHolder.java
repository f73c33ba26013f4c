/*
 * Lets a list item run up to two independent countdowns and keep two Handler references. Each
 * setter cancels whatever manager already sits in its slot before starting a new one, so a rebind
 * never leaves an earlier timer attached to this holder. The handlers are only stored and returned
 * here, and nothing in this class posts to them.
 */
package com.pelsavia.app.services.ui.holder;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;

public class DayCountDownViewHolder extends BaseViewHolder {

    private TimeCountDownManager countDownManager;

    private TimeCountDownManager countDownManager2;


    private Handler mHandler;

    private Handler mTabHandler;



    public DayCountDownViewHolder(View view) {
        super(view);
    }


    public TimeCountDownManager getCountDownManager() {
        return countDownManager;
    }

    public TimeCountDownManager getCountDownManager2() {
        return countDownManager2;
    }

    public void setCountDownManager(long now, long end,  DayTimeCountDownCallback timeCountDownCallback) {
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        countDownManager = new TimeCountDownManager();
        countDownManager.timeDayCountDown(now,end,timeCountDownCallback);
    }



    /**
     * Shares the first slot with setCountDownManager, so calling either one cancels the other's
     * countdown. This variant starts timeCountDown with a plain TimeCountDownCallback instead of
     * the day-aware one.
     */
    public void setCountDownManagerWithNoDay(long now, long end, TimeCountDownCallback timeCountDownCallback) {
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        countDownManager = new TimeCountDownManager();
        countDownManager.timeCountDown(now,end,timeCountDownCallback);
    }


    /**
     * The second slot is independent of the first: cancelling or replacing it never touches
     * countDownManager, so two timers can run side by side on one row.
     */
    public void setCountDownManager2(long now, long end, DayTimeCountDownCallback timeCountDownCallback) {
        if (countDownManager2 != null) {
            countDownManager2.cancel();
        }
        countDownManager2 = new TimeCountDownManager();
        countDownManager2.timeDayCountDown(now,end,timeCountDownCallback);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }


    public Handler getTabHandler() {
        return mTabHandler;
    }

    public void setTabHandler(Handler mTabHandler) {
        this.mTabHandler = mTabHandler;
    }
}
