/*
 * Holds at most one running countdown per list item, so rebinding a recycled row replaces its
 * timer instead of adding a second one. Both setters cancel the old manager, create a fresh one
 * and start it with the given now and end values. They differ only in callback type, which picks
 * timeCountDown or timeDayCountDown.
 */
package com.pelsavia.app.services.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;

public class ContDownViewHolder extends BaseViewHolder {

    private TimeCountDownManager countDownManager;

    public ContDownViewHolder(View view) {
        super(view);
    }


    public TimeCountDownManager getCountDownManager() {
        return countDownManager;
    }

    public void setCountDownManager(long now, long end, TimeCountDownCallback timeCountDownCallback) {
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        countDownManager = new TimeCountDownManager();
        countDownManager.timeCountDown(now,end,timeCountDownCallback);
    }

    public void setCountDownManager(long now, long end, DayTimeCountDownCallback timeCountDownCallback) {
        if (countDownManager != null) {
            countDownManager.cancel();
        }
        countDownManager = new TimeCountDownManager();
        countDownManager.timeDayCountDown(now,end,timeCountDownCallback);
    }


}
