/*
 * Declares the voice group callbacks, delivered by method name, so renaming one means changing
 * every call that notifies it.
 */
package com.pelridor.xchat_core.voice;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IVoiceGroupClient extends CoreClient {

    void closeTopicVoiceGroup();

    void hideMoment(int momentId, int position);

    void openTopicVoiceGroup(VoiceGroupTopic topic);

    void publishVoiceGroupRefreshList();

    void showVoiceGroupRedPoint(boolean showRedPoint);

    void voiceGroupDeleted(int voiceGroupId, int pos);
}
