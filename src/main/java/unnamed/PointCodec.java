/*
 * Compresses a curve point to the encoding of its affine x coordinate, with one extra bit stored
 * in the lowest bit of the last byte, and reverses that. The bit is the trace of y/x. trace() adds
 * an element to its successive squares, and decoding rebuilds y from x through the randomised
 * search in sqrtModP.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Random;

public abstract class PointCodec {
   public static Point decodePoint(Curve curve, byte[] encoded) {
      // encoded must be non-empty, since its last byte is read first; an empty array throws
      // ArrayIndexOutOfBoundsException. The whole array, flag bit included, is then read as an
      // unsigned BigInteger.
      FieldElement yBit = curve.fromBigInteger(BigInteger.valueOf(encoded[encoded.length - 1] & 1));
      FieldElement value = curve.fromBigInteger(new BigInteger(1, encoded));
      FieldElement x = value;
      if (!trace(value).equals(curve.getA())) {
         x = value.addOne();
      }

      if (x.isZero()) {
         value = curve.getB().sqrt();
      } else {
         // The argument is x + a + b/x². The result z is flipped by adding one when its trace
         // differs from the stored bit, then multiplied by x to give y.
         value = sqrtModP(curve, x.square().invert().multiply(curve.getB()).add(curve.getA()).add(x));
         if (value != null) {
            if (!trace(value).equals(yBit)) {
               value = value.addOne();
            }

            value = x.multiply(value);
         } else {
            value = null;
         }
      }

      if (value == null) {
         // Reached when sqrtModP returned null or the square root of b returned null.
         throw new IllegalArgumentException("Invalid point compression");
      } else {
         return curve.createPoint(x.toBigInteger(), value.toBigInteger());
      }
   }

   public static byte[] encodePoint(Point point) {
      Point normalized = point.normalize();
      FieldElement x = normalized.getAffineXCoord();
      byte[] encoded = x.getEncoded();
      if (!x.isZero()) {
         // Sets the low bit to the trace of y/x. For example, a last byte of 42 becomes 43 when
         // the trace is one and stays 42 otherwise. When x is zero, the encoding is returned
         // without touching that bit.
         if (trace(normalized.getAffineYCoord().divide(x)).isOne())
         {
            encoded[encoded.length - 1] |= 1;
         }
         else
         {
            encoded[encoded.length - 1] &= 254;
         }
      }

      return encoded;
   }

   public static FieldElement sqrtModP(Curve curve, FieldElement beta) {
      if (beta.isZero()) {
         // Zero is returned as is.
         return beta;
      } else {
         FieldElement start = curve.fromBigInteger(Constants.ONE);
         Random random = new Random();
         int size = beta.getFieldSize();

         FieldElement z;
         do {
            FieldElement t = curve.fromBigInteger(new BigInteger(size, random));
            FieldElement w = beta;
            z = start;

            // Runs getFieldSize() - 1 rounds per random t. If w is not zero afterwards, the method
            // returns null at once without retrying.
            for(int i = 1; i <= size - 1; ++i) {
               FieldElement w2 = w.square();
               z = z.square().add(w2.multiply(t));
               w = w2.add(beta);
            }

            if (!w.isZero()) {
               return null;
            }
         } while(z.square().add(z).isZero());

         return z;
      }
   }

   public static FieldElement trace(FieldElement element) {
      FieldElement result = element;

      for(int i = 1; i < element.getFieldSize(); ++i) {
         // After k rounds, result is element + element² + … + element^(2^k). The loop therefore
         // ends with getFieldSize() terms.
         result = result.square().add(element);
      }

      return result;
   }
}
