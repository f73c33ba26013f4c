/*
 * Hosts a full-screen WebView dialog as a DialogFragment, with the dialog itself built by
 * createDialog. Dismiss and cancel events are forwarded to dialogListener. Permission requests and
 * their results are routed through PermissionsUtil. The parent component and both listeners are
 * held through ReferenceDelegate, while webView is a plain field. Showing needs a
 * FragmentActivity; for any other activity, both show methods return false and show nothing.
 */
package com.selviren.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import unnamed.FullscreenDialog
import unnamed.OnCreateDialogListener
import unnamed.PermissionsResultCallback
import unnamed.PermissionsUtil
import unnamed.ReferenceDelegate
import unnamed.SdkComponent

internal class FullscreenWebViewDialogFragment : DialogFragment(), FullscreenDialog {

    override var parentComponent: SdkComponent? by ReferenceDelegate()
    override var dialogListener: DialogInterface? by ReferenceDelegate()
    override var onCreateDialogListener: OnCreateDialogListener? by ReferenceDelegate()
    override var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance starts with webView null. If no onCreateDialogListener is set either, it
        // dismisses itself right after creation.
        if (webView == null && onCreateDialogListener == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createDialog(savedInstanceState, requireContext(), arguments)

    override fun onDestroy() {
        super.onDestroy()
        permissionsController?.unregister(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets PermissionsUtil invoke the callback registered in
        // requestPermissions.
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView state is written into the same bundle before the fragment's own state.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.cancel()
    }

    override fun showDialogNow(activity: Activity, tag: String?): Boolean {
        if (activity is FragmentActivity) {
            // showNow commits the transaction synchronously, while show below commits it
            // asynchronously.
            showNow(activity.supportFragmentManager, tag)
            return true
        }
        return false
    }

    override fun showDialog(activity: Activity, tag: String?): Boolean {
        if (activity is FragmentActivity) {
            show(activity.supportFragmentManager, tag)
            return true
        }
        return false
    }

    override fun requestPermissions(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        // Only the granted flag reaches the callback, and the other three values are ignored.
        PermissionsUtil.requestPermissions(this, permissions) { granted, _, _, _ ->
            resultCallback.onResult(granted)
        }
    }

    // The fragment is attached to a context, an activity and a host
    override fun isAttachedToActivity(): Boolean = context != null && activity != null && host != null

    /**
     * Counts as showing if the fragment is visible or its dialog reports that it is showing.
     */
    override fun isShowing(): Boolean = isVisible || dialog?.isShowing == true

    override fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
