package voicegroup;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;

/**
 * View of VoiceGroupPresenter: the unread voice message count, as the server sent it.
 */
public interface VoiceGroupView extends IMvpBaseView {

    void setRedNumber(Object object);
}
