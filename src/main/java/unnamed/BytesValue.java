/*
 * Wraps a byte array as a non-constructed primitive value: it can be built from a String through
 * StringCodec, read back as a String, hashed and matched by content, and written to an Encoder as
 * one element.
 */
package unnamed;

public class BytesValue extends Primitive implements Encodable
{

  public final byte[] bytes;

  public BytesValue(byte[] bytes)
  {
    this.bytes = bytes;
  }

  public BytesValue(String bytes)
  {
    this.bytes = StringCodec.encode(bytes);
  }

  @Override
  public String asString()
  {
    return StringCodec.decode(bytes);
  }

  @Override
  public int hashCode()
  {
    return ByteArrays.hash(bytes);
  }

  @Override
  public boolean matchesValue(Primitive n)
  {
    // Returns false for null or any other Primitive subtype, so two values match only when both
    // are BytesValue with equal bytes.
    if(!(n instanceof BytesValue))
    {
      return false;
    }
    BytesValue other = (BytesValue) n;
    return ByteArrays.equal(bytes, other.bytes);
  }

  @Override
  public void encodeTo(Encoder encoder, boolean constructed)
  {
    encoder.writeEncoded(constructed, 27, bytes);
  }

  @Override
  public int encodedLength()
  {
    // The count is one byte for the tag, the size of the length field, and the content. For 5
    // content bytes it is 1 + LengthEncoding.sizeOf(5) + 5.
    return 1 + LengthEncoding.sizeOf(bytes.length) + bytes.length;
  }

  @Override
  public boolean isConstructed()
  {
    return false;
  }

  @Override
  public String toString()
  {
    return asString();
  }

}
