/*
 * Holds an RSA public key as a modulus and a public exponent and converts it to and from a
 * two-integer ASN.1 sequence. getInstance returns a RsaPublicKeyStructure argument as is, parses
 * any other non-null input through Sequence.getInstance, and returns null for null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPublicKeyStructure
    extends Encodable
{
    public BigInteger modulus;
    public BigInteger publicExponent;

    public static RsaPublicKeyStructure getInstance(
        Object o)
    {
        if (o instanceof RsaPublicKeyStructure)
        {
            return (RsaPublicKeyStructure)o;
        }
        if (o != null)
        {
            return new RsaPublicKeyStructure(Sequence.getInstance(o));
        }

        return null;
    }

    public RsaPublicKeyStructure(
        BigInteger  modulus,
        BigInteger  publicExponent)
    {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    public BigInteger getModulus()
    {
        return modulus;
    }

    public BigInteger getPublicExponent()
    {
        return publicExponent;
    }

    private RsaPublicKeyStructure(
            Sequence  seq)
    {
        // Exactly two elements are required; any other count throws, so a three-element sequence
        // gives "Bad sequence size: 3".
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "+ seq.size());
        }

        Enumeration         e = seq.getObjects();

        // The first element is read as the modulus and the second as the exponent, the same order
        // toPrimitive writes them in.
        modulus = AsnInteger.getInstance(e.nextElement()).getValue();
        publicExponent = AsnInteger.getInstance(e.nextElement()).getValue();
    }

    @Override
    public Primitive toPrimitive()
    {
        EncodableVector v = new EncodableVector(2);

        v.add(new AsnInteger(getModulus()));
        v.add(new AsnInteger(getPublicExponent()));

        return new DerSequence(v);
    }
}
