/*
 * Shows open group-buy entries in a RecyclerView, each with the owner's name and avatar, a live
 * countdown to its end and a join button. When there are more than two entries, the list reports
 * an effectively endless count and wraps positions back onto the data. Each holder owns one
 * TimeCountDownManager. Binding replaces or cancels it, and recycling cancels it, so a countdown
 * only updates the row it was started for. Taps on join go to the registered JoinListener.
 */
package com.pelsavia.app.category.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GroupDataOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;

import java.util.List;

import unnamed.ViewIds;

public class TeamBuyJoinAdapter extends RecyclerView.Adapter<TeamBuyJoinAdapter.JoinViewHolder> {

    /**
     * Null until setNewData is called. The list is assigned, not copied, so later changes to the
     * caller's list show up on the next bind.
     */
    private List<GroupDataOutput> mDatas;
    private LayoutInflater layoutInflater;
    private JoinListener joinListener;

    public TeamBuyJoinAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list or a list of up to two entries gives the real count. For an empty list this
     * returns 0, so onBindViewHolder never divides by a zero size.
     */
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }

        if (mDatas.size() <= 2) {
            return mDatas.size();
        }

        // more than two entries are shown as an endless loop
        return Integer.MAX_VALUE;
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the list.
     */
    public void setNewData(List<GroupDataOutput> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull JoinViewHolder holder, int position) {
        if (mDatas == null) return;
        // The position wraps onto the data: with 3 entries, position 7 maps to 7 % 3 = 1, the
        // second entry.
        GroupDataOutput groupDataOutput = mDatas.get(position % mDatas.size());
        if (groupDataOutput==null)return;
        holder.name.setText(groupDataOutput.getUserName());
        GlideUtils.intoCircle(holder.itemView.getContext(), holder.avatar, groupDataOutput.getHeadImg());
        long endTime = ServiceTimeUtils.getUTCTimeMillis(groupDataOutput.getEndTime());
        // A zero or negative end time starts no countdown; any previous countdown is cancelled and
        // the date text is cleared.
        if (endTime > 0) {
            // Ticks once per second. The callback writes into this holder's tvDateLine, which is
            // why the countdown must be cancelled when the holder is recycled.
            holder.setCountDownManager(endTime, 1000, new DayTimeCountDownCallback() {
                @Override
                public void onFinish() {
                    holder.tvDateLine.setText("0d 00:00:00");
                }

                @Override
                public void onTick(String days, String hours, String minutes, String seconds) {
                    holder.tvDateLine.setText(days + "d " + hours + ":" + minutes + ":" + seconds);
                }
            });
        } else {
            if (holder.getCountDownManager() != null) {
                holder.getCountDownManager().cancel();
            }
            holder.tvDateLine.setText("");
        }
        // The join button is disabled and greyed out when the logged-in user owns this entry. The
        // login check comes first, so the user ids are compared only for a logged-in user.
        if (App.getInstance().getUser_2().getIsLogin() && groupDataOutput.getUserId() == App.getInstance().getUser_2().getUserId().longValue()) {
            holder.join.setEnabled(false);
            holder.join.setTextColor(holder.join.getResources().getColor(R.color.color_666666));
        } else {
            holder.join.setEnabled(true);
            holder.join.setTextColor(holder.join.getResources().getColor(R.color.color_333333));
        }
        // The entry's id is reported as orderId, together with the owner's user id.
        holder.join.setOnClickListener(v -> {
            if (joinListener != null) {
                joinListener.onJoin(groupDataOutput.getId(), groupDataOutput.getUserId());
            }
        });
    }

    @NonNull
    @Override
    public JoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinViewHolder(layoutInflater.inflate(R.layout.item_team_buy_join, parent, false));
    }

    /**
     * Stops the countdown of a holder leaving the screen, so its timer no longer writes into a
     * view that may next show another entry.
     */
    @Override
    public void onViewRecycled(@NonNull JoinViewHolder holder) {
        super.onViewRecycled(holder);
        TimeCountDownManager countDownManager = holder.getCountDownManager();
        if (countDownManager != null) {
            countDownManager.cancel();
        }
    }

    /**
     * Caches the row's views and the countdown currently driving tvDateLine.
     */
    public static class JoinViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView join;
        ImageView avatar;
        TextView tvDateLine;
        TimeCountDownManager countDownManager;
        ConstraintLayout constraintLayout;

        public JoinViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(ViewIds.tv_name);
            join = itemView.findViewById(ViewIds.tv_join);
            avatar = itemView.findViewById(ViewIds.iv_avatar);
            constraintLayout = itemView.findViewById(ViewIds.cl_join);
            tvDateLine = itemView.findViewById(ViewIds.tv_end_date);
        }

        public TimeCountDownManager getCountDownManager() {
            return countDownManager;
        }

        /**
         * Cancels the holder's running countdown, then creates a new manager on each call and
         * replaces the reference the holder keeps.
         */
        public void setCountDownManager(long endTime, long interval, DayTimeCountDownCallback callback) {
            if (countDownManager != null) {
                countDownManager.cancel();
            }
            countDownManager = new TimeCountDownManager();
            countDownManager.timeDayCountDown(endTime, interval, callback);
        }
    }

    public interface JoinListener {
        void onJoin(long orderId, long orderUserId);
    }
}
