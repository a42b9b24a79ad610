package com.pelridor.selnerex.ui.user.userinfo.view;

/**
 * Told by {@link ZoomHeaderCoordinatorLayout} how far its header is pulled, and asked whether the
 * content is scrolled to the top so a pull may begin.
 */
public interface PullZoomListener {
    void onPull(int offset);

    void onPullRelease();

    boolean isAtTop();
}
