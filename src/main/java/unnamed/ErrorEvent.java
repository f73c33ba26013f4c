/*
 * Error event with a creation timestamp, an optional message and a data string, serialised as a
 * JSON object whose type is "error". buildData() includes msg and data only when the policy
 * registered under "error" is absent or not blocked and the field filter allows each name.
 * toJson() wraps that result.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorEvent implements Event
{

  public long timestamp;

  public String message;

  public String data;

  public ErrorEvent()
  {
    this(System.currentTimeMillis(), null, null);
  }

  private ErrorEvent(long timestamp, String message, String data)
  {
    this.timestamp = timestamp;
    this.message = message;
    this.data = data;
  }

  @Override
  public final String getType()
  {
    return "error";
  }

  @Override
  public final long getTimestamp()
  {
    return timestamp;
  }

  @Override
  public final JSONObject buildData()
  {
    JSONObject o = new JSONObject();
    // Any Throwable from the lookup, the filter or put is swallowed. A failure therefore yields
    // whatever fields were already added, possibly an empty object.
    try
    {
      Policy p = Registry.lookup("error");
      FieldFilter f = new FieldFilter(p);
      // A null policy does not block output; each field is still checked against the filter.
      if(null == p || !p.isBlocked())
      {
        if(f.allows("msg"))
        {
          // org.json's put removes the key when the value is null, so events from the no-argument
          // constructor carry no msg or data key.
          o.put("msg", message);
        }
        if(f.allows("data"))
        {
          o.put("data", data);
        }
      }
    }
    catch(Throwable ignored)
    {
    }
    return o;
  }

  @Override
  public final JSONObject toJson()
  {
    JSONObject o = new JSONObject();
    try
    {
      o.put("type", "error");
      o.put("data", buildData());
    }
    catch(JSONException e)
    {
      Log.reset();
    }
    // After a JSONException the object is returned holding whatever was put before the failure.
    return o;
  }

  public ErrorEvent(String message, String data)
  {
    this(System.currentTimeMillis(), message, data);
  }
}
