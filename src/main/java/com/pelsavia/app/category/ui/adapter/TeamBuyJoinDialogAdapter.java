/*
 * Binds group-buy entries for a dialog list, using the same row layout as TeamBuyJoinAdapter. Each
 * row shows the owner's name and avatar and a join button, which is disabled for the logged-in
 * user's own entry, plus a per-second countdown to the entry's end. Each DayCountDownViewHolder
 * holds the countdown for its row. Binding replaces that countdown, or cancels it when there is no
 * end time, and recycling cancels it. Unlike TeamBuyJoinAdapter, the list does not loop.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GroupDataOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.holder.DayCountDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import unnamed.ViewIds;

public class TeamBuyJoinDialogAdapter extends BaseQuickAdapter<GroupDataOutput, DayCountDownViewHolder> {
    private JoinListener joinListener;

    /**
     * Uses one layout for every row, item_team_buy_join, the same layout that TeamBuyJoinAdapter
     * inflates.
     */
    public TeamBuyJoinDialogAdapter() {
        super(R.layout.item_team_buy_join);
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    public void convert(DayCountDownViewHolder holder, GroupDataOutput item) {
        TextView name = holder.getView(ViewIds.tv_name);
        TextView join = holder.getView(ViewIds.tv_join);
        ImageView avatar = holder.getView(ViewIds.iv_avatar);
        TextView tvDateLine = holder.getView(ViewIds.tv_end_date);
        name.setText(item.getUserName());
        GlideUtils.intoCircle(holder.itemView.getContext(), avatar, item.getHeadImg());
        // A user who is logged in and owns this entry gets a disabled, grey join button; everyone
        // else gets an enabled one.
        if (App.getInstance().getUser_2().getIsLogin() && item.getUserId() == App.getInstance().getUser_2().getUserId().longValue()) {
            join.setEnabled(false);
            join.setTextColor(join.getResources().getColor(R.color.color_666666));
        } else {
            join.setEnabled(true);
            join.setTextColor(join.getResources().getColor(R.color.color_333333));
        }
        join.setOnClickListener(v -> {
            if (joinListener != null) {
                joinListener.onJoin(item.getId(), item.getUserId());
            }
        });
        // The end time is converted by ServiceTimeUtils.getUTCTimeMillis; the countdown starts
        // only when the result is greater than zero.
        long endTime = ServiceTimeUtils.getUTCTimeMillis(item.getEndTime());
        // The countdown starts only for a positive end time. Otherwise any previous countdown is
        // cancelled and the date text is cleared.
        if (endTime > 0) {
            // The callbacks capture this bind's tvDateLine, so the previous countdown has to be
            // replaced on rebind, or two timers would write into the same view.
            holder.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onFinish() {
                    tvDateLine.setText("0d 00:00:00");
                }

                @Override
                public void onTick(String days, String hours, String minutes, String seconds) {
                    tvDateLine.setText(days + "d " + hours + ":" + minutes + ":" + seconds);
                }
            });
        } else {
            TimeCountDownManager oldManager = holder.getCountDownManager();
            if (oldManager != null) {
                oldManager.cancel();
            }
            tvDateLine.setText("");
        }
    }

    /**
     * Cancels the row's countdown when its holder is recycled, so the timer stops writing into a
     * view that will be reused for another entry.
     */
    @Override
    public void onViewRecycled(@NonNull DayCountDownViewHolder holder) {
        super.onViewRecycled(holder);
        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
    }

    /**
     * Has the same signature as TeamBuyJoinAdapter.JoinListener but is a separate type, so one
     * listener serves both adapters only if it implements both interfaces.
     */
    public interface JoinListener {
        void onJoin(long orderId, long orderUserId);
    }
}
