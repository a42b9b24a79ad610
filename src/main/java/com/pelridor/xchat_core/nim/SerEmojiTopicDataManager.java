/*
 * Process-wide store of server emoji lists with index-based picture lookups and a name index, plus
 * a listener registry for emoji and topic change events. The refresh methods replace a list
 * reference and add its entries to the name map, which getDisplayEmojiEntry reads. Notifications
 * copy the listener list under its own lock before calling each listener.
 */
package com.pelridor.xchat_core.nim;

import android.text.TextUtils;

import com.pelridor.xchat_core.nim.bean.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerEmojiTopicDataManager {
    private static SerEmojiTopicDataManager instance;

    private SerEmojiTopicDataManager() {

    }

    /**
     * Created lazily on the first call and reused afterward.
     */
    public static SerEmojiTopicDataManager getInstance() {
        if (instance == null) {
            instance = new SerEmojiTopicDataManager();
        }
        return instance;
    }

    /**
     * The public lists are replaced, not copied, by the refresh methods, so a caller holding the
     * passed list shares it with this manager.
     */
    public List<Entry> serverNormalEmojiList = new ArrayList<>(); //服务器普通表情包列表
    public List<Entry> serverHotEmojiList = new ArrayList<>(); //服务器热门表情包列表
    public List<Entry> serverChildrenEmojiList = new ArrayList<>(); // 服务器滑动用的表情包列表数据
    public String normalEmojiUrl;  //服务器普通表情包url
    public String hotEmojiUrl;    //服务器热门表情包url

    /*所有显示的表情数据*/
    private Map<String, Entry> name2EmojiEntry = new HashMap<>();

    /**
     * Guarded by synchronizing on this list itself in the register and notify methods.
     */
    private List<OnEmojiTopicDataChangeListener> listDataChangeListeners = new ArrayList<>();

    /**
     * Looks up the name map; an empty name or one never added by a refresh gives null.
     */
    public Entry getDisplayEmojiEntry(String emojiName) {
        if (name2EmojiEntry != null && !TextUtils.isEmpty(emojiName) && name2EmojiEntry.containsKey(emojiName)) {
            return name2EmojiEntry.get(emojiName);
        } else {
            return null;
        }
    }

    /*获取普通表情动态图*/
    public final String getNormalEmojiUrl(int index) {
        // Out-of-range or negative indexes, and a null list after a refresh with null, give null
        // instead of throwing.
        if (serverNormalEmojiList != null && index >= 0 && index < serverNormalEmojiList.size()) {
            return serverNormalEmojiList.get(index).getPicture();
        }
        return null;
    }

    /*获取热门表情动态图*/
    public final String getHotEmojiUrl(int index) {
        if (serverHotEmojiList != null && index >= 0 && index < serverHotEmojiList.size()) {
            return serverHotEmojiList.get(index).getPicture();
        }
        return null;
    }


    /*获取普通表情静态图*/
    public final String getNormalStaticEmojiUrl(int index) {
        if (serverNormalEmojiList != null && index >= 0 && index < serverNormalEmojiList.size()) {
            return serverNormalEmojiList.get(index).getStaticPicture();
        }
        return null;
    }

    /*获取热门表情静态图*/
    public final String getHotStaticEmojiUrl(int index) {
        if (serverHotEmojiList != null && index >= 0 && index < serverHotEmojiList.size()) {
            return serverHotEmojiList.get(index).getStaticPicture();
        }
        return null;
    }


    /*普通表情是否是动态图*/
    public final boolean isNormalEmojiDynamic(int index) {
        // Same bounds check as the getters; out of range answers false.
        return (serverNormalEmojiList != null && index >= 0 && index < serverNormalEmojiList.size()) ? serverNormalEmojiList.get(index).getHasDynamic() : false;
    }

    /*热门表情是否是动态图*/
    public final boolean isHotEmojiDynamic(int index) {
        return (serverHotEmojiList != null && index >= 0 && index < serverHotEmojiList.size()) ? serverHotEmojiList.get(index).getHasDynamic() : false;
    }

    /**
     * A null list clears the normal list reference but leaves the name map as it was.
     */
    public void refreshNormalEmojiList(List<Entry> normalEmojiList, String normalEmojiUrl) {
        this.serverNormalEmojiList = normalEmojiList;
        this.normalEmojiUrl = normalEmojiUrl;
        // Names already present keep their first entry: if "smile" came from the normal list, a
        // later hot or slide entry named "smile" does not replace it, and the map is never
        // cleared, so removed emoji stay resolvable by name.
        if (serverNormalEmojiList != null && name2EmojiEntry != null) {
            for (Entry entry : normalEmojiList) {
                if (!name2EmojiEntry.containsKey(entry.getName())) {
                    name2EmojiEntry.put(entry.getName(), entry);
                }
            }
        }
    }

    public void refreshHotEmojiList(List<Entry> hotEmojiList, String hotEmojiUrl) {
        this.serverHotEmojiList = hotEmojiList;
        this.hotEmojiUrl = hotEmojiUrl;
        if (serverHotEmojiList != null && name2EmojiEntry != null) {
            for (Entry entry : hotEmojiList) {
                if (!name2EmojiEntry.containsKey(entry.getName())) {
                    name2EmojiEntry.put(entry.getName(), entry);
                }
            }
        }
    }

    /**
     * Unlike the other two refreshes, this one keeps no url.
     */
    public void refreshSlideEmojiList(List<Entry> childrenEmojiList) {
        serverChildrenEmojiList = childrenEmojiList;
        if (serverChildrenEmojiList != null && name2EmojiEntry != null) {
            for (Entry entry : childrenEmojiList) {
                if (!name2EmojiEntry.containsKey(entry.getName())) {
                    name2EmojiEntry.put(entry.getName(), entry);
                }
            }
        }
    }


    /**
     * Calls each registered listener once with the same msgId and flag.
     */
    public void notifyEmojiListDataChanged(long msgId, boolean isDynamic) {
        // Listeners run under the lock over a copy of the list, so a callback on this thread may
        // register or unregister listeners.
        synchronized (listDataChangeListeners) {
            if (listDataChangeListeners != null) {
                for (OnEmojiTopicDataChangeListener listener : new ArrayList<>(listDataChangeListeners)) {
                    listener.onEmojiListCHanged(msgId, isDynamic);
                }
            }
        }
    }

    /**
     * Same copy-under-lock loop as above, for topic updates.
     */
    public void notifyTopicDataUpdated(long id, String topic) {
        synchronized (listDataChangeListeners) {
            if (listDataChangeListeners != null) {
                for (OnEmojiTopicDataChangeListener listener : new ArrayList<>(listDataChangeListeners)) {
                    listener.onTopicUpdated(id, topic);
                }
            }
        }
    }


    public void registerEmojiListDataChangeListener(boolean register, OnEmojiTopicDataChangeListener listener) {
        synchronized (listDataChangeListeners) {
            if (register) {
                // A listener already registered is not added twice, so each gets one callback per
                // event.
                if (!listDataChangeListeners.contains(listener))
                    listDataChangeListeners.add(listener);
            } else {
                // Removing an unregistered listener does nothing.
                listDataChangeListeners.remove(listener);
            }
        }
    }

    public interface OnEmojiTopicDataChangeListener {
        /**
         * Called with the msgId and flag passed to notifyEmojiListDataChanged.
         */
        void onEmojiListCHanged(long msgId, boolean isDynamic);

        void onTopicUpdated(long msgId, String topic);
    }
}
