package app.refresh;

/**
 * @brief Refresh Load More Listener
 */
public interface RefreshLoadMoreListener extends OnLoadMoreListener, OnRefreshStartListener {
}
