/*
 * Builds the concrete service and manager objects that AVContext.init stores, one per create
 * method. Each object receives the AVContext given to this factory. Those that need Android
 * resources also get the Context held here, which is passed separately from the AVContext's own.
 * Nothing is cached, so every call constructs a new instance.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;

import internal.sdk.core.media.AudioServiceImpl;
import internal.sdk.core.media.SdkState;
import internal.sdk.core.media.VideoServiceImpl;
import internal.sdk.core.media.VideoService;
import internal.sdk.core.net.lbs.Lbs;
import internal.sdk.core.net.lbs.LbsImpl;
import internal.sdk.core.log.LogUploader;

import sg.bigo.opensdk.api.IAVEngineFactory;
import sg.bigo.opensdk.api.IApolloConfig;
import sg.bigo.opensdk.api.IAudioEffectManager;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IAudioMixManager;
import sg.bigo.opensdk.api.IChannelManager;
import sg.bigo.opensdk.api.IClientConfig;
import sg.bigo.opensdk.api.IDebuggerEx;
import sg.bigo.opensdk.api.INetworkStatusManager;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.ITokenManager;
import sg.bigo.opensdk.api.IUserAccountManagerEx;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.log.TraceLogUploader;

public class AVEngineFactoryImpl implements IAVEngineFactory {

    public final Context mContext;
    /**
     * Passed to every component constructed here except none; each create method hands it to the
     * new object's constructor.
     */
    public final AVContext mAvContext;

    public AVEngineFactoryImpl(Context context, AVContext avContext) {
        mContext = context;
        mAvContext = avContext;
    }

    @Override
    public AudioServiceImpl createAudioService(SdkState sdkState) {
        // The SdkState argument is passed through. When called from AVContext.init, the audio
        // service therefore shares that context's state instance.
        return new AudioServiceImpl(mContext, mAvContext, sdkState);
    }

    @Override
    public VideoService createVideoService(SdkState sdkState) {
        return new VideoServiceImpl(mContext, mAvContext, sdkState);
    }

    @Override
    public IChannelManager createChannelManager(SdkState sdkState) {
        // Unlike the audio and video services, this method ignores the sdkState argument;
        // ChannelManager receives only the AVContext.
        return new ChannelManager(mAvContext);
    }

    @Override
    public IAudioManagerEx createAudioManager() {
        return new AudioManager(mAvContext);
    }

    @Override
    public IVideoManagerEx createVideoManager() {
        return new VideoManager(mAvContext);
    }

    @Override
    public IUserMicConnector createUserMicConnector() {
        return new UserMicConnector(mAvContext);
    }

    @Override
    public IUserAccountManagerEx createUserAccountManager() {
        return new UserAccountManager(mAvContext);
    }

    @Override
    public IAudioMixManager createAudioMixManager() {
        return new AudioMixManager(mAvContext);
    }

    @Override
    public IAudioEffectManager createAudioEffectManager() {
        return new AudioEffectManager(mAvContext);
    }

    @Override
    public IStatisticsManager createStatisticsManager() {
        return new StatisticsManager(mAvContext);
    }

    @Override
    public INetworkStatusManager createNetworkStatusManager() {
        // Argument order differs among constructors. NetworkStatusManager takes the Context first,
        // while ClientConfig, Debugger and ApolloConfig take the AVContext first.
        return new NetworkStatusManager(mContext, mAvContext);
    }

    @Override
    public IClientConfig createClientConfig() {
        return new ClientConfig(mAvContext, mContext);
    }

    @Override
    public ITokenManager createTokenManager() {
        return new TokenManager(mAvContext);
    }

    @Override
    public IDebuggerEx createDebugger() {
        return new Debugger(mAvContext, mContext);
    }

    @Override
    public IApolloConfig createApolloConfig() {
        return new ApolloConfig(mAvContext, mContext);
    }

    @Override
    public Lbs createLbs() {
        // Returns the concrete LbsImpl typed as Lbs. AVContext.init calls this before any other
        // create method.
        return new LbsImpl(mContext, mAvContext);
    }

    @Override
    public LogUploader createTraceLogUploader() {
        return new TraceLogUploader(mAvContext);
    }

}
