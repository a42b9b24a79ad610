/*
 * Tracks which users are on the mic for the main channel sid and an optional PK sid, and tells
 * registered channel callbacks and the engine callback about changes. Join, leave and PK events
 * set or clear the sids and notify every registered callback. Each mic update for a known sid is
 * compared with the previous map for that sid to produce offline and joined events. Leaving the
 * channel clears all state after the callbacks run; leaving PK reports that sid's mic users
 * offline.
 */
package sg.bigo.opensdk.api.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import k.a.b.b.w;
import k.a.c.f_2;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.utils.Log;

public class ChannelUserManager {

    public static final String TAG = Constants.getLogTag(ChannelUserManager.class);

    public final IAVContext mIAVContext;
    /**
     * Held in a HashSet, so callbacks run in no fixed order and adding the same instance twice
     * keeps only one.
     */
    public final Set<IChannelCallback> mChannelCallbacks = new HashSet<>();

    /**
     * Outer key is the sid (main or PK) and inner key is the uid; each update replaces a sid's
     * inner map with the map the caller passed in.
     */
    public final Map<Long, Map<Long, ChannelMicUser>> mMicUsers = new HashMap<>();
    public long mSid;
    public long mPkSid;

    public ChannelUserManager(IAVContext avContext) {
        mIAVContext = avContext;
    }

    private void dispatchMicUserJoin(ChannelMicUser user) {
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onMicUserJoin(user);
        }
    }

    private void dispatchMicUserLeave(ChannelMicUser user) {
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onMicUserLeave(user);
        }
    }

    private void handleUserJoined(ChannelMicUser user) {
        f_2.b(TAG, "handleUserJoined: " + user);
        dispatchMicUserJoin(user);

        w mediaSdkState = mIAVContext.getMediaSdkState();

        // Every registered callback is told, but the engine callback is skipped for the uid equal
        // to the media state's e field.
        if (user.uid != mediaSdkState.e) {
            mIAVContext.getAVEngineCallback()
                    .onUserJoined(user, mIAVContext.getStatisticsManager().getElapsedTsFromJoinChannel());
        }
    }

    private void handleUserOffline(ChannelMicUser user) {
        f_2.b(TAG, "handleUserOffline: " + user);
        dispatchMicUserLeave(user);

        w mediaSdkState = mIAVContext.getMediaSdkState();

        if (user.uid != mediaSdkState.e) {
            // Offline reports to the engine always pass 0 as the second argument.
            mIAVContext.getAVEngineCallback().onUserOffline(user, 0);
        }
    }

    private void reset() {
        mSid = 0;
        mPkSid = 0;
        mMicUsers.clear();
    }

    public void addChannelCallback(IChannelCallback channelCallback) {
        if (channelCallback != null) {
            mChannelCallbacks.add(channelCallback);
        }
    }

    /**
     * Returns a new merged map on each call. If a uid appears under both sids, the entry read last
     * wins, and HashMap iteration order decides which one that is.
     */
    public Map<Long, ChannelMicUser> getMicUsers() {
        HashMap<Long, ChannelMicUser> ret = new HashMap<>();
        Collection<Map<Long, ChannelMicUser>> sidUsers = mMicUsers.values();
        for (Map<Long, ChannelMicUser> omicUsers: sidUsers) {
            ret.putAll(omicUsers);
        }
        return ret;
    }

    public void handleJoinChannel(long sid, long anotherSid) {
        mSid = sid;
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onJoinChannel(sid, anotherSid);
        }
    }

    public void handleJoinPKChannel(long pkSid) {
        mPkSid = pkSid;
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onJoinPkChannel(pkSid);
        }
    }

    public void handleLeaveChannel() {
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onLeaveChannel();
        }
        // Callbacks run before the reset, so they can still read mSid, mPkSid and mMicUsers.
        reset();
    }

    public void handleLeavePKChannel() {
        for (IChannelCallback callback: mChannelCallbacks) {
            callback.onLeavePkChannel();
        }
        // The PK sid's mic users are removed from mMicUsers and reported as offline.
        Map<Long, ChannelMicUser> pkMicUsers = mPkSid != mSid ? mMicUsers.remove(mPkSid) : null;
        if (pkMicUsers != null) {
            for (ChannelMicUser user: pkMicUsers.values()) {
                handleUserOffline(user);
            }
        }
        mPkSid = 0;
    }

    public void onMicUserUpdate(long sid, Map<Long, ChannelMicUser> currentMicUsers) {
        f_2.b(TAG, "onMicUserUpdate, sid: " + sid + ", currentMicUsers: " + currentMicUsers);
        // Updates for any sid other than the current main or PK sid are dropped; after a leave
        // both are 0, so only sid 0 passes.
        if (sid != mSid && sid != mPkSid) {
            Log.e(TAG, "can not update mic info for invalid sid: " + sid);
            return;
        }
        Map<Long, ChannelMicUser> lastMicUsers = mMicUsers.get(sid);
        if (lastMicUsers == null) {
            lastMicUsers = new HashMap<>();
        }
        // The new map is stored before the events fire, so callbacks that call getMicUsers already
        // see the current list.
        mMicUsers.put(sid, currentMicUsers);

        // any user in last list, but not in current list, should be notified as offline
        for (Map.Entry<Long, ChannelMicUser> entry: lastMicUsers.entrySet()) {
            if (!currentMicUsers.containsKey(entry.getKey())) {
                handleUserOffline(entry.getValue());
            }
        }

        // any user in current list, but not in last list, should be notified as joined
        for (Map.Entry<Long, ChannelMicUser> entry: currentMicUsers.entrySet()) {
            if (!lastMicUsers.containsKey(entry.getKey())) {
                handleUserJoined(entry.getValue());
            }
        }
    }

    public void removeChannelCallback(IChannelCallback channelCallback) {
        mChannelCallbacks.remove(channelCallback);
    }
}
