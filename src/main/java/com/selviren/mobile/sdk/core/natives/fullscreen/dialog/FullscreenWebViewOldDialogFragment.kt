package com.selviren.mobile.sdk.core.natives.fullscreen.dialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import unnamed.FullscreenDialog
import unnamed.OnCreateDialogListener
import unnamed.PermissionsUtil
import unnamed.PermissionsResultCallback
import unnamed.SdkComponent
import unnamed.ReferenceDelegate

/**
 * Fullscreen dialog built on the platform [DialogFragment].
 */
internal class FullscreenWebViewOldDialogFragment : DialogFragment(), FullscreenDialog {

    /**
     * The fullscreen web view
     */
    override var webView: WebView? = null

    /**
     * A reference to the [DialogInterface] of the native dialog.
     */
    override var dialogListener by ReferenceDelegate<DialogInterface>()

    /**
     * A reference to the [OnCreateDialogListener] of the native dialog.
     */
    override var onCreateDialogListener by ReferenceDelegate<OnCreateDialogListener>()

    /**
     * The parent component.
     */
    override var parentComponent: SdkComponent? by ReferenceDelegate<SdkComponent>()

    /**
     * The platform Fragment only has a host getter from API 23, so older versions check context
     * and activity alone.
     */
    override fun isAttached(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        (context != null && activity != null && host != null)
    } else {
        (context != null && activity != null)
    }

    /**
     * Gets invoked when the dialog is canceled.
     *
     * @param dialog the [DialogInterface] associated with this listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The listener is weakly held and may already be cleared, so the call is skipped then.
        dialogListener?.cancel()
    }

    /**
     * Gets invoked when the dialog is dismissed.
     *
     * @param dialog the [DialogInterface] associated with this listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.dismiss()
    }

    /**
     * Gets invoked on create. Dismisses the dialog if neither a [WebView] nor an [OnCreateDialogListener] is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Confirm a web view or a dialog listener is available, otherwise dismiss
         */
        val isDialogValid = (webView != null) || (onCreateDialogListener != null)
        // A fragment the framework re-creates from saved state starts with these fields empty,
        // since neither is stored in the bundle, so it closes itself instead of showing an empty
        // dialog.
        if (!isDialogValid) {
            dismiss()
        }
    }

    /**
     * Builds a new dialog using [FullscreenDialog.createDialog].
     *
     * @return instance of [Dialog]
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached.
        return createDialog(savedInstanceState, context!!, arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters this dialog from the permissions controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionsController?.unregister(this)
    }

    /**
     * Saves the current state of the [WebView].
     *
     * @param outState Bundle in which to place the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The web view's history is written into the same bundle the framework keeps for this
        // fragment.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Forwards the permission request results to [PermissionsUtil].
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun requestPermissionsWithCallback(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        // Only the granted flag reaches the callback; the other three values are dropped.
        PermissionsUtil.requestPermissions(this, permissions) { granted, _, _, _ ->
            resultCallback.onResult(granted)
        }
    }

    /**
     * The dialog is showing if the fragment is visible or its dialog is showing.
     */
    override fun isShowing(): Boolean = isVisible || dialog?.isShowing == true

    override fun setDialogCancelable(cancelable: Boolean) {
        // This also decides whether back press or an outside touch cancels the dialog.
        isCancelable = cancelable
    }

    /**
     * Method used by the implementation calling class to show the fullscreen dialog with a specific Tag.
     *
     * @param activity to be used as a host of the dialog.
     * @param tag the tag of the fragment.
     *
     * @return always true.
     */
    override fun showInActivity(activity: Activity, tag: String?): Boolean {
        if (activity is FragmentActivity) {
            // This is a platform fragment, so it must go through the platform fragment manager
            // even when the activity also offers the support one.
            show(activity.fragmentManager, tag)
        } else {
            show(activity.fragmentManager, tag)
        }
        // The show transaction is committed but not run at once, so true does not mean the dialog
        // is already visible.
        return true
    }

    /**
     * Not supported by this dialog.
     *
     * @return always false.
     */
    override fun showInSupportActivity(activity: Activity, tag: String?): Boolean = false
}
