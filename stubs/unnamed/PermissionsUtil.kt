/*
 * Stand-in for the Klarna In-App SDK (not served), PermissionsUtil: asks Android for permissions
 * from a fragment (androidx or platform) and hands the answer to the asker's callback, with the
 * permissions, their results and the request code.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object PermissionsUtil {

    private const val FIRST_REQUEST_CODE = 5200

    private var nextRequestCode = FIRST_REQUEST_CODE
    private val pending = mutableMapOf<Int, (Boolean, Array<out String>, IntArray, Int) -> Unit>()

    /**
     * Answers at once when every permission is already granted (or the fragment has no context
     * to ask with); otherwise the fragment asks, and the answer comes through
     * onRequestPermissionsResult.
     */
    @Synchronized
    fun requestPermissions(
        fragment: Any,
        permissions: Array<String>,
        callback: (Boolean, Array<out String>, IntArray, Int) -> Unit
    ) {
        val context: Context? = when (fragment) {
            is androidx.fragment.app.Fragment -> fragment.context
            is android.app.Fragment -> fragment.context
            else -> null
        }
        if (context == null) {
            callback(false, permissions, IntArray(0), -1)
            return
        }
        val results = IntArray(permissions.size) { context.checkSelfPermission(permissions[it]) }
        if (results.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback(true, permissions, results, -1)
            return
        }
        val requestCode = nextRequestCode++
        pending[requestCode] = callback
        when (fragment) {
            is androidx.fragment.app.Fragment -> @Suppress("DEPRECATION") fragment.requestPermissions(permissions, requestCode)
            is android.app.Fragment -> fragment.requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Granted only when every asked permission was granted; an unknown request code is ignored.
     */
    @Synchronized
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val callback = pending.remove(requestCode) ?: return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback(granted, permissions, grantResults, requestCode)
    }
}
