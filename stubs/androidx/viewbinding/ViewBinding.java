/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding): the interface
 * every generated layout binding implements, giving the layout's root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
