/*
 * Callback that receives a RefreshLayout through onRefresh.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
