package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lets one object be passed wherever an OnRefreshListener or an OnLoadMoreListener is required.
 */
public interface CombinedEventHandler extends OnRefreshListener, OnLoadMoreListener {
}
