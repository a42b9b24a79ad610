package rankview;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.result.CpRankResult;

/**
 * View of the CP rank screens. The presenter reports under its own names (onGetCpRankList,
 * onCancelCp...); these lead to the callbacks the screens implement.
 */
public interface CpRankView extends IMvpBaseView {

    void onRankLoaded(CpRankResult cpRankResult);

    void onLoadFailed();

    void onError(String error);

    /** Loads the list again from the first page. */
    void onReload();

    default void onGetCpRankList(CpRankResult cpRankResult) {
        onRankLoaded(cpRankResult);
    }

    default void onGetCpRankListFail() {
        onLoadFailed();
    }

    /** A cancelled CP leaves the list, so it is loaded again. */
    default void onCancelCpSuccess() {
        onReload();
    }

    default void onCancelCpFail(String msg) {
        onError(msg);
    }
}
