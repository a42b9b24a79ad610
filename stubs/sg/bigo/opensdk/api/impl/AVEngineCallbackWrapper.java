// Stand-in for the bigo open SDK's handler fan-out (vendor SDK, not served): passes every engine event
// to the registered handlers on the given looper.
package sg.bigo.opensdk.api.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.struct.ChannelMicUser;

public class AVEngineCallbackWrapper extends IAVEngineCallback {

    private interface Event {
        void send(IAVEngineCallback handler);
    }

    public final IAVContext mAvContext;
    private final Handler mHandler;
    private final CopyOnWriteArrayList<IAVEngineCallback> mHandlers = new CopyOnWriteArrayList<>();

    public AVEngineCallbackWrapper(IAVContext avContext, Looper looper) {
        mAvContext = avContext;
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addHandler(IAVEngineCallback handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(IAVEngineCallback handler) {
        mHandlers.remove(handler);
    }

    private void dispatch(final Event event) {
        Runnable r = () -> {
            for (IAVEngineCallback h : mHandlers) {
                event.send(h);
            }
        };
        if (Looper.myLooper() == mHandler.getLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    @Override
    public void onUserMuteAudio(long uid, boolean muted) { dispatch(h -> h.onUserMuteAudio(uid, muted)); }

    @Override
    public void onMicrophoneEnabled(boolean enabled) { dispatch(h -> h.onMicrophoneEnabled(enabled)); }

    @Override
    public void onUserJoined(ChannelMicUser user, long elapsed) { dispatch(h -> h.onUserJoined(user, elapsed)); }

    @Override
    public void onUserOffline(ChannelMicUser user, int reason) { dispatch(h -> h.onUserOffline(user, reason)); }

    @Override
    public void onTokenPrivilegeWillExpire(String token) { dispatch(h -> h.onTokenPrivilegeWillExpire(token)); }

    @Override
    public void onRequestToken() { dispatch(IAVEngineCallback::onRequestToken); }
}
