/*
 * Asymmetric key parameters holding a public BigInteger value, passing true to the superclass
 * along with the domain parameters.
 */
package unnamed;

import java.math.BigInteger;

public class PublicKeyParams extends AsymmetricKeyParams {
   public BigInteger publicValue;

   public PublicKeyParams(BigInteger publicValue, DomainParams params) {
      super(true, params);
      this.publicValue = publicValue;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if (!(other instanceof PublicKeyParams)) {
         return false;
      } else {
         PublicKeyParams params = (PublicKeyParams)other;
         // Equal only when the other object is a PublicKeyParams, the public values are equal and
         // the superclass comparison agrees. A null public value in the other object throws
         // NullPointerException.
         if (params.getPublicValue().equals(this.publicValue) && super.equals(other)) {
            result = true;
         }

         return result;
      }
   }

   public BigInteger getPublicValue() {
      return this.publicValue;
   }

   @Override
   public int hashCode() {
      // XORs the two hashes, so objects equal under equals() hash alike as long as the superclass
      // keeps its own equals and hashCode consistent.
      return this.publicValue.hashCode() ^ super.hashCode();
   }
}
