// Stand-in for the bigo open SDK's engine part factory (vendor SDK, not served).
package sg.bigo.opensdk.api;

import internal.sdk.core.log.LogUploader;
import internal.sdk.core.media.AudioService;
import internal.sdk.core.media.SdkState;
import internal.sdk.core.media.VideoService;
import internal.sdk.core.net.lbs.Lbs;

public interface IAVEngineFactory {
    AudioService createAudioService(SdkState sdkState);

    VideoService createVideoService(SdkState sdkState);

    IChannelManager createChannelManager(SdkState sdkState);

    IAudioManagerEx createAudioManager();

    IVideoManagerEx createVideoManager();

    IUserMicConnector createUserMicConnector();

    IUserAccountManagerEx createUserAccountManager();

    IAudioMixManager createAudioMixManager();

    IAudioEffectManager createAudioEffectManager();

    IStatisticsManager createStatisticsManager();

    INetworkStatusManager createNetworkStatusManager();

    IClientConfig createClientConfig();

    ITokenManager createTokenManager();

    IDebuggerEx createDebugger();

    IApolloConfig createApolloConfig();

    Lbs createLbs();

    LogUploader createTraceLogUploader();
}
