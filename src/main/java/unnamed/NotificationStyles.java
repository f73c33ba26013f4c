package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {

    /**
     * Creates a decorated custom view notification style.
     */
    public static Notification.DecoratedCustomViewStyle createDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
