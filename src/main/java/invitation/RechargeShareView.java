/*
 * Four abstract callbacks for recharge sharing: share data, an error, a failure message and share
 * completion, all of which implementers must define.
 */
package invitation;

import com.pelridor.xchat_core.invitation.RechargeShare;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

public interface RechargeShareView extends IMvpBaseView {

    void showRechargeShare(RechargeShare bonus);

    void showRechargeError(String error);

    void onShareFinished();

    void showRechargeFailure(String msg);
}
