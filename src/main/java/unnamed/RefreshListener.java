package unnamed;

public interface RefreshListener {

    /**
     * Receives the layout that triggered the refresh.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
