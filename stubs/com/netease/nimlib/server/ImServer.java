// Stand-in for the NetEase NIM SDK: the IM server and client in one process. It keeps users,
// each account's message history and recent contacts, friends, blacklists, and chat rooms (members,
// messages, queue), and answers the SDK services (NIMClient.getService) from that state.
// The client is whoever logged in last; pushed events go to the observers registered in this
// process when they concern that account, as the real server would push them to its client. The same
// account logging in on another device kicks this client out (its online status turns KICKOUT).
package com.netease.nimlib.server;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.nimlib.sdk.util.api.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {
    /** Answer when the receiver has blacklisted the sender. */
    public static final int RES_IN_BLACK_LIST = 7101;

    private static final ImServer INSTANCE = new ImServer();

    public static ImServer get() {
        return INSTANCE;
    }

    // ---- state ----
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    /** Client type of the device whose login of the same account kicked this client out. */
    private int kickedClientType;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Map<String, List<MessageRecord>>> histories = new HashMap<>();
    private final Map<String, Map<String, Contact>> contacts = new HashMap<>();
    private final Map<String, List<MessageRecord>> pending = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> friends = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> blackLists = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private String chattingKey;
    private MsgAttachmentParser parser;

    private final Observers<StatusCode> onlineStatus = new Observers<>();
    private final Observers<List<IMMessage>> receiveMessage = new Observers<>();
    private final Observers<IMMessage> msgStatus = new Observers<>();
    private final Observers<List<RecentContact>> recentContact = new Observers<>();
    private final Observers<CustomNotification> customNotification = new Observers<>();
    private final Observers<BroadcastMessage> broadcast = new Observers<>();
    private final Observers<List<ChatRoomMessage>> roomMessage = new Observers<>();
    private final Observers<ChatRoomKickOutEvent> kickOut = new Observers<>();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ImServer() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) onlineStatus::register);
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(ChatRoomService.class, new ChatRoom());
        services.put(ChatRoomServiceObserver.class, new ChatRoomObserve());
        services.put(FriendService.class, new Friend());
        services.put(UserService.class, new Users());
    }

    public <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) throw new IllegalArgumentException("no such service: " + clazz.getName());
        return clazz.cast(service);
    }

    public synchronized StatusCode status() {
        return status;
    }

    public synchronized String currentAccount() {
        return account;
    }

    public static <T> RequestResult<T> await(InvocationFuture<T> future) {
        final Object[] box = new Object[3];
        box[0] = ResponseCode.RES_EXCEPTION;
        if (future instanceof Answer) {
            ((Answer<T>) future).deliver(new RequestCallback<T>() {
                @Override
                public void onSuccess(T param) {
                    box[0] = ResponseCode.RES_SUCCESS;
                    box[1] = param;
                }

                @Override
                public void onFailed(int code) {
                    box[0] = code;
                }

                @Override
                public void onException(Throwable exception) {
                    box[2] = exception;
                }
            });
        }
        @SuppressWarnings("unchecked") T data = (T) box[1];
        return new RequestResult<>((Integer) box[0], data, (Throwable) box[2]);
    }

    // ---- helpers ----
    private static String key(SessionTypeEnum type, String sessionId) {
        return type + ":" + sessionId;
    }

    private User user(String account) {
        User user = users.get(account);
        if (user == null) {
            user = new User(account);
            users.put(account, user);
        }
        return user;
    }

    private List<MessageRecord> history(String owner, String key) {
        Map<String, List<MessageRecord>> byKey = histories.get(owner);
        if (byKey == null) {
            byKey = new HashMap<>();
            histories.put(owner, byKey);
        }
        List<MessageRecord> list = byKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            byKey.put(key, list);
        }
        return list;
    }

    private Map<String, Contact> contacts(String owner) {
        Map<String, Contact> map = contacts.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            contacts.put(owner, map);
        }
        return map;
    }

    private Contact touchContact(String owner, MessageRecord message, boolean unread) {
        String key = key(message.getSessionType(), message.getSessionId());
        Contact contact = contacts(owner).get(key);
        if (contact == null) {
            contact = new Contact(message.getSessionId(), message.getSessionType());
            contacts(owner).put(key, contact);
        }
        contact.setLastMsg(message);
        if (unread && !(owner.equals(account) && key.equals(chattingKey))) contact.unread++;
        return contact;
    }

    private boolean isBlacklisted(String owner, String other) {
        LinkedHashSet<String> set = blackLists.get(owner);
        return set != null && set.contains(other);
    }

    /** What the receiving client holds: the attachment as the app's parser reads it from the wire. */
    private MsgAttachment received(MsgAttachment attachment) {
        if (attachment == null || parser == null) return attachment;
        if (attachment instanceof com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
                || attachment instanceof com.netease.nimlib.sdk.msg.attachment.FileAttachment) {
            return attachment;
        }
        try {
            MsgAttachment parsed = parser.parse(attachment.toJson(false));
            return parsed != null ? parsed : attachment;
        } catch (RuntimeException e) {
            return attachment;
        }
    }

    // ---- auth ----
    private final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            List<MessageRecord> offline;
            List<RecentContact> changed;
            synchronized (ImServer.this) {
                // Here any non-empty token logs the account in, and the token is stored but never
                // compared with one held for that account. The NIM server rejects a token that
                // does not match the account.
                if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                }
                setStatus(StatusCode.LOGINING);
                account = info.getAccount();
                tokens.put(account, info.getToken());
                user(account);
                setStatus(StatusCode.LOGINED);
                offline = pending.remove(account);
                changed = new ArrayList<RecentContact>(contacts(account).values());
            }
            if (offline != null && !offline.isEmpty()) {
                receiveMessage.post(new ArrayList<IMMessage>(offline));
                recentContact.post(changed);
            }
            return Answer.success(info);
        }

        @Override
        public void logout() {
            signOut(StatusCode.UNLOGIN);
        }

        @Override
        public int getKickedClientType() {
            synchronized (ImServer.this) {
                return kickedClientType;
            }
        }
    }

    /** This client leaves its chat rooms and is no longer logged in; [code] says why. */
    private void signOut(StatusCode code) {
        List<String> joined = new ArrayList<>();
        synchronized (this) {
            if (account == null) return;
            for (Room room : rooms.values()) {
                if (room.inside(account) != null) joined.add(room.id);
            }
        }
        for (String roomId : joined) service(ChatRoomService.class).exitChatRoom(roomId);
        synchronized (this) {
            account = null;
            chattingKey = null;
            setStatus(code);
        }
    }

    /**
     * [account] logs in on another device of client type [clientType] (1 Android, 2 iOS, 4 PC, 16 web):
     * a client logged in as the same account is kicked out (KICKOUT), as the server allows one login at a time.
     */
    public void loginFromOtherDevice(String account, int clientType) {
        synchronized (this) {
            if (account == null || !account.equals(this.account)) return;
            kickedClientType = clientType;
        }
        signOut(StatusCode.KICKOUT);
    }

    private void setStatus(StatusCode code) {
        if (status != code) {
            status = code;
            onlineStatus.post(code);
        }
    }

    // ---- messages ----
    private final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (!(message instanceof MessageRecord) || message.getSessionType() == SessionTypeEnum.ChatRoom) {
                return Answer.failed(ResponseCode.RES_EPARAM);
            }
            MessageRecord record = (MessageRecord) message;
            IMMessage toReceiver = null;
            List<RecentContact> changed = new ArrayList<>();
            synchronized (ImServer.this) {
                if (account == null || status != StatusCode.LOGINED) {
                    record.setStatus(MsgStatusEnum.fail);
                    return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                }
                String from = account;
                String to = record.getSessionId();
                record.setFromAccount(from);
                record.setFromNick(user(from).name);
                record.setDirect(MsgDirectionEnum.Out);
                if (record.getSessionType() == SessionTypeEnum.P2P && isBlacklisted(to, from)) {
                    record.setStatus(MsgStatusEnum.fail);
                    msgStatus.post(record);
                    return Answer.failed(RES_IN_BLACK_LIST);
                }
                record.setStatus(MsgStatusEnum.success);
                List<MessageRecord> mine = history(from, key(record.getSessionType(), to));
                if (!resend || !mine.contains(record)) mine.add(record);
                changed.add(touchContact(from, record, false));
                if (record.getSessionType() == SessionTypeEnum.P2P && !from.equals(to)) {
                    MessageRecord copy = record.copy(from, MsgDirectionEnum.In, received(record.getAttachment()));
                    history(to, key(SessionTypeEnum.P2P, from)).add(copy);
                    Contact contact = touchContact(to, copy, true);
                    List<MessageRecord> inbox = pending.get(to);
                    if (inbox == null) {
                        inbox = new ArrayList<>();
                        pending.put(to, inbox);
                    }
                    inbox.add(copy);
                    // Nobody else is online in this process, so the copy waits for the receiver's login.
                    if (to.equals(account)) {
                        inbox.remove(copy);
                        toReceiver = copy;
                        changed.add(contact);
                    }
                }
            }
            msgStatus.post(record);
            if (toReceiver != null) receiveMessage.post(Collections.singletonList(toReceiver));
            recentContact.post(changed);
            return Answer.success(null);
        }

        @Override
        public void updateIMMessage(IMMessage message) {
            if (message == null) return;
            synchronized (ImServer.this) {
                if (account == null) return;
                for (MessageRecord stored : history(account, key(message.getSessionType(), message.getSessionId()))) {
                    if (stored != message && stored.isTheSame(message)) {
                        stored.setLocalExtension(message.getLocalExtension());
                        stored.setStatus(message.getStatus());
                        stored.setContent(message.getContent());
                    }
                }
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (ImServer.this) {
                parser = attachmentParser;
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> result = new ArrayList<>();
            synchronized (ImServer.this) {
                if (account == null || anchor == null) return Answer.success(result);
                List<MessageRecord> all = history(account, key(anchor.getSessionType(), anchor.getSessionId()));
                boolean old = direction != QueryDirectionEnum.QUERY_NEW;
                long time = anchor.getTime() > 0 ? anchor.getTime() : (old ? Long.MAX_VALUE : 0);
                if (old) {
                    for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
                        MessageRecord m = all.get(i);
                        if (m.getTime() <= time && !m.isTheSame(anchor)) result.add(m);
                    }
                    Collections.reverse(result);
                } else {
                    for (int i = 0; i < all.size() && result.size() < limit; i++) {
                        MessageRecord m = all.get(i);
                        if (m.getTime() >= time && !m.isTheSame(anchor)) result.add(m);
                    }
                }
                if (!asc) Collections.reverse(result);
            }
            return Answer.success(result);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list;
            synchronized (ImServer.this) {
                list = account == null ? new ArrayList<RecentContact>() : new ArrayList<RecentContact>(contacts(account).values());
            }
            Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return Answer.success(list);
        }

        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
            Contact contact;
            synchronized (ImServer.this) {
                if (account == null) return;
                contact = contacts(account).get(key(sessionType, contactId));
                if (contact == null || contact.unread == 0) return;
                contact.unread = 0;
            }
            recentContact.post(Collections.<RecentContact>singletonList(contact));
        }

        @Override
        public int getTotalUnreadCount() {
            int total = 0;
            synchronized (ImServer.this) {
                if (account == null) return 0;
                for (Contact contact : contacts(account).values()) total += contact.unread;
            }
            return total;
        }

        @Override
        public void setChattingAccount(String contactId, SessionTypeEnum sessionType) {
            synchronized (ImServer.this) {
                chattingKey = TextUtils.isEmpty(contactId) ? null : key(sessionType, contactId);
            }
            if (!TextUtils.isEmpty(contactId)) clearUnreadCount(contactId, sessionType);
        }
    }

    private final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            receiveMessage.register(observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            msgStatus.register(observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            recentContact.register(observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            customNotification.register(observer, register);
        }

        @Override
        public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
            broadcast.register(observer, register);
        }
    }

    // ---- chat rooms ----
    private static final class Room {
        final String id;
        final LinkedHashMap<String, ChatRoomMember> members = new LinkedHashMap<>();
        final List<MessageRecord> messages = new ArrayList<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();
        final Map<String, Object> extension = new HashMap<>();

        /** The member [account] if he is inside (a blacklisted member is kept, outside). */
        ChatRoomMember inside(String account) {
            ChatRoomMember member = account == null ? null : members.get(account);
            return member != null && member.isOnline() ? member : null;
        }

        Room(String id) {
            this.id = id;
        }
    }

    private Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        return room;
    }

    private MessageRecord roomNotice(Room room, ChatRoomMember member, NotificationType type, Map<String, Object> notifyExtension) {
        MessageRecord notice = MessageRecord.outgoing(room.id, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification);
        notice.setFromAccount(member.getAccount());
        notice.setFromNick(member.getNick());
        notice.setDirect(MsgDirectionEnum.In);
        notice.setStatus(MsgStatusEnum.success);
        ArrayList<String> targets = new ArrayList<>(Collections.singletonList(member.getAccount()));
        ArrayList<String> nicks = new ArrayList<>(Collections.singletonList(member.getNick()));
        notice.setAttachment(new ChatRoomNotificationAttachment(type, member.getAccount(), member.getNick(), targets, nicks, notifyExtension));
        notice.setChatRoomMessageExtension(senderExtension(member));
        room.messages.add(notice);
        return notice;
    }

    private static ChatRoomMessageExtension senderExtension(ChatRoomMember member) {
        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        extension.setSenderNick(member.getNick());
        extension.setSenderAvatar(member.getAvatar());
        extension.setSenderExtension(member.getExtension());
        return extension;
    }

    private final class ChatRoom implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            ChatRoomMember member;
            MessageRecord notice;
            synchronized (ImServer.this) {
                if (data == null || TextUtils.isEmpty(data.getRoomId())) return Answer.failed(ResponseCode.RES_EPARAM);
                if (account == null || status != StatusCode.LOGINED) return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                Room room = room(data.getRoomId());
                member = room.members.get(account);
                if (member != null && member.isInBlackList()) return Answer.failed(ResponseCode.RES_ECHATROOM_BLACKLIST);
                if (member == null) {
                    member = new ChatRoomMember();
                    member.setRoomId(room.id);
                    member.setAccount(account);
                    member.setMemberType(MemberType.GUEST);
                    room.members.put(account, member);
                }
                User user = user(account);
                // A member with no nick of his own is known by his account, as the IM server names a new user.
                member.setNick(!TextUtils.isEmpty(data.getNick()) ? data.getNick() : user.name != null ? user.name : account);
                member.setAvatar(!TextUtils.isEmpty(data.getAvatar()) ? data.getAvatar() : user.avatar);
                member.setExtension(data.getExtension());
                member.setOnline(true);
                member.setEnterTime(System.currentTimeMillis());
                notice = roomNotice(room, member, NotificationType.ChatRoomMemberIn, data.getNotifyExtension());
            }
            ChatRoomInfo info;
            synchronized (ImServer.this) {
                Room room = room(data.getRoomId());
                info = new ChatRoomInfo(room.id, new HashMap<>(room.extension), room.members.size());
            }
            roomMessage.post(Collections.<ChatRoomMessage>singletonList(notice));
            return Answer.success(new EnterChatRoomResultData(data.getRoomId(), member, info));
        }

        @Override
        public void exitChatRoom(String roomId) {
            String left;
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null || room.inside(account) == null) return;
                ChatRoomMember member = room.members.remove(account);
                // The notice goes to the members still inside; none of them is this client.
                if (member != null) roomNotice(room, member, NotificationType.ChatRoomMemberExit, null);
                left = account;
            }
            dropSeats(roomId, left);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            if (!(message instanceof MessageRecord)) return Answer.failed(ResponseCode.RES_EPARAM);
            MessageRecord record = (MessageRecord) message;
            synchronized (ImServer.this) {
                Room room = rooms.get(record.getSessionId());
                ChatRoomMember member = room == null ? null : room.inside(account);
                if (member == null) {
                    record.setStatus(MsgStatusEnum.fail);
                    return Answer.failed(ResponseCode.RES_ECHATROOM_NOT_IN);
                }
                record.setFromAccount(account);
                record.setFromNick(member.getNick());
                record.setDirect(MsgDirectionEnum.Out);
                record.setStatus(MsgStatusEnum.success);
                record.setChatRoomMessageExtension(senderExtension(member));
                // Stored as the other members receive it. They are all outside this process: the
                // sender's own client is not sent its message back.
                room.messages.add(record.copy(room.id, MsgDirectionEnum.In, received(record.getAttachment())));
            }
            return Answer.success(null);
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            List<ChatRoomMember> result = new ArrayList<>();
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Answer.failed(ResponseCode.RES_ENONEXIST);
                List<ChatRoomMember> all = new ArrayList<>(room.members.values());
                Collections.reverse(all);
                for (ChatRoomMember member : all) {
                    if (result.size() >= limit) break;
                    if (time > 0 && member.getEnterTime() >= time) continue;
                    boolean guest = member.getMemberType() == MemberType.GUEST;
                    boolean wanted = type == MemberQueryType.GUEST ? guest
                            : type == MemberQueryType.ONLINE_NORMAL ? !guest && member.isOnline() : !guest;
                    if (wanted) result.add(member);
                }
            }
            return Answer.success(result);
        }

        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
            List<ChatRoomMessage> result = new ArrayList<>();
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Answer.failed(ResponseCode.RES_ENONEXIST);
                long before = startTime > 0 ? startTime : Long.MAX_VALUE;
                for (int i = room.messages.size() - 1; i >= 0 && result.size() < limit; i--) {
                    MessageRecord m = room.messages.get(i);
                    if (m.getTime() < before) result.add(m);
                }
            }
            return Answer.success(result);
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            List<ChatRoomMember> result = new ArrayList<>();
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Answer.failed(ResponseCode.RES_ENONEXIST);
                if (accounts != null) {
                    for (String id : accounts) {
                        ChatRoomMember member = room.members.get(id);
                        if (member != null) result.add(member);
                    }
                }
            }
            return Answer.success(result);
        }

        @Override
        public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
            List<Entry<String, String>> result = new ArrayList<>();
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null) return Answer.failed(ResponseCode.RES_ENONEXIST);
                for (Map.Entry<String, String> e : room.queue.entrySet()) result.add(new Entry<>(e.getKey(), e.getValue()));
            }
            return Answer.success(result);
        }

        @Override
        public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null || room.inside(account) == null) {
                    return Answer.failed(ResponseCode.RES_ECHATROOM_NOT_IN);
                }
                room.queue.put(key, value);
            }
            queueChanged(roomId, ChatRoomQueueChangeType.OFFER, key, value);
            return Answer.success(null);
        }

        @Override
        public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
            Entry<String, String> polled;
            synchronized (ImServer.this) {
                Room room = rooms.get(roomId);
                if (room == null || room.inside(account) == null) {
                    return Answer.failed(ResponseCode.RES_ECHATROOM_NOT_IN);
                }
                if (room.queue.isEmpty()) return Answer.failed(ResponseCode.RES_ENONEXIST);
                if (TextUtils.isEmpty(key)) key = room.queue.keySet().iterator().next();
                if (!room.queue.containsKey(key)) return Answer.failed(ResponseCode.RES_ENONEXIST);
                polled = new Entry<>(key, room.queue.remove(key));
            }
            queueChanged(roomId, ChatRoomQueueChangeType.POLL, polled.key, polled.value);
            return Answer.success(polled);
        }

        /** A manager puts [target] out (he may be out already: the app's server kicks through here too). */
        @Override
        public InvocationFuture<Void> kickMember(String roomId, String target, Map<String, Object> notifyExtension) {
            // This stub drops notifyExtension and does not check the caller's role. The NIM SDK
            // puts notifyExtension into the kick notice and lets only the room's creator or
            // managers kick.
            kick(roomId, target, ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, false);
            return Answer.success(null);
        }
    }

    private final class ChatRoomObserve implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            roomMessage.register(observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            kickOut.register(observer, register);
        }
    }

    // ---- what the app's server does to a chat room (its own API on the real server) ----

    /** Tells the room's members, this client among them when inside, what [attachment] or [text] says; [from] sends it. */
    private void toRoom(Room room, MessageRecord message) {
        boolean deliver;
        synchronized (this) {
            room.messages.add(message);
            deliver = room.inside(account) != null;
        }
        if (deliver) roomMessage.post(Collections.<ChatRoomMessage>singletonList(message));
    }

    private void queueChanged(String roomId, ChatRoomQueueChangeType type, String key, String value) {
        Room room;
        MessageRecord notice;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) return;
            notice = MessageRecord.outgoing(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification);
            notice.setDirect(MsgDirectionEnum.In);
            notice.setStatus(MsgStatusEnum.success);
            notice.setAttachment(new ChatRoomQueueChangeAttachment(account, type, key, value));
        }
        toRoom(room, notice);
    }

    /** A member [account] enters room [roomId] from another phone (the app's server knows him inside). */
    public void serverEnter(String roomId, String account, String nick, String avatar) {
        Room room;
        MessageRecord notice;
        synchronized (this) {
            room = room(roomId);
            if (room.members.containsKey(account)) return;
            ChatRoomMember member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(account);
            member.setNick(nick);
            member.setAvatar(avatar);
            member.setMemberType(MemberType.GUEST);
            member.setOnline(true);
            member.setEnterTime(System.currentTimeMillis());
            room.members.put(account, member);
            User user = user(account);
            if (user.name == null) user.name = nick;
            if (user.avatar == null) user.avatar = avatar;
            notice = roomNotice(room, member, NotificationType.ChatRoomMemberIn, null);
            room.messages.remove(notice);
        }
        toRoom(room, notice);
    }

    /** The app's server sets the room's extension (its seats ...); [notify] tells the members inside. */
    public void updateRoomExtension(String roomId, Map<String, Object> extension, boolean notify) {
        Room room;
        MessageRecord notice;
        synchronized (this) {
            room = room(roomId);
            room.extension.putAll(extension);
            if (!notify) return;
            notice = MessageRecord.outgoing(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification);
            notice.setDirect(MsgDirectionEnum.In);
            notice.setStatus(MsgStatusEnum.success);
            notice.setAttachment(new ChatRoomNotificationAttachment(NotificationType.ChatRoomInfoUpdated, null, null,
                    new ArrayList<String>(), new ArrayList<String>(), new HashMap<>(extension)));
        }
        toRoom(room, notice);
    }

    /** The app's server puts [value] under [key] in the room's queue (null takes the key out). */
    public void serverQueue(String roomId, String key, String value) {
        synchronized (this) {
            Room room = room(roomId);
            if (value == null && room.queue.remove(key) == null) return;
            if (value != null) room.queue.put(key, value);
        }
        queueChanged(roomId, value == null ? ChatRoomQueueChangeType.POLL : ChatRoomQueueChangeType.OFFER, key, value);
    }

    /** A message from member [from] of the room, as the app's server sends it: text, or a custom attachment's JSON. */
    public void serverPost(String roomId, String from, String text, String attachmentJson) {
        Room room;
        MessageRecord message;
        synchronized (this) {
            room = room(roomId);
            message = MessageRecord.outgoing(roomId, SessionTypeEnum.ChatRoom, attachmentJson == null ? MsgTypeEnum.text : MsgTypeEnum.custom);
            ChatRoomMember member = room.members.get(from);
            User user = user(from);
            message.setFromAccount(from);
            message.setFromNick(member != null ? member.getNick() : user.name);
            message.setDirect(MsgDirectionEnum.In);
            message.setStatus(MsgStatusEnum.success);
            message.setContent(text);
            if (member != null) message.setChatRoomMessageExtension(senderExtension(member));
            if (attachmentJson != null) message.setAttachment(received(new RawAttachment(attachmentJson)));
        }
        toRoom(room, message);
    }

    /**
     * The app's server puts [target] out of the room; [blacklist] keeps him out, as a member on its
     * blacklist, until [unblacklist].
     */
    public void kick(String roomId, String target, ChatRoomKickOutEvent.ChatRoomKickOutReason reason, boolean blacklist) {
        boolean mine;
        Room room;
        MessageRecord notice = null;
        synchronized (this) {
            room = room(roomId);
            mine = room.inside(target) != null && target.equals(account);
            // The members still inside are told who was put out.
            if (room.inside(target) != null) {
                notice = roomNotice(room, room.members.get(target), NotificationType.ChatRoomMemberKicked, null);
                room.messages.remove(notice);
            }
            ChatRoomMember member = blacklist ? room.members.get(target) : room.members.remove(target);
            if (member != null) member.setOnline(false);
            if (blacklist) {
                if (member == null) {
                    member = new ChatRoomMember();
                    member.setRoomId(roomId);
                    member.setAccount(target);
                    member.setNick(user(target).name);
                    member.setAvatar(user(target).avatar);
                    room.members.put(target, member);
                }
                member.setMemberType(MemberType.NORMAL);
                member.setInBlackList(true);
                member.setOnline(false);
            }
        }
        dropSeats(roomId, target);
        if (notice != null) toRoom(room, notice);
        if (mine) kickOut.post(new ChatRoomKickOutEvent(roomId, reason, null));
    }

    /** A member who leaves the room leaves its queue (his seat) too; the members inside are told. */
    private void dropSeats(String roomId, String leaver) {
        String key;
        while ((key = seatOf(roomId, leaver)) != null) {
            String value;
            synchronized (this) {
                value = rooms.get(roomId).queue.remove(key);
            }
            queueChanged(roomId, ChatRoomQueueChangeType.POLL, key, value);
        }
    }

    /** The app's server lets [target] into the room again. */
    public void unblacklist(String roomId, String target) {
        synchronized (this) {
            Room room = room(roomId);
            ChatRoomMember member = room.members.get(target);
            if (member != null && member.isInBlackList()) room.members.remove(target);
        }
    }

    /** The queue key (seat) that holds [target] in room [roomId], if any. */
    public synchronized String seatOf(String roomId, String target) {
        Room room = rooms.get(roomId);
        if (room == null) return null;
        for (Map.Entry<String, String> entry : room.queue.entrySet()) {
            try {
                if (target.equals(new JSONObject(entry.getValue()).optString("uid"))) return entry.getKey();
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    /** The accounts inside room [roomId]. */
    public synchronized List<String> roomMembers(String roomId) {
        List<String> inside = new ArrayList<>();
        Room room = rooms.get(roomId);
        if (room != null) {
            for (ChatRoomMember member : room.members.values()) if (member.isOnline()) inside.add(member.getAccount());
        }
        return inside;
    }

    /** An attachment as it travels: its JSON, for the receiving client's parser. */
    private static final class RawAttachment implements MsgAttachment {
        private final String json;

        RawAttachment(String json) {
            this.json = json;
        }

        @Override
        public String toJson(boolean send) {
            return json;
        }
    }

    /** The accounts the owner is friends with (a friendship is held on both sides). */
    private LinkedHashSet<String> friendsOf(String owner) {
        LinkedHashSet<String> set = friends.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(owner, set);
        }
        return set;
    }

    // ---- friends and blacklist ----
    private final class Friend implements FriendService {
        @Override
        public List<String> getFriendAccounts() {
            synchronized (ImServer.this) {
                return account == null ? new ArrayList<String>() : new ArrayList<>(friendsOf(account));
            }
        }

        @Override
        public boolean isMyFriend(String other) {
            synchronized (ImServer.this) {
                return account != null && friendsOf(account).contains(other);
            }
        }

        private LinkedHashSet<String> mine() {
            LinkedHashSet<String> set = blackLists.get(account);
            if (set == null) {
                set = new LinkedHashSet<>();
                blackLists.put(account, set);
            }
            return set;
        }

        @Override
        public List<String> getBlackList() {
            synchronized (ImServer.this) {
                return account == null ? new ArrayList<String>() : new ArrayList<>(mine());
            }
        }

        @Override
        public boolean isInBlackList(String other) {
            synchronized (ImServer.this) {
                return account != null && mine().contains(other);
            }
        }

        @Override
        public InvocationFuture<Void> addToBlackList(String other) {
            synchronized (ImServer.this) {
                if (account == null) return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                if (TextUtils.isEmpty(other)) return Answer.failed(ResponseCode.RES_EPARAM);
                mine().add(other);
            }
            return Answer.success(null);
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String other) {
            synchronized (ImServer.this) {
                if (account == null) return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                mine().remove(other);
            }
            return Answer.success(null);
        }
    }

    /** The app's server puts [other] on the blacklist of account [owner] (the IM service keeps it for the phone). */
    public synchronized void serverBlacklist(String owner, String other) {
        LinkedHashSet<String> set = blackLists.get(owner);
        if (set == null) blackLists.put(owner, set = new LinkedHashSet<>());
        set.add(other);
    }

    // ---- users ----
    /** The app's server registers account [account] with its nick and avatar (its own API on the real server). */
    public synchronized void serverUser(String account, String name, String avatar) {
        User user = user(account);
        user.name = TextUtils.isEmpty(name) ? user.name : name;
        user.avatar = TextUtils.isEmpty(avatar) ? user.avatar : avatar;
    }

    private static final class User implements NimUserInfo {
        final String account;
        String name;
        String avatar;
        String signature;
        GenderEnum gender = GenderEnum.UNKNOWN;
        String birthday;
        String mobile;
        String extension;

        User(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getSignature() {
            return signature;
        }

        @Override
        public GenderEnum getGenderEnum() {
            return gender;
        }

        @Override
        public String getEmail() {
            // This stub always returns null, since no email is stored. The NIM SDK's profile
            // returns the user's email.
            return null;
        }

        @Override
        public String getBirthday() {
            return birthday;
        }

        @Override
        public String getMobile() {
            return mobile;
        }

        @Override
        public String getExtension() {
            return extension;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            if (TextUtils.isEmpty(extension)) return null;
            try {
                JSONObject json = new JSONObject(extension);
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, json.get(k));
                }
                return map;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String id) {
            synchronized (ImServer.this) {
                return users.get(id);
            }
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> ids) {
            List<NimUserInfo> result = new ArrayList<>();
            synchronized (ImServer.this) {
                if (ids != null) {
                    for (String id : ids) {
                        User user = users.get(id);
                        if (user != null) result.add(user);
                    }
                }
            }
            return result;
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> ids) {
            return Answer.success(getUserInfoList(ids));
        }

        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (ImServer.this) {
                if (account == null) return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
                User user = user(account);
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    Object v = e.getValue();
                    String s = v == null ? null : String.valueOf(v);
                    switch (e.getKey()) {
                        case Name: user.name = s; break;
                        case AVATAR: user.avatar = s; break;
                        case SIGNATURE: user.signature = s; break;
                        case BIRTHDAY: user.birthday = s; break;
                        case MOBILE: user.mobile = s; break;
                        case GENDER:
                            user.gender = v instanceof GenderEnum ? (GenderEnum) v
                                    : v instanceof Number ? GenderEnum.genderOfValue(((Number) v).intValue()) : GenderEnum.UNKNOWN;
                            break;
                        case EXTEND:
                            user.extension = v instanceof Map ? new JSONObject((Map<?, ?>) v).toString() : s;
                            break;
                    }
                }
            }
            return Answer.success(null);
        }
    }

    // ---- recent contacts ----
    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        IMMessage last;
        int unread;
        long tag;
        Map<String, Object> extension;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return last == null ? null : last.getFromAccount();
        }

        @Override
        public String getFromNick() {
            return last == null ? null : last.getFromNick();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return last == null ? null : last.getUuid();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last == null ? MsgTypeEnum.undef : last.getMsgType();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return last == null ? MsgStatusEnum.success : last.getStatus();
        }

        @Override
        public void setMsgStatus(MsgStatusEnum msgStatus) {
            if (last != null) last.setStatus(msgStatus);
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return last == null ? "" : last.getContent();
        }

        @Override
        public long getTime() {
            return last == null ? 0 : last.getTime();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last == null ? null : last.getAttachment();
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }

        @Override
        public boolean setLastMsg(IMMessage message) {
            if (message == null || (last != null && message.getTime() < last.getTime())) return false;
            last = message;
            return true;
        }
    }

    // ---- futures and observers ----
    /** The server answers at once; the callback gets the answer when it is set, on the main thread. */
    static final class Answer<T> implements AbortableFuture<T> {
        private final boolean ok;
        private final T value;
        private final int code;

        private Answer(boolean ok, T value, int code) {
            this.ok = ok;
            this.value = value;
            this.code = code;
        }

        static <T> Answer<T> success(T value) {
            return new Answer<>(true, value, ResponseCode.RES_SUCCESS);
        }

        static <T> Answer<T> failed(int code) {
            return new Answer<>(false, null, code);
        }

        void deliver(RequestCallback<T> callback) {
            if (ok) callback.onSuccess(value);
            else callback.onFailed(code);
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) return;
            onMain(() -> deliver(callback));
        }
    }

    private static final class Observers<T> {
        private final CopyOnWriteArrayList<Observer<T>> list = new CopyOnWriteArrayList<>();

        void register(Observer<T> observer, boolean register) {
            if (observer == null) return;
            if (register) list.addIfAbsent(observer);
            else list.remove(observer);
        }

        void post(final T event) {
            if (list.isEmpty()) return;
            onMain(() -> {
                for (Observer<T> observer : list) observer.onEvent(event);
            });
        }
    }

    private static Handler main;

    static void onMain(Runnable task) {
        Looper looper = Looper.getMainLooper();
        if (looper == null || looper == Looper.myLooper()) {
            task.run();
            return;
        }
        synchronized (ImServer.class) {
            if (main == null) main = new Handler(looper);
        }
        main.post(task);
    }
}
