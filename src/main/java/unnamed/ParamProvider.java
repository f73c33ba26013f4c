/*
 * Returns a raw Map of parameters for the given string key.
 */
package unnamed;

import java.util.Map;

public interface ParamProvider {
    Map getParams(String key);
}
