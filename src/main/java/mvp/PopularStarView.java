package mvp;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

/**
 * View of PopularStarPresenter: the paged star user list.
 */
public interface PopularStarView extends IMvpBaseView {

    void showLoadFailure(String errorMsg);

    void onDataLoaded(List<UserInfo> data, boolean isRefresh);

    void onLoadError(boolean isRefresh);

    void openRoom(long roomId, int roomType);

    /**
     * The user has no open room.
     */
    void openUserInfo(long uid);
}
