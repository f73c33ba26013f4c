/*
 * Base for fragments that builds its layout once and reuses it, switches child fragments by tag,
 * and reports how long the fragment stays visible. Subclasses supply getLayoutResource and
 * onInflateView, and onCreateView calls them only the first time. The timer starts in onStart or
 * when the fragment is shown, and stops when onHiddenChanged reports it hidden, which feeds
 * analyse. Posting runnables and looking up the user are handed to the App singleton.
 */
package com.pelsavia.app.base.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    protected Activity context;
    /**
     * Cached root view, kept across onCreateView calls for the life of this fragment instance.
     */
    private View mLayoutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mLayoutView == null){
            mLayoutView = inflate(inflater);
            onInflateView(mLayoutView);
        }else {
            // A reused view may still be attached to its old container, and it must be detached
            // before being returned, because adding a view that already has a parent throws.
            ViewGroup parent = (ViewGroup)mLayoutView.getParent();
            if(parent != null){
                parent.removeView(mLayoutView);
            }
        }
        return mLayoutView;
    }

    private View inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container.
        return inflater.inflate(getLayoutResource(),null);
    }

    public abstract int getLayoutResource();

    public abstract void onInflateView(View layout);

    /**
     * Uses the child fragment manager, so container must be a view inside this fragment's layout.
     */
    public Fragment showFragment(Class<? extends Fragment> clazz, int container) {
        return replace(getChildFragmentManager(), container, clazz);
    }

    /**
     * 替换Fragment
     *
     * @param manager      管理器
     * @param layoutId     fragment所属容器的id
     * @param fragmentClass 要显示的fragment类
     * @return 显示的Fragment，创建失败时返回null
     */
    public Fragment replace(FragmentManager manager, int layoutId,
                            Class<? extends Fragment> fragmentClass) {
        // The class's simple name serves as the tag, so each fragment class gets one instance per
        // manager.
        return replace(manager, fragmentClass, layoutId,
                fragmentClass.getSimpleName(), null);
    }

    /**
     * 隐藏管理器中所有的Fragment，然后显示按flag找到的Fragment，找不到时新建并添加到容器中
     *
     * @return 显示的Fragment，创建失败时返回null
     */
    public Fragment replace(FragmentManager manager,
                            Class<? extends Fragment> to, int layoutId, String flag,
                            Bundle bundle) {
        // The tag decides identity: a fragment found by tag is reused and the new bundle merged
        // into its arguments, otherwise a new one is built with its no-argument constructor and
        // given the bundle or an empty one.
        Fragment fragmentTo = manager.findFragmentByTag(flag);
        boolean addOrShow = false;
        // 判断当前fragment是否已经添加进activity中，如果没有添加进来，直接新建
        if (fragmentTo == null) {
            try {
                fragmentTo = to.newInstance();
                if (bundle != null) {
                    fragmentTo.setArguments(bundle);
                } else {
                    fragmentTo.setArguments(new Bundle());
                }
            } catch (java.lang.InstantiationException e) {

                e.printStackTrace();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            }

        } else {
            addOrShow = true;
            if (bundle != null) {
                if (fragmentTo.getArguments() != null) {
                    fragmentTo.getArguments().putAll(bundle);
                } else {
                    fragmentTo.setArguments(bundle);
                }
            }

        }

        // Creation failed, for example when there is no accessible no-argument constructor, so
        // nothing is changed.
        if (fragmentTo == null) {
            return null;
        }

        // Every fragment in the manager is hidden first, so that only fragmentTo ends up visible.
        List<Fragment> childs = manager.getFragments();
        FragmentTransaction mTransaction = manager.beginTransaction();
        if (childs != null && childs.size() > 0) {
            for (Fragment childFM : childs) {
                mTransaction.hide(childFM);
            }
        }
        if (fragmentTo.isAdded()) {
            mTransaction.show(fragmentTo);
            // commitAllowingStateLoss lets the switch run even after state has been saved, but
            // then the change may be lost on restore.
            mTransaction.commitAllowingStateLoss();
            return fragmentTo;
        } else {
            // A fragment found by tag but not added is only shown, while a new one is added under
            // flag so that later calls find it by tag.
            if (addOrShow) {
                mTransaction.show(fragmentTo);
            } else {
                mTransaction.add(layoutId, fragmentTo, flag);
            }

            mTransaction.commitAllowingStateLoss();
            return fragmentTo;
        }
    }

    /**
     * Zero means no start time has been recorded yet; it is set in onStart and each time the
     * fragment is shown.
     */
    private long start_time = 0;
    private void analyse(String page,long costTime,long start_time,long end_time) {
        // Nothing is sent unless BaseConstants.IS_ANALYSE is on.
        if(!BaseConstants.IS_ANALYSE){
            return;
        }
        // The timing values go into a nested params map and the device code and user id from
        // SPUtils sit at the top level; the same properties go to both AppsFlyer and
        // CustomAnalyticsUtils under the event name costTime.
        Map<String,Object> properties = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("cost_time",costTime);
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        properties.put("deviceCode",SPUtils.getInstance().getString("newDeviceCode2"));
        properties.put("user_id",SPUtils.getInstance().getLong("userId"));
        String eventName = "costTime";
        properties.put("eventName",eventName);
        properties.put("spmName",eventName);
        properties.put("spm", "01019980001");
        properties.put("params",map);
        AppsFlyerLib.getInstance().logEvent(context,eventName,properties);
        CustomAnalyticsUtils.reportSensorsDataEvent(properties,eventName,eventName);
    }



    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: shown at 10000 ms and hidden at 10250 ms gives 250, which is under 300, so
        // nothing is reported; hidden at 10400 gives 400, which is reported with the class's
        // simple name as page.
        if(hidden && start_time > 0) {
            long end_time = System.currentTimeMillis();
            long cost_time = end_time - start_time;
            if(cost_time < 300) return;
            String page = this.getClass().getSimpleName();
            analyse(page,cost_time,start_time,end_time);
        }else {
            // Runs when the fragment is shown, and also when it is hidden before any start time
            // exists, so start_time is set in both cases.
            start_time = System.currentTimeMillis();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        start_time = System.currentTimeMillis();
        // Errors from page reporting are only printed, so they cannot stop onStart.
        try {
            AnalyticsManagerUtils.getInstance().reportPage(this.context,this.getClass().getName(),"");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean mIsHidden = true;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether the fragment is hidden in the saved bundle under this key.
        outState.putBoolean("fragmentation_state_save_status",isHidden());
    }

    private void processRestoreInstanceState(Bundle savedInstanceState) {
        // Fragmentation States Restoring
        if (savedInstanceState != null) {
            mIsHidden = savedInstanceState.getBoolean("fragmentation_state_save_status");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (mIsHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    public App getAppInstance(){
        return App.getInstance();
    }

    public void post(Runnable runnable) {
        getAppInstance().post(runnable);
    }

    public void postDelayed(Runnable runnable,int time) {
        getAppInstance().postDelayed(runnable,time);
    }

    public void removeCallbacks(Runnable runnable) {
        getAppInstance().removeCallbacks(runnable);
    }


    /**
     * 获取用户对象，没有时新建一个
     */
    public User getUser() {
        // Returns the App's stored user, or creates an empty one and stores it in App so that
        // later calls get the same object.
        if(getAppInstance().getUser_2() != null){
            return getAppInstance().getUser_2();
        }
        User user = new User();
        getAppInstance().setUser(user);
        return user;
    }
}
