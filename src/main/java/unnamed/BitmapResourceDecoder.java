/*
 * Wraps an existing Bitmap as a sized resource without decoding anything: decode ignores the
 * requested width, height and options, and handles accepts every source.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapResourceDecoder implements Decoder<Bitmap, Bitmap> {
   @Override
   public final SizedResource<Bitmap> decode(Bitmap source, int width, int height, DecodeOptions options) {
      return new BitmapResourceDecoder.BitmapResource(source);
   }

   @Override
   public final boolean handles(Bitmap source, DecodeOptions options) {
      return true;
   }

   public static final class BitmapResource implements SizedResource<Bitmap> {
      private final Bitmap bitmap;

      public BitmapResource(@NonNull Bitmap bitmap) {
         this.bitmap = bitmap;
      }

      @Override
      public final Class<Bitmap> getResourceClass() {
         return Bitmap.class;
      }

      @Override
      public final int getSize() {
         // Reports whatever BitmapUtils.getByteSize computes for the wrapped bitmap.
         return BitmapUtils.getByteSize(this.bitmap);
      }

      /**
       * Does nothing, so releasing this resource leaves the wrapped bitmap untouched.
       */
      @Override
      public final void recycle() {
      }

      @Override
      public final Bitmap get() {
         return this.bitmap;
      }
   }
}
