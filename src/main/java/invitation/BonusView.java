/*
 * View contract that shows a bonus list with a name and role, returns the list it holds, and shows
 * errors.
 */
package invitation;

import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

import java.util.List;

public interface BonusView extends IMvpBaseView {

    void showBonusList(List<BonusInfo> list, String name, String role);

    List<BonusInfo> getBonusList();

    void showBonusError(String error);
}
