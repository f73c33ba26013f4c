/*
 * Holds one named int constant in a final class that cannot be instantiated.
 */
package unnamed;

public final class NotificationResourceIds {
   public static final int status_bar_notification_info_overflow = 2131953522;

   private NotificationResourceIds() {
   }
}
