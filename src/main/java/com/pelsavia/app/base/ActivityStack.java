/*
 * Keeps a process-wide, ordered record of activities, each with an optional tag, behind a lazily
 * created singleton. add appends, so the last record is the top activity and the one before it is
 * the previous activity. The finish methods call finish on each matching activity that is not
 * already finishing and drop its record. They loop over a copy-on-write list, so removing records
 * inside the loop is allowed.
 */
package com.pelsavia.app.base;

import android.app.Activity;

import com.pelsavia.app.base.ui.activity.BaseActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStack {
    /**
     * Each add or remove copies the backing array, and each iterator reads a fixed snapshot. This
     * is why the loops below can remove while iterating without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ActivityRecord> mQueue = new CopyOnWriteArrayList<>();
    private static ActivityStack mInstance;

    /**
     * The null check is repeated inside the lock, so two threads that both pass the first check
     * still create only one instance.
     */
    public static ActivityStack getInstance() {
        if (mInstance == null) {
            synchronized (ActivityStack.class) {
                if (mInstance == null) {
                    mInstance = new ActivityStack();
                }
            }
        }
        return mInstance;
    }

    /**
     * A non-static inner class, so each record also holds a reference to its enclosing
     * ActivityStack. The tag stays null when the one-argument constructor is used.
     */
    public class ActivityRecord {
        public Activity activity;
        public String tag;

        public ActivityRecord(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getTag() {
            return tag;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }


        public ActivityRecord(Activity activity, String tag) {
            this.activity = activity;
            this.tag = tag;
        }
    }


    /**
     * Adding the same activity twice creates two records; remove later drops only the first of
     * them.
     */
    public void add(Activity aty, String tag) {
        mQueue.add(new ActivityRecord(aty, tag));
    }

    public void add(Activity aty) {
        mQueue.add(new ActivityRecord(aty));
    }

    public int getActivityStackSize() {
        if (mQueue != null) return mQueue.size();

        return 0;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the stack itself.
     */
    public CopyOnWriteArrayList<ActivityRecord> getCopyOnWriteArrayList() {
        return mQueue;
    }

    /**
     * Gives the same result as !isEmpty().
     */
    public boolean isHaveActivity() {

        return mQueue.size() > 0 ? true : false;
    }

    public boolean isEmpty() {

        return mQueue.isEmpty();

    }

    /**
     * Matches by reference. ActivityRecord does not override equals, so mQueue.remove drops that
     * exact record, and the break stops after the first match.
     */
    public void remove(Activity aty) {
        for (ActivityRecord ar : mQueue) {
            if (ar.activity == aty) {
                mQueue.remove(ar);

                break;
            }
        }
    }

    /**
     * A null activity, or one already finishing, is not finished again, but its record is still
     * removed. Records added after the loop starts are not in the snapshot, so they stay in the
     * list.
     */
    public void finishAll() {

        for (ActivityRecord ar : mQueue) {
            if(ar.activity!=null && !ar.activity.isFinishing())
                ar.activity.finish();
            mQueue.remove(ar);
        }
    }

    /**
     * A null tag does nothing. Records with a null tag never match, because tag.equals(null) is
     * false. Every matching record is removed, not just the first.
     */
    public void finishByTag(String tag) {
        if(tag!=null)
            for (ActivityRecord ar : mQueue) {
                if (tag.equals(ar.tag)) {
                    if(ar.activity!=null && !ar.activity.isFinishing())
                        ar.activity.finish();
                    mQueue.remove(ar);
                }
            }
    }

    /**
     * The top is the last record: for records [A, B, C] this returns C. It returns null when the
     * list is empty or the activity is null, and it throws ClassCastException if that activity is
     * not a BaseActivity.
     */
    public BaseActivity getTopActivity() {
        if (mQueue.size() - 1 >= 0) {
            ActivityRecord ar = mQueue.get(mQueue.size() - 1);
            if (ar != null && ar.getActivity() != null)
                return (BaseActivity) ar.getActivity();
        }

        return null;
    }


    /**
     * Takes the second-to-last record: for [A, B, C] this returns B. With fewer than two records
     * it returns null.
     */
    public BaseActivity getPreActivity() {
        if (mQueue.size() >= 2) {
            ActivityRecord ar = mQueue.get(mQueue.size() - 2);
            if (ar != null && ar.getActivity() != null)
                return (BaseActivity) ar.getActivity();
        }

        return null;
    }


    /**
     * Keeps every record whose activity is the given one, by reference, including duplicates, and
     * finishes and removes all others. Records with a null activity are removed. If the activity
     * is not in the list, everything is finished.
     */
    public void finishExcept(Activity activity) {

        for (ActivityRecord ar : mQueue) {
            if (ar.activity == activity) continue;
            if(ar.activity!=null && !ar.activity.isFinishing())
                ar.activity.finish();
            mQueue.remove(ar);
        }
    }



}
