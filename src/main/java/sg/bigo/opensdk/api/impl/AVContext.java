/*
 * Holds the SDK's shared runtime state and serves as the registry through which every engine
 * component is reached. The constructor fixes the application Context, a DeveloperInfo built from
 * the key, and a callback wrapper bound to the given Looper. init then asks an IAVEngineFactory
 * for each service and manager and stores them in public fields. The single SdkState instance goes
 * to the audio service, video service and channel manager factory calls, so all three work from
 * the same object. Call init once before any component getter or release, since those fields stay
 * null until then.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.os.Looper;

import internal.sdk.core.media.AudioService;
import internal.sdk.core.media.SdkState;
import internal.sdk.core.media.VideoService;
import internal.sdk.core.net.lbs.Lbs;
import internal.sdk.core.log.LogUploader;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.IAVEngineFactory;
import sg.bigo.opensdk.api.IApolloConfig;
import sg.bigo.opensdk.api.IAudioEffectManager;
import sg.bigo.opensdk.api.IAudioManagerEx;
import sg.bigo.opensdk.api.IAudioMixManager;
import sg.bigo.opensdk.api.IChannelManagerEx;
import sg.bigo.opensdk.api.IClientConfig;
import sg.bigo.opensdk.api.IDebuggerEx;
import sg.bigo.opensdk.api.INetworkStatusManager;
import sg.bigo.opensdk.api.IStatisticsManager;
import sg.bigo.opensdk.api.ITokenManager;
import sg.bigo.opensdk.api.IUserAccountManagerEx;
import sg.bigo.opensdk.api.IUserMicConnector;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.api.struct.DeveloperInfo;

public class AVContext implements IAVContext {
    /**
     * Created with the context and never replaced. The instance returned by getMediaSdkState is
     * the one init hands to the factory.
     */
    public final SdkState mSdkState = new SdkState();
    public final DeveloperInfo mDeveloperInfo;
    public AVEngineCallbackWrapper mAvEngineCallback;
    public Context mContext;
    public Lbs mLbs;
    public AudioService mAudioService;
    public VideoService mVideoService;
    public IChannelManagerEx mChannelManager;
    public LogUploader mTraceLogUploader;

    public IAudioManagerEx mAudioManager;
    public IVideoManagerEx mVideoManager;
    public IUserMicConnector mUserMicConnector;
    public IAudioMixManager mAudioMixManager;
    public IAudioEffectManager mAudioEffectManager;
    public IUserAccountManagerEx mUserAccountManager;
    public IStatisticsManager mStatisticsManager;
    public ITokenManager mTokenManager;
    public INetworkStatusManager mNetworkManager;
    public IClientConfig mClientConfig;
    public IDebuggerEx mDebugger;
    public IApolloConfig mApolloConfig;

    /**
     * Set by init and never cleared here, not even by release, so a given AVContext can be
     * initialized only once.
     */
    public boolean mInitialized;
    public IAVEngineFactory mFactory;

    public boolean mIsEnableSendSeiInfo = false;

    public boolean mIsSeiSendInVideoFrame = true;

    public AVContext(Context context, String key, Looper looper) {
        mContext = context;
        mDeveloperInfo = new DeveloperInfo(key);
        // The wrapper receives this context and the Looper; addHandler and removeHandler only
        // forward to it.
        mAvEngineCallback = new AVEngineCallbackWrapper(this, looper);
    }

    public void init(IAVEngineFactory factory) throws IllegalStateException {
        if (mInitialized) throw new IllegalStateException("AVContext has ready been inited");

        // The flag is raised before any factory call. If one of those calls throws, the instance
        // stays marked initialized and a retry also throws.
        mInitialized = true;
        mFactory = factory;
        // Components are built in this order, and each one is constructed with this AVContext. A
        // component that reads another field of this context in its constructor finds only the
        // fields assigned above it; later ones are still null.
        mLbs = mFactory.createLbs();
        mAudioService = mFactory.createAudioService(mSdkState);
        mVideoService = mFactory.createVideoService(mSdkState);
        // The factory declares IChannelManager as its return type. The cast fails with
        // ClassCastException unless the returned object also implements IChannelManagerEx.
        mChannelManager = (IChannelManagerEx) mFactory.createChannelManager(mSdkState);
        mAudioManager = mFactory.createAudioManager();
        mVideoManager = mFactory.createVideoManager();
        mUserMicConnector = mFactory.createUserMicConnector();
        mUserAccountManager = mFactory.createUserAccountManager();
        mAudioMixManager = mFactory.createAudioMixManager();
        mAudioEffectManager = mFactory.createAudioEffectManager();
        mStatisticsManager = mFactory.createStatisticsManager();
        mNetworkManager = mFactory.createNetworkStatusManager();
        mClientConfig = mFactory.createClientConfig();
        mTokenManager = mFactory.createTokenManager();
        mDebugger = mFactory.createDebugger();
        mApolloConfig = mFactory.createApolloConfig();
        mTraceLogUploader = mFactory.createTraceLogUploader();
    }

    @Override
    public void release() {
        // Both calls dereference fields set by init, so calling release before init throws
        // NullPointerException. The component fields are left in place after release.
        mNetworkManager.unRegisterNetworkReceiver();
        mChannelManager.release();
    }

    @Override
    public SdkState getMediaSdkState() {
        return mSdkState;
    }

    @Override
    public AVEngineCallbackWrapper getAVEngineCallback() {
        return mAvEngineCallback;
    }

    @Override
    public void addHandler(IAVEngineCallback handler) {
        mAvEngineCallback.addHandler(handler);
    }

    @Override
    public void removeHandler(IAVEngineCallback handler) {
        mAvEngineCallback.removeHandler(handler);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public DeveloperInfo getDeveloperInfo() {
        return mDeveloperInfo;
    }

    /**
     * This getter and the remaining component getters return null until init has run.
     */
    @Override
    public AudioService getAudioService() {
        return mAudioService;
    }

    @Override
    public VideoService getVideoService() {
        return mVideoService;
    }

    @Override
    public IChannelManagerEx getChannelManager() {
        return mChannelManager;
    }

    @Override
    public Lbs getLbs() {
        return mLbs;
    }

    @Override
    public LogUploader getLogUpLoader() {
        return mTraceLogUploader;
    }

    @Override
    public IAudioManagerEx getAudioManager() {
        return mAudioManager;
    }

    @Override
    public IVideoManagerEx getVideoManager() {
        return mVideoManager;
    }

    @Override
    public IUserMicConnector getUserMicConnector() {
        return mUserMicConnector;
    }

    @Override
    public IUserAccountManagerEx getUserAccountManager() {
        return mUserAccountManager;
    }

    @Override
    public IAudioMixManager getAudioMixManager() {
        return mAudioMixManager;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return mAudioEffectManager;
    }

    @Override
    public IStatisticsManager getStatisticsManager() {
        return mStatisticsManager;
    }

    @Override
    public INetworkStatusManager getNetworkManager() {
        return mNetworkManager;
    }

    @Override
    public IClientConfig getClientConfig() {
        return mClientConfig;
    }

    @Override
    public ITokenManager getTokenManager() {
        return mTokenManager;
    }

    @Override
    public IDebuggerEx getDebugger() {
        return mDebugger;
    }

    @Override
    public IApolloConfig getApolloConfig() {
        return mApolloConfig;
    }

    @Override
    public IAVEngineFactory getFactory() {
        return mFactory;
    }
}
