/*
 * Stand-in for the Klarna In-App SDK (not served), PermissionsController: the SDK's record of the
 * fullscreen dialogs that can ask for permissions while they are shown.
 */
package unnamed

object PermissionsController {

    private val dialogs = mutableSetOf<FullscreenDialog>()

    @Synchronized
    fun register(dialog: FullscreenDialog) {
        dialogs.add(dialog)
    }

    @Synchronized
    fun unregister(dialog: FullscreenDialog) {
        dialogs.remove(dialog)
    }

    /**
     * The dialog that was registered last and still is.
     */
    @Synchronized
    fun current(): FullscreenDialog? = dialogs.lastOrNull()
}
