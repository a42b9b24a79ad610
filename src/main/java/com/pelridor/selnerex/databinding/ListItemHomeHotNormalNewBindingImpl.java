/*
 * Binds a HomeRoom to the hot room list item: setRoom stores the room, sets a dirty bit and
 * requests a rebind, and executeBindings later copies room values into the views. Each pass with a
 * dirty bit recomputes every text, image URL and visibility from the room in one block, with no
 * per-field tracking. The level frame picture is picked by layout direction through LocaleUtils,
 * using bits 0x4L and 0x8L of the same flag word. Dirty flags are read and written under this
 * object's monitor so a setRoom during a pass schedules another one.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.bindadapter.ViewAdapter;
import com.pelridor.selnerex.utils.TagViewUtils;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_framework.util.util.LocaleUtils;

public class ListItemHomeHotNormalNewBindingImpl extends ListItemHomeHotNormalNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only these three views are found by id; slots 1 to 12 hold views that mapBindings locates by
     * their layout tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_tab, 13);
        sViewsWithIds.put(R.id.tv_room_counts, 14);
        sViewsWithIds.put(R.id.v_bottom, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Room id label, set to the room_id string followed by the room's number.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Online count text, set in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    /**
     * Its visibility is set to GONE on every binding pass.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ListItemHomeHotNormalNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, tagged views at 1 to 12 and the three id views at 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemHomeHotNormalNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Each tag-bound view has its lookup tag cleared once it is held in a field.
        this.avatar.setTag(null);
        this.frame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.badge.setTag(null);
        this.iconList.setTag(null);
        this.luckyBagIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.roomDesc.setTag(null);
        this.tagText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks invalidate all while setRoom uses 0x1L; executeBindings treats
                // either, via mask 0x3L, as a reason to rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the room; any other id returns false so the caller knows the value was not
     * taken. A value that is not a HomeRoom makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setRoom((com.pelridor.xchat_core.home.HomeRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the room, sets bit 0x1L under the lock, notifies property 1 and schedules a rebind.
     * Null is allowed: the next pass hides the frame, badge, lock, lucky bag and icon list, sets
     * the title to null, shows the no-topic text, appends "null" to the room id label and shows an
     * online count of 0.
     */
    public void setRoom(@Nullable com.pelridor.xchat_core.home.HomeRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags together under the lock means a setRoom arriving
        // mid-pass sets fresh bits and requests another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mRoom once so the whole pass uses the same room.
        HomeRoom room = mRoom;
        String roomAvatar = null;
        String roomTitle = null;
        String roomBadge = null;
        String roomLuckyBagIcon = null;
        String roomIconList = null;
        String roomDescText = null;
        String roomIdText = null;
        String onlineNumText = null;
        int roomTagId = 0;
        boolean roomDescEmpty = false;
        int roomLevelVisibility = 0;
        int badgeVisibility = 0;
        int luckyBagIconVisibility = 0;
        int lockIconVisibility = 0;
        int iconListVisibility = 0;
        int mboundView5Visibility = 0;

        // Either dirty bit recomputes every value below; with neither set nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x8L selects the right-to-left level picture, 0x4L the default one
            if (LocaleUtils.isRightToLeftMode()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            String roomPwd = null;
            String roomSelnerexNo = null;
            boolean roomLevelValid = false;
            int roomOnlineNum = 0;
            // With a null room every value keeps its default: null strings, tag id 0, online count
            // 0 and level invalid.
            if (room != null) {
                roomPwd = room.getRoomPwd();
                roomTitle = room.getTitle();
                roomSelnerexNo = room.getSelnerexNo();
                roomTagId = room.getTagId();
                roomLuckyBagIcon = room.getLuckyBagIcon();
                roomBadge = room.badge;
                roomIconList = room.getIconList();
                roomLevelValid = room.roomLevelValid();
                roomAvatar = room.getAvatar();
                roomDescText = room.getRoomDesc();
                roomOnlineNum = room.getOnlineNum();
            }
            // String.valueOf turns a null selnerex number into "null", which then follows the room id
            // label.
            String selnerexNoText = String.valueOf(roomSelnerexNo);
            // The level frame is shown only when roomLevelValid returns true.
            roomLevelVisibility = roomLevelValid ? View.VISIBLE : View.GONE;
            // The count is followed by the R.string.empty resource text, so 25 online becomes "25"
            // plus that text.
            onlineNumText = roomOnlineNum + mboundView12.getResources().getString(R.string.empty);
            roomIdText = mboundView10.getResources().getString(R.string.room_id) + selnerexNoText;
            // The badge hides only when it is null; an empty badge string still leaves the view
            // visible, unlike the icon checks below that treat empty as absent too.
            badgeVisibility = roomBadge == null ? View.GONE : View.VISIBLE;
            roomDescEmpty = roomDescText == null || roomDescText.length() == 0;
            lockIconVisibility = (roomPwd == null || roomPwd.length() == 0) ? View.GONE : View.VISIBLE;
            luckyBagIconVisibility = (roomLuckyBagIcon == null || roomLuckyBagIcon.length() == 0) ? View.GONE : View.VISIBLE;
            // Always GONE, whatever the room holds.
            mboundView5Visibility = View.GONE;
            iconListVisibility = (roomIconList == null || roomIconList.length() == 0) ? View.GONE : View.VISIBLE;
        }
        // Only the right-to-left level picture is fetched when 0x8L was set above; otherwise this
        // stays null.
        String roomLevelPicAr = ((dirtyFlags & 0x8L) != 0 && room != null) ? room.getRoomLevelPicAr() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // roomDescEmpty was computed before this overwrite, so a null or empty description is
            // replaced by the no-topic string.
            if (roomDescEmpty) {
                roomDescText = this.roomDesc.getResources().getString(R.string.no_room_topic);
            }
        }
        // The default level picture is fetched only when 0x4L was set, that is when layout
        // direction was not right-to-left.
        String roomLevelPic = ((dirtyFlags & 0x4L) != 0 && room != null) ? room.getRoomLevelPic() : null;
        String frameUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks whichever level picture was fetched for the current layout direction as the
            // frame URL.
            frameUrl = LocaleUtils.isRightToLeftMode() ? roomLevelPicAr : roomLevelPic;
        }
        // Every view is written in this one block, each visibility next to the image or text it
        // guards.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setImgUrl(this.avatar, roomAvatar, null, true);
            ViewAdapter.setFrameUrl(this.frame, frameUrl);
            this.frame.setVisibility(roomLevelVisibility);
            this.badge.setVisibility(badgeVisibility);
            ViewAdapter.setImgUrl(this.badge, roomBadge, null, false);
            // The tag text comes from the numeric tag id, which is 0 when the room is null.
            TagViewUtils.bindRoomTag(this.tagText, roomTagId);
            this.luckyBagIcon.setVisibility(luckyBagIconVisibility);
            ViewAdapter.setImgUrl(this.luckyBagIcon, roomLuckyBagIcon);
            this.lockIcon.setVisibility(lockIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, roomIdText);
            TextViewBindingAdapter.setText(this.mboundView12, onlineNumText);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.iconList.setVisibility(iconListVisibility);
            ViewAdapter.setImgUrl(this.iconList, roomIconList);
            TextViewBindingAdapter.setText(this.roomDesc, roomDescText);
            TextViewBindingAdapter.setText(this.title, roomTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
