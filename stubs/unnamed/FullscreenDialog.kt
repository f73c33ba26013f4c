/*
 * Stand-in for the Klarna In-App SDK (not served), FullscreenDialog: a dialog fragment (androidx
 * or platform) that shows the SDK's web view full screen. It holds the members of both of the
 * SDK's fragment versions: isAttachedToActivity, showDialog, showDialogNow and requestPermissions
 * pass on to the older version's isAttached, showInActivity, showInSupportActivity and
 * requestPermissionsWithCallback when a version does not implement them; isAttached and the two
 * show members a version does not implement answer "not supported" (false).
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

interface FullscreenDialog {

    var parentComponent: SdkComponent?
    var dialogListener: android.content.DialogInterface?
    var onCreateDialogListener: OnCreateDialogListener?
    var webView: WebView?

    val permissionsController: PermissionsController?
        get() = PermissionsController

    /**
     * A full screen dialog showing the web view (taken from where it was), or, without one, the
     * content the create listener puts in.
     */
    fun createDialog(savedInstanceState: Bundle?, context: Context, arguments: Bundle?): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = webView
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            if (savedInstanceState != null) {
                view.restoreState(savedInstanceState)
            }
            dialog.setContentView(view)
        } else {
            onCreateDialogListener?.onCreateDialog(dialog, savedInstanceState)
        }
        return dialog
    }

    fun isShowing(): Boolean

    fun setDialogCancelable(cancelable: Boolean)

    fun isAttachedToActivity(): Boolean = isAttached()

    fun isAttached(): Boolean = false

    fun showDialogNow(activity: Activity, tag: String?): Boolean = showInSupportActivity(activity, tag)

    fun showDialog(activity: Activity, tag: String?): Boolean = showInActivity(activity, tag)

    fun showInActivity(activity: Activity, tag: String?): Boolean = false

    fun showInSupportActivity(activity: Activity, tag: String?): Boolean = false

    fun requestPermissions(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        requestPermissionsWithCallback(permissions, resultCallback)
    }

    fun requestPermissionsWithCallback(permissions: Array<String>, resultCallback: PermissionsResultCallback) {
        PermissionsUtil.requestPermissions(this, permissions) { granted, _, _, _ ->
            resultCallback.onResult(granted)
        }
    }
}
