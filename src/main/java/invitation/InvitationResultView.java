/*
 * View contract with two abstract callbacks, one receiving an invitation result and one an error
 * message.
 */
package invitation;

import com.pelridor.xchat_core.invitation.InvitationResult;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * <p>邀请用户，返回信息 </p>
 */
public interface InvitationResultView extends IMvpBaseView{

    void showInvitationResult(InvitationResult result);

    void showInvitationError(String error);
}
