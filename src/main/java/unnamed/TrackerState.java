/*
 * Holds mutable public state. The constructor creates two maps and a Stats object; the other
 * fields start at zero or null, and limit starts at 400.
 */
package unnamed;

import java.util.HashMap;

public class TrackerState
{
    public HashMap entries;
    public HashMap lookup;
    public Stats stats;
    public int count = 0;
    public String label = null;
    public Session owner = null;
    public int retries = 0;
    public int limit = 400;
    public float ratio = 0f;

    public TrackerState()
    {
        entries = new HashMap();
        lookup = new HashMap();
        stats = new Stats();
    }
}
