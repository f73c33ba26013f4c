/*
 * Stand-in for the Klarna In-App SDK (not served), OnCreateDialogListener: fills the fullscreen
 * dialog the SDK creates (when it does not show a web view of its own).
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public interface OnCreateDialogListener {

    void onCreateDialog(Dialog dialog, Bundle savedInstanceState);
}
