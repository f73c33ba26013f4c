/*
 * Holds eight named int constants in a final class whose private constructor prevents
 * instantiation, so code can use the values by name.
 */
package unnamed;

public final class VideoResourceIds {
   public static final int video_brightness = 2131559400;
   public static final int video_layout_ad = 2131559401;
   public static final int video_layout_custom = 2131559403;
   public static final int video_layout_normal = 2131559406;
   public static final int video_layout_sample_ad = 2131559407;
   public static final int video_layout_standard = 2131559408;
   public static final int video_progress_dialog = 2131559410;
   public static final int video_volume_dialog = 2131559411;

   private VideoResourceIds() {
   }
}
