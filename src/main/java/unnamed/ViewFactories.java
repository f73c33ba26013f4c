/*
 * Builds ViewFactory instances: a DefaultViewFactory, or a ContextViewFactory that holds the given
 * Context.
 */
package unnamed;

import android.content.Context;

public class ViewFactories {

    public static ViewFactory createDefault() {
        return new DefaultViewFactory();
    }

    public static ViewFactory createWithContext(Context context) {
        return new ContextViewFactory(context);
    }
}
