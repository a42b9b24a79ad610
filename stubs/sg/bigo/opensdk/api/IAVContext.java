// Stand-in for the bigo open SDK's engine context (vendor SDK, not served): the getters of the parts of
// one engine.
package sg.bigo.opensdk.api;

import android.content.Context;

import internal.sdk.core.log.LogUploader;
import internal.sdk.core.media.AudioService;
import internal.sdk.core.media.SdkState;
import internal.sdk.core.media.VideoService;
import internal.sdk.core.net.lbs.Lbs;
import sg.bigo.opensdk.api.struct.DeveloperInfo;

public interface IAVContext {
    void release();

    SdkState getMediaSdkState();

    IAVEngineCallback getAVEngineCallback();

    void addHandler(IAVEngineCallback handler);

    void removeHandler(IAVEngineCallback handler);

    Context getContext();

    DeveloperInfo getDeveloperInfo();

    AudioService getAudioService();

    VideoService getVideoService();

    IChannelManagerEx getChannelManager();

    Lbs getLbs();

    LogUploader getLogUpLoader();

    IAudioManagerEx getAudioManager();

    IVideoManagerEx getVideoManager();

    IUserMicConnector getUserMicConnector();

    IUserAccountManagerEx getUserAccountManager();

    IAudioMixManager getAudioMixManager();

    IAudioEffectManager getAudioEffectManager();

    IStatisticsManager getStatisticsManager();

    INetworkStatusManager getNetworkManager();

    IClientConfig getClientConfig();

    ITokenManager getTokenManager();

    IDebuggerEx getDebugger();

    IApolloConfig getApolloConfig();

    IAVEngineFactory getFactory();
}
