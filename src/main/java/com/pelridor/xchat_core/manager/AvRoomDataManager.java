/*
 * Holds, in one lazily made instance, the state of the current room: its RoomInfo and type, the
 * mic seats keyed by position, the admin and VIP guest uid sets, member caches, and display values
 * for charm, hats and faces. Most seat queries scan the mic queue for an account and use
 * Integer.MIN_VALUE for no seat, because -1 is the owner's seat. addRoomQueueInfo and the role
 * methods are synchronized on the instance, while several maps and lists are handed out live for
 * callers to read and change. release() resets the room state but keeps the logged-in uid, the
 * hide-game flag and the room last reported for a speaker exception.
 */
package com.pelridor.xchat_core.manager;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.xchat_core.bean.RoomMemberComeInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SafeJson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p> State of the room the user is in: the room, its mic queue, members and roles, and the
 * per-room display state (charm, hats, faces)</p>
 * One instance for the process; {@link #release()} clears it when the user leaves the room.
 */
public class AvRoomDataManager {

    /**
     * Cap of the arrival list: addMemberComeInfo drops the oldest entry when a 51st is added.
     */
    private static final int MAX_CACHED_MEMBER_COME = 50;

    /**
     * volatile, so the double-checked get() never hands out a partly built instance.
     */
    private static volatile AvRoomDataManager sInstance;

    /**
     * Mic queue keyed by mic position (-1 is the owner's seat).
     */
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    /**
     * Centre point of each mic seat on screen, keyed by position; set by the seat layouts.
     */
    public SparseArray<Point> mMicPointMap = new SparseArray<>();
    /**
     * Users on the mics of a video room, each with its position.
     */
    public List<UserInfo> mVideoMicUserList = new CopyOnWriteArrayList<>();
    public boolean mIsNeedOpenMic;
    public String mChannelTicket;

    private RoomInfo mCurrentRoomInfo;
    private int mCurrentRoomType;
    /**
     * release() does not clear this. A value of 0 makes isMySelf match nobody.
     */
    private long mCurrentLoggedUid;
    private long mRoomId4GameCenter;
    private String mAppId;

    /**
     * Copy-on-write, so iterating it, as unexitOnlineAdmin does, walks a snapshot and cannot throw
     * ConcurrentModificationException.
     */
    private final List<RoomOnlineMember> mRoomOnlineMembers = new CopyOnWriteArrayList<>();
    private final LongSparseArray<ChatRoomMember> mWelcomeRoomMemberList = new LongSparseArray<>();
    private final Map<String, ChatRoomMember> mRoomAllMemberList = new HashMap<>();
    private final LongSparseArray<Integer> mRoomGhostUserList = new LongSparseArray<>();
    /**
     * This set and the VIP guest set below are only touched by synchronized methods;
     * clearMembers() empties both.
     */
    private final Set<Long> mRoomManagerUids = new HashSet<>();
    private final Set<Long> mVipGuestUids = new HashSet<>();
    private final List<RoomMemberComeInfo> mMemberComeInfoList = new ArrayList<>();
    /**
     * Uid to System.currentTimeMillis() at which that user last left a seat; addRoomQueueInfo
     * fills it when a seat's member changes.
     */
    private final Map<Long, Long> mUserDownMicTime = new HashMap<>();
    /**
     * Room id for which isRoomCheckSpeakerExceptionEnable last returned true; 0 until then.
     */
    private long mSpeakerExceptionReportedRoomId;

    private SafeJson mRoomCharmList = new SafeJson();
    private SafeJson mLastRoomCharmList = new SafeJson();
    private JSONArray mHatList = new JSONArray();
    private JSONArray mFemaleHatList = new JSONArray();
    private String mManCharmImgUrl = "";
    private String mLadyCharmImgUrl = "";
    /**
     * -1 is the unset value here and for the lady's position; release() puts both back to -1.
     */
    private int mManMicTopCharmPosition = -1;
    private int mLadyMicTopCharmPosition = -1;
    private boolean mShowCharm;

    private List<Integer> mHideFace = new ArrayList<>();
    private boolean mHideGame;
    private boolean mMinimize;
    /**
     * Starts true, and release() sets it back to true.
     */
    private boolean mFirstEnterRoom = true;
    private boolean mVideoAuth;
    private boolean mTruthOrDarePlaying;
    private String mCurrentTruthOrDareUid;

    private AvRoomDataManager() {
    }

    /**
     * The unsynchronized read skips the lock once the instance exists. The second check under the
     * lock stops two first callers from each creating one.
     */
    public static AvRoomDataManager get() {
        if (sInstance == null) {
            synchronized (AvRoomDataManager.class) {
                if (sInstance == null) {
                    sInstance = new AvRoomDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Clears everything about the room left; the logged-in uid stays.
     */
    public synchronized void release() {
        // Seats, members, roles and display values are emptied or reset. The charm, hat and face
        // holders get new empty objects instead of being cleared, so callers holding the old ones
        // keep their contents.
        mCurrentRoomInfo = null;
        mCurrentRoomType = 0;
        mRoomId4GameCenter = 0;
        mAppId = null;
        mChannelTicket = null;
        mIsNeedOpenMic = false;
        mMicQueueMemberMap.clear();
        mMicPointMap.clear();
        mVideoMicUserList.clear();
        mRoomOnlineMembers.clear();
        mWelcomeRoomMemberList.clear();
        mRoomAllMemberList.clear();
        mRoomGhostUserList.clear();
        mMemberComeInfoList.clear();
        mUserDownMicTime.clear();
        // clearMembers() takes the same lock that release already holds; Java locks are reentrant,
        // so this cannot deadlock.
        clearMembers();
        mRoomCharmList = new SafeJson();
        mLastRoomCharmList = new SafeJson();
        mHatList = new JSONArray();
        mFemaleHatList = new JSONArray();
        mManCharmImgUrl = "";
        mLadyCharmImgUrl = "";
        mManMicTopCharmPosition = -1;
        mLadyMicTopCharmPosition = -1;
        mShowCharm = false;
        mHideFace = new ArrayList<>();
        mMinimize = false;
        mFirstEnterRoom = true;
        mVideoAuth = false;
        mTruthOrDarePlaying = false;
        mCurrentTruthOrDareUid = null;
    }

    // ---- room ----

    @Nullable
    public RoomInfo getCurrentRoomInfo() {
        return mCurrentRoomInfo;
    }

    public void setCurrentRoomInfo(RoomInfo roomInfo) {
        this.mCurrentRoomInfo = roomInfo;
        // The room's hide-face list replaces the kept one only when it is non-null; otherwise the
        // list kept so far stays.
        if (roomInfo != null && roomInfo.getHideFace() != null) {
            mHideFace = roomInfo.getHideFace();
        }
    }

    public int getCurrentRoomType() {
        return mCurrentRoomType;
    }

    public void setCurrentRoomType(int roomType) {
        this.mCurrentRoomType = roomType;
    }

    /**
     * True when the room asked for is not the one the user is in already.
     */
    public boolean isEnterNewRoom(long roomUid, int roomType) {
        // Example: while in the room of owner 100 with type 3, asking for (100, 3) gives false.
        // Asking for (100, 5) gives true, and so does any call while no room is set.
        return mCurrentRoomInfo == null || mCurrentRoomInfo.getUid() != roomUid || mCurrentRoomType != roomType;
    }

    public boolean isVideoRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isVideoRoom();
    }

    public boolean isVideoSeatMode1() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isVideoSeatMode1();
    }

    /**
     * Whether the public screen (chat) of the room is open.
     */
    public boolean isOpenScreen() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isScreen();
    }

    /**
     * Number of mic seats of the room.
     */
    public int getCurrentMicNum() {
        // With no positive mic count from the room, the number of seat entries is used instead.
        // That number includes the owner's seat at -1 when it is in the map.
        if (mCurrentRoomInfo != null && mCurrentRoomInfo.getMicNum() > 0) {
            return mCurrentRoomInfo.getMicNum();
        }
        return mMicQueueMemberMap.size();
    }

    public boolean isVipMicPosition(int position) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isVipSeatOpen()
                && mCurrentRoomInfo.getVipSeatPosition() == position;
    }

    @Nullable
    public UserInfo getRoomOwnerUserInfo() {
        if (mCurrentRoomInfo == null) {
            return null;
        }
        IUserCore userCore = CoreManager.getCore(IUserCore.class);
        // Looks only in the user cache: an owner not cached, or no user core, gives null, and no
        // fetch is started.
        return userCore == null ? null : userCore.getCacheUserInfoByUid(mCurrentRoomInfo.getUid());
    }

    public long getRoomId4GameCenter() {
        return mRoomId4GameCenter;
    }

    public void setRoomId4GameCenter(long roomId) {
        this.mRoomId4GameCenter = roomId;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * True once for each room in which a speaker exception is seen, so it is reported once.
     */
    public synchronized boolean isRoomCheckSpeakerExceptionEnable(long roomId) {
        // Example: in room 7, the first call with 7 stores 7 and returns true, and later calls
        // with 7 return false. A call with an id other than the current room's returns false and
        // stores nothing.
        if (mCurrentRoomInfo == null || mCurrentRoomInfo.getRoomId() != roomId
                || mSpeakerExceptionReportedRoomId == roomId) {
            return false;
        }
        mSpeakerExceptionReportedRoomId = roomId;
        return true;
    }

    // ---- myself ----

    public long getCurrentLoggedUid() {
        return mCurrentLoggedUid;
    }

    public void setCurrentLoggedUid(long uid) {
        this.mCurrentLoggedUid = uid;
    }

    public boolean isMySelf(long uid) {
        // uid 0 never matches, so while no user is set nobody counts as myself.
        return uid != 0 && uid == mCurrentLoggedUid;
    }

    public boolean isMyself(long uid) {
        return isMySelf(uid);
    }

    public boolean isMyself(String account) {
        // Compares with the uid written in decimal, so "0100" does not match uid 100; null or
        // empty gives false.
        return !TextUtils.isEmpty(account) && account.equals(String.valueOf(mCurrentLoggedUid));
    }

    public boolean isSelf(long uid) {
        return isMySelf(uid);
    }

    // ---- roles ----

    public boolean isRoomOwner() {
        return isRoomOwner(mCurrentLoggedUid);
    }

    public boolean isRoomOwner(long uid) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid;
    }

    public boolean isRoomOwner(String account) {
        // Matches the owner's uid written in decimal; a null account or no room gives false.
        return mCurrentRoomInfo != null && account != null && account.equals(String.valueOf(mCurrentRoomInfo.getUid()));
    }

    public boolean isOwner(long uid) {
        return isRoomOwner(uid);
    }

    public boolean isOwner(String account) {
        return isRoomOwner(account);
    }

    /**
     * Reads the logged uid and the admin set under one lock.
     */
    public synchronized boolean isRoomAdmin() {
        return isRoomAdmin(mCurrentLoggedUid);
    }

    public synchronized boolean isRoomAdmin(long uid) {
        return mRoomManagerUids.contains(uid);
    }

    public synchronized boolean isRoomVipGuest() {
        return isRoomVipGuest(mCurrentLoggedUid);
    }

    public synchronized boolean isRoomVipGuest(long uid) {
        return mVipGuestUids.contains(uid);
    }

    /**
     * A guest is a user who is neither the owner, an admin nor a VIP guest of the room.
     */
    public boolean isGuess() {
        // Example: with no admins or VIP guests set, every uid except the owner's counts as a
        // guest, including 0.
        return isGuess(mCurrentLoggedUid);
    }

    /**
     * Each role check takes the instance lock separately, so the three answers are not read as one
     * snapshot.
     */
    public boolean isGuess(long uid) {
        return !isRoomOwner(uid) && !isRoomAdmin(uid) && !isRoomVipGuest(uid);
    }

    public synchronized void addAdminMember(long uid) {
        mRoomManagerUids.add(uid);
    }

    /**
     * A null list is ignored; duplicate uids collapse in the set.
     */
    public synchronized void addAdminMembers(List<Long> uids) {
        if (uids != null) {
            mRoomManagerUids.addAll(uids);
        }
    }

    public synchronized void removeManagerMember(long uid) {
        mRoomManagerUids.remove(uid);
    }

    public synchronized void addVipGuestMember(long uid) {
        mVipGuestUids.add(uid);
    }

    public synchronized void addVipGuestMembers(List<Long> uids) {
        if (uids != null) {
            mVipGuestUids.addAll(uids);
        }
    }

    public synchronized void removeVipGuestMember(long uid) {
        mVipGuestUids.remove(uid);
    }

    /**
     * Roles only; release() calls this as part of leaving the room.
     */
    public synchronized void clearMembers() {
        mRoomManagerUids.clear();
        mVipGuestUids.clear();
    }

    /**
     * True when none of the online members is an admin of the room.
     */
    public boolean unexitOnlineAdmin() {
        // Calls isRoomAdmin for each online member; with no online members the answer is true.
        for (RoomOnlineMember member : mRoomOnlineMembers) {
            if (isRoomAdmin(member.getUid())) {
                return false;
            }
        }
        return true;
    }

    // ---- members ----

    public List<RoomOnlineMember> getRoomOnlineMembers() {
        // The live list, not a copy; changes made through it change this manager.
        return mRoomOnlineMembers;
    }

    /**
     * Members who entered the room, keyed by uid, for the welcome list.
     */
    public LongSparseArray<ChatRoomMember> getWelcomeRoomMemberList() {
        return mWelcomeRoomMemberList;
    }

    /**
     * Every chat room member seen in this room, keyed by account.
     */
    public Map<String, ChatRoomMember> getRoomAllMemberList() {
        return mRoomAllMemberList;
    }

    @Nullable
    public ChatRoomMember getChatRoomMember(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        // Looks in three places in order: every member by account, then the welcome list keyed by
        // the account read as a uid, then whoever sits on a seat with that account.
        ChatRoomMember member = mRoomAllMemberList.get(account);
        if (member != null) {
            return member;
        }
        try {
            member = mWelcomeRoomMemberList.get(Long.parseLong(account));
        } catch (NumberFormatException ignored) {
        }
        if (member != null) {
            return member;
        }
        RoomQueueInfo queueInfo = getRoomQueueMemberInfoByAccount(account);
        return queueInfo == null ? null : queueInfo.getChatRoomMember();
    }

    /**
     * Times that users spoke while off the mics, keyed by uid ("ghost" users).
     */
    public LongSparseArray<Integer> getRoomGhostUserList() {
        return mRoomGhostUserList;
    }

    public synchronized void addMemberComeInfo(RoomMemberComeInfo info) {
        if (info == null) {
            return;
        }
        mMemberComeInfoList.add(info);
        // At most 50 entries stay: one add beyond the cap removes index 0, which shifts the rest
        // down.
        if (mMemberComeInfoList.size() > MAX_CACHED_MEMBER_COME) {
            mMemberComeInfoList.remove(0);
        }
    }

    // ---- mic queue ----

    public SparseArray<RoomQueueInfo> getMicQueueMemberMap() {
        return mMicQueueMemberMap;
    }

    public void resetMicMembers() {
        // Empties only the seat map; down-mic times and seat points stay.
        mMicQueueMemberMap.clear();
    }

    /**
     * Puts the queue entry of the position given as a string; a member who leaves the seat is
     * remembered with the time.
     */
    public synchronized void addRoomQueueInfo(String micPosition, RoomQueueInfo queueInfo) {
        // A null entry, or a position that is empty or not an integer such as "a1", is ignored
        // without change.
        if (TextUtils.isEmpty(micPosition) || queueInfo == null) {
            return;
        }
        int position;
        try {
            position = Integer.parseInt(micPosition);
        } catch (NumberFormatException e) {
            return;
        }
        RoomQueueInfo old = mMicQueueMemberMap.get(position);
        // Stamps the old member's leave time only when the seat had a member and the new entry
        // holds nobody or another account. Example: seat 2 held "100" and the new entry is empty,
        // so uid 100 gets the current time; putting "100" again leaves the time alone.
        if (old != null && old.getChatRoomMember() != null) {
            String oldAccount = old.getChatRoomMember().getAccount();
            ChatRoomMember newMember = queueInfo.getChatRoomMember();
            if (newMember == null || !TextUtils.equals(oldAccount, newMember.getAccount())) {
                markUserDownMic(oldAccount);
            }
        }
        mMicQueueMemberMap.put(position, queueInfo);
    }

    /**
     * Runs under the lock held by addRoomQueueInfo; a non-numeric account is not recorded.
     */
    private void markUserDownMic(String account) {
        try {
            mUserDownMicTime.put(Long.parseLong(account), System.currentTimeMillis());
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * When the user last left a mic, 0 if never.
     */
    public synchronized long getUserDownMicTime(int uid) {
        // The int uid is widened to long to match the keys; a uid with no entry gives 0.
        Long time = mUserDownMicTime.get((long) uid);
        return time == null ? 0 : time;
    }

    @Nullable
    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        return mMicQueueMemberMap.get(micPosition);
    }

    @Nullable
    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        // Scans the seats in ascending key order; the first seat holding the account wins.
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (queueInfo != null && queueInfo.getChatRoomMember() != null
                    && account.equals(queueInfo.getChatRoomMember().getAccount())) {
                return queueInfo;
            }
        }
        return null;
    }

    /**
     * Mic position of the user, Integer.MIN_VALUE when the user is on no mic.
     */
    public int getMicPosition(String account) {
        // Null or empty gives Integer.MIN_VALUE at once.
        if (TextUtils.isEmpty(account)) {
            return Integer.MIN_VALUE;
        }
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (queueInfo != null && queueInfo.getChatRoomMember() != null
                    && account.equals(queueInfo.getChatRoomMember().getAccount())) {
                // Returns the seat key, not the scan index.
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Both numeric overloads turn the uid into its decimal string to match the accounts stored on
     * the seats.
     */
    public int getMicPosition(long uid) {
        return getMicPosition(String.valueOf(uid));
    }

    public int getMicPosition(int uid) {
        return getMicPosition(String.valueOf(uid));
    }

    public int getMicroPosition(long uid) {
        return getMicPosition(uid);
    }

    public boolean isOnMic(String account) {
        return getMicPosition(account) != Integer.MIN_VALUE;
    }

    public boolean isOnMic(long uid) {
        return isOnMic(String.valueOf(uid));
    }

    public boolean isMyselfOnMic() {
        return isOnMic(mCurrentLoggedUid);
    }

    public boolean isOwnerOnMic() {
        return mCurrentRoomInfo != null && isOnMic(mCurrentRoomInfo.getUid());
    }

    /**
     * Whether the user holds a mic: a seat in the queue, or a place among the video mic users.
     */
    public boolean isMicConnected() {
        // Checks the audio seats by account first, then the video mic users by uid.
        if (isMyselfOnMic()) {
            return true;
        }
        for (UserInfo userInfo : mVideoMicUserList) {
            if (userInfo != null && userInfo.getUid() == mCurrentLoggedUid) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMemberOnMic() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            // True as soon as any seat, the owner's included, holds a member.
            if (queueInfo != null && queueInfo.getChatRoomMember() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * First seat (owner's seat excluded) with nobody on it and not locked, Integer.MIN_VALUE when
     * all are taken.
     */
    public int findFreePosition() {
        int free = Integer.MIN_VALUE;
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            int position = mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            // Skips negative keys (the owner's seat), null entries and seats that hold a member.
            if (position < 0 || queueInfo == null || queueInfo.getChatRoomMember() != null) {
                continue;
            }
            if (queueInfo.getRoomMicInfo() != null && queueInfo.getRoomMicInfo().isMicLock()) {
                continue;
            }
            // Keeps the smallest key left. Example: seats -1, 0 taken, 1 locked, 2 empty and 3
            // empty give 2.
            if (free == Integer.MIN_VALUE || position < free) {
                free = position;
            }
        }
        return free;
    }

    /**
     * Index of the free seat among the seat views, which start with the owner's seat; -1 when no
     * seat is free.
     */
    public int findFreeGuidePosition() {
        int position = findFreePosition();
        // Adds one because the seat views count the owner's seat first: free seat 2 is view index
        // 3.
        return position == Integer.MIN_VALUE ? -1 : position + 1;
    }

    // ---- charm, hats, faces and other display state ----

    public SafeJson getRoomCharmList() {
        return mRoomCharmList;
    }

    public void setRoomCharmList(SafeJson roomCharmList) {
        // The object given is stored as is, with no copy or null check; the same holds for the
        // other charm and hat setters.
        this.mRoomCharmList = roomCharmList;
    }

    public SafeJson getLastRoomCharmList() {
        return mLastRoomCharmList;
    }

    public void setLastRoomCharmList(SafeJson lastRoomCharmList) {
        this.mLastRoomCharmList = lastRoomCharmList;
    }

    public JSONArray getHatList() {
        return mHatList;
    }

    public void setHatList(JSONArray hatList) {
        this.mHatList = hatList;
    }

    public JSONArray getFemaleHatList() {
        return mFemaleHatList;
    }

    public void setFemaleHatList(JSONArray femaleHatList) {
        this.mFemaleHatList = femaleHatList;
    }

    public String getManCharmImgUrl() {
        return mManCharmImgUrl;
    }

    public void setManCharmImgUrl(String url) {
        this.mManCharmImgUrl = url;
    }

    public String getLadyCharmImgUrl() {
        return mLadyCharmImgUrl;
    }

    public void setLadyCharmImgUrl(String url) {
        this.mLadyCharmImgUrl = url;
    }

    public int getManMicTopCharmPosition() {
        return mManMicTopCharmPosition;
    }

    public void setManMicTopCharmPosition(int position) {
        this.mManMicTopCharmPosition = position;
    }

    public int getLadyMicTopCharmPosition() {
        return mLadyMicTopCharmPosition;
    }

    public void setLadyMicTopCharmPosition(int position) {
        this.mLadyMicTopCharmPosition = position;
    }

    public boolean isShowCharm() {
        return mShowCharm;
    }

    public void setShowCharm(boolean showCharm) {
        this.mShowCharm = showCharm;
    }

    /**
     * Ids of the faces (emoji) hidden in this room.
     */
    public List<Integer> getHideFace() {
        return mHideFace;
    }

    public void setHideFace(List<Integer> hideFace) {
        // A null list becomes an empty one. Every other assignment also stores a non-null list, so
        // getHideFace never returns null.
        this.mHideFace = hideFace == null ? new ArrayList<Integer>() : hideFace;
    }

    public boolean isHideGame() {
        return mHideGame;
    }

    public void setHideGame(boolean hideGame) {
        // Not reset by release(), so the value outlasts leaving a room.
        this.mHideGame = hideGame;
    }

    public boolean isMinimize() {
        return mMinimize;
    }

    public void setMinimize(boolean minimize) {
        this.mMinimize = minimize;
    }

    public boolean isFirstEnterRoom() {
        return mFirstEnterRoom;
    }

    public void setFirstEnterRoom(boolean firstEnterRoom) {
        this.mFirstEnterRoom = firstEnterRoom;
    }

    public boolean isVideoAuth() {
        return mVideoAuth;
    }

    public void setVideoAuth(boolean videoAuth) {
        this.mVideoAuth = videoAuth;
    }

    public boolean isTruthOrDarePlaying() {
        return mTruthOrDarePlaying;
    }

    public void setTruthOrDarePlaying(boolean playing) {
        this.mTruthOrDarePlaying = playing;
    }

    /**
     * Account of the user who has to choose in the running truth-or-dare round.
     */
    public String getCurrentTruthOrDareUid() {
        return mCurrentTruthOrDareUid;
    }

    public void setCurrentTruthOrDareUid(String uid) {
        this.mCurrentTruthOrDareUid = uid;
    }
}
