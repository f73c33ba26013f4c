/*
 * An abstract fragment that inflates the subclass's layout once and keeps it for the fragment's
 * lifetime. onInflateView runs only on that first inflation. Every later onCreateView returns the
 * same view after detaching it from any old parent.
 */
package com.pelsavia.app.services.ui.imagepicker.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private View mLayoutView;
    private boolean mIsHidden = true;
    protected Activity context;

    public abstract int getLayoutResource();

    private View inflate(LayoutInflater inflater) {
        // With a null root, the layout_ attributes on the XML root are not applied until a parent
        // adds the view.
        return inflater.inflate(this.getLayoutResource(), (ViewGroup)null);
    }

    public abstract void onInflateView(View view);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is null before that callback.
        this.context = this.getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclass view lookups in onInflateView therefore happen exactly once per fragment
        // instance.
        if (this.mLayoutView == null) {
            this.mLayoutView = this.inflate(inflater);
            this.onInflateView(this.mLayoutView);
        } else {
            // reuse the cached layout after detaching it from its old parent
            ViewGroup parent = (ViewGroup)this.mLayoutView.getParent();
            // A view can have only one parent. Without this detach, the container would throw
            // IllegalStateException when the fragment view is recreated.
            if (parent != null) {
                parent.removeView(this.mLayoutView);
            }
        }

        return this.mLayoutView;
    }
}
