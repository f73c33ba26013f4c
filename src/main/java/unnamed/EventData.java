/*
 * Holds an event's code, payload, priority and product data in final fields, with value-style
 * equals, hashCode and toString. The constructor rejects a null payload or priority, so equals and
 * hashCode call those directly, while code and productData may be null and get null-aware
 * handling.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/** An immutable event data. */
final class EventData<T> extends TransportEvent<T> {

  public final Integer code;
  public final T payload;
  public final Priority priority;
  public final EventProductData productData;

  /**
   * The last parameter is stored as productData; neither code nor contextData is checked, so both
   * may be null.
   */
  public EventData(
      Integer code,
      T payload,
      Priority priority,
      EventProductData contextData) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.productData = contextData;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public EventProductData getProductData() {
    return productData;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code="
        + code
        + ", "
        + "payload="
        + payload
        + ", "
        + "priority="
        + priority
        + ", "
        + "productData="
        + productData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TransportEvent can match, not only EventData, since the other side is read through its
    // getters; code and productData are equal when both are null.
    if (o instanceof TransportEvent) {
      TransportEvent<?> that = (TransportEvent<?>) o;
      return ((this.code == null)
              ? (that.getCode() == null)
              : this.code.equals(that.getCode()))
          && (this.payload.equals(that.getPayload()))
          && (this.priority.equals(that.getPriority()))
          && (
              (this.productData == null)
          ? (that.getProductData() == null)
          : this.productData.equals(that.getProductData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR each field's hash in equals order, with a null field adding 0,
    // so two equal EventData objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    h$ *= 1000003;
    h$ ^= (productData == null) ? 0 : productData.hashCode();
    return h$;
  }

}
