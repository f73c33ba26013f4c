package unnamed;

/**
 * Lets one object be passed wherever an EventHandler or an OnLoadMoreListener is required.
 */
public interface CombinedEventHandler extends EventHandler, OnLoadMoreListener {
}
