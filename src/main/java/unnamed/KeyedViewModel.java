/*
 * Base view model that stores a string key, fixed at construction, next to the Application given
 * to BaseViewModel.
 */
package unnamed;

import android.app.Application;

public abstract class KeyedViewModel<T> extends BaseViewModel<T> {
    public final String key;

    public KeyedViewModel(Application app, String key) {
        super(app);
        this.key = key;
    }
}
