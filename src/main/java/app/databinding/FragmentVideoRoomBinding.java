/*
 * Holds typed references to the views of the fragment_video_room layout that this class binds,
 * built by plain view binding rather than the data binding runtime. inflate creates the view tree
 * and calls bind, which looks up each required child in a fixed order and, only when all are
 * present, passes them to the private constructor. The first missing id stops the lookup and
 * surfaces as a NullPointerException naming that id. Fields are final and assigned once, so an
 * instance stays tied to the view tree it was built from and never refreshes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.audio.widget.MusicPlayerView;
import com.pelridor.selnerex.ui.homepartyroom.barrage.RoomBarrageLayout;
import com.pelridor.selnerex.ui.homepartyroom.connectmicrophone.MicConnectIconView;
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.MessageChannelView;
import com.pelridor.selnerex.ui.homepartyroom.view.ActivitiesBannerView;
import com.pelridor.selnerex.ui.homepartyroom.view.LuckyGiftLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomContributionView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomInputLayout;
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.ComingMsgView;
import com.pelridor.selnerex.ui.widget.GiftV2View;
import com.pelridor.selnerex.ui.widget.combohitfloatview.BlindBoxGiftComboHitFloatView;
import com.pelridor.selnerex.ui.widget.floatview.EffectFloatView;
import com.pelridor.selnerex.ui.widget.floatview.GameFloatView;
import com.pelridor.selnerex.ui.widget.floatview.TurntableFloatView;
import com.pelridor.selnerex.ui.widget.giftblindboxview.BlindBoxGiftEffectView;

public final class FragmentVideoRoomBinding {
    /**
     * Root of the inflated layout; kept private and exposed through getRoot so callers get it
     * typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null once an instance exists, because bind refuses to build
     * one while any of these views is missing.
     */
    public final ActivitiesBannerView activitiesBannerView;
    public final AppCompatImageView adminRoomMenu;
    public final AppCompatImageView avatar;
    public final RoomBarrageLayout barrageLayout;
    public final BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView;
    public final BlindBoxGiftEffectView blindBoxGiftEffectView;
    public final ImageView bottomIconChat;
    public final ImageView bottomIconGame;
    public final ImageView bottomIconGift;
    public final ImageView bottomIconMenu;
    public final ImageView bottomIconMic;
    /**
     * A custom view type; the layout must declare this class or a subclass under this id, or bind
     * fails with a cast error.
     */
    public final MicConnectIconView bottomIconMicConnect;
    public final ImageView bottomIconMsgRedDot;
    public final ImageView bottomIconMuteRemoteMic;
    public final ComingMsgView comingMsgView;
    public final RoomContributionView contributeView;
    public final FrameLayout contributeViewContainer;
    public final EffectFloatView effectFloatView;
    public final AppCompatImageView followRoomMaster;
    public final GameFloatView gameFloatView;
    public final GiftV2View giftV2View;
    public final AppCompatImageView iconAuthenticated;
    public final IDTextView idTextView;
    public final RoomInputLayout inputContainer;
    public final LuckyGiftLayout luckyGiftTipsRootContainer;
    /**
     * Typed as plain View, so only View-level calls such as visibility or layout changes are
     * available without a cast.
     */
    public final View masterInfoBackground;
    public final MessageChannelView messageChannelView;
    public final MusicPlayerView musicPlayerView;
    /**
     * onlineNumberRecyclerView and onlineNumberScrollView are separate views with distinct ids;
     * both must exist for bind to succeed.
     */
    public final RecyclerView onlineNumberRecyclerView;
    public final ScrollView onlineNumberScrollView;
    public final IconNumberTextView onlineNumberTextView;
    public final AppCompatImageView roomClose;
    public final FrameLayout roomFrameView;
    public final AppCompatImageView roomShare;
    public final AutoScrollTextView roomTitle;
    public final View seatBottomGuideLine;
    public final VideoRoomSeatLayout seatLayout;
    public final TurntableFloatView turntableFloatView;

    /**
     * Private so instances come only from bind, which ensures every argument is non-null;
     * parameters follow the field declaration order.
     */
    private FragmentVideoRoomBinding(
        ConstraintLayout rootView,
        ActivitiesBannerView activitiesBannerView,
        AppCompatImageView adminRoomMenu,
        AppCompatImageView avatar,
        RoomBarrageLayout barrageLayout,
        BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView,
        BlindBoxGiftEffectView blindBoxGiftEffectView,
        ImageView bottomIconChat,
        ImageView bottomIconGame,
        ImageView bottomIconGift,
        ImageView bottomIconMenu,
        ImageView bottomIconMic,
        MicConnectIconView bottomIconMicConnect,
        ImageView bottomIconMsgRedDot,
        ImageView bottomIconMuteRemoteMic,
        ComingMsgView comingMsgView,
        RoomContributionView contributeView,
        FrameLayout contributeViewContainer,
        EffectFloatView effectFloatView,
        AppCompatImageView followRoomMaster,
        GameFloatView gameFloatView,
        GiftV2View giftV2View,
        AppCompatImageView iconAuthenticated,
        IDTextView idTextView,
        RoomInputLayout inputContainer,
        LuckyGiftLayout luckyGiftTipsRootContainer,
        View masterInfoBackground,
        MessageChannelView messageChannelView,
        MusicPlayerView musicPlayerView,
        RecyclerView onlineNumberRecyclerView,
        ScrollView onlineNumberScrollView,
        IconNumberTextView onlineNumberTextView,
        AppCompatImageView roomClose,
        FrameLayout roomFrameView,
        AppCompatImageView roomShare,
        AutoScrollTextView roomTitle,
        View seatBottomGuideLine,
        VideoRoomSeatLayout seatLayout,
        TurntableFloatView turntableFloatView
    ) {
        // Straight assignment with no checks; non-null values are ensured by bind, the only
        // caller.
        this.rootView = rootView;
        this.activitiesBannerView = activitiesBannerView;
        this.adminRoomMenu = adminRoomMenu;
        this.avatar = avatar;
        this.barrageLayout = barrageLayout;
        this.blindBoxGiftComboHitFloatView = blindBoxGiftComboHitFloatView;
        this.blindBoxGiftEffectView = blindBoxGiftEffectView;
        this.bottomIconChat = bottomIconChat;
        this.bottomIconGame = bottomIconGame;
        this.bottomIconGift = bottomIconGift;
        this.bottomIconMenu = bottomIconMenu;
        this.bottomIconMic = bottomIconMic;
        this.bottomIconMicConnect = bottomIconMicConnect;
        this.bottomIconMsgRedDot = bottomIconMsgRedDot;
        this.bottomIconMuteRemoteMic = bottomIconMuteRemoteMic;
        this.comingMsgView = comingMsgView;
        this.contributeView = contributeView;
        this.contributeViewContainer = contributeViewContainer;
        this.effectFloatView = effectFloatView;
        this.followRoomMaster = followRoomMaster;
        this.gameFloatView = gameFloatView;
        this.giftV2View = giftV2View;
        this.iconAuthenticated = iconAuthenticated;
        this.idTextView = idTextView;
        this.inputContainer = inputContainer;
        this.luckyGiftTipsRootContainer = luckyGiftTipsRootContainer;
        this.masterInfoBackground = masterInfoBackground;
        this.messageChannelView = messageChannelView;
        this.musicPlayerView = musicPlayerView;
        this.onlineNumberRecyclerView = onlineNumberRecyclerView;
        this.onlineNumberScrollView = onlineNumberScrollView;
        this.onlineNumberTextView = onlineNumberTextView;
        this.roomClose = roomClose;
        this.roomFrameView = roomFrameView;
        this.roomShare = roomShare;
        this.roomTitle = roomTitle;
        this.seatBottomGuideLine = seatBottomGuideLine;
        this.seatLayout = seatLayout;
        this.turntableFloatView = turntableFloatView;
    }

    /**
     * Returns the same root that bind received, which is the view to place in a hierarchy.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, a null parent fails in addView with a NullPointerException; with
     * false, parent may be null.
     */
    public static FragmentVideoRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater build layout params
        // for the root from parent, yet leaves attaching to the explicit addView below, so bind
        // always receives the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.fragment_video_room, parent, false);
        // Adding after inflation keeps the layout params the inflater generated from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run against the inflated root, whether or not it was just added to parent.
        return bind(root);
    }

    /**
     * Fails fast: throws NullPointerException naming the first required view not found under
     * rootView, and ClassCastException if rootView is not a ConstraintLayout or a found view has a
     * different class than its field.
     */
    public static FragmentVideoRoomBinding bind(View rootView) {
        // Holds the id currently being looked up; after a break it still names the missing view,
        // which is what the error message reports.
        int id;
        // Labeled block: every failed lookup breaks out to the error path after it, and the only
        // normal exit is the return at its end.
        missingId: {
            id = R.id.activitiesBannerView;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null if rootView is not a ViewGroup, in which case this first lookup
            // already fails.
            ActivitiesBannerView activitiesBannerView = ViewBindings.findChildViewById(rootView, id);
            if (activitiesBannerView == null) {
                break missingId;
            }

            id = R.id.adminRoomMenu;
            AppCompatImageView adminRoomMenu = ViewBindings.findChildViewById(rootView, id);
            if (adminRoomMenu == null) {
                break missingId;
            }

            // Example: if the layout lacked avatar, id would still be R.id.avatar at this break,
            // every later lookup would be skipped, and the message would end with that id's full
            // resource name.
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.barrageLayout;
            RoomBarrageLayout barrageLayout = ViewBindings.findChildViewById(rootView, id);
            if (barrageLayout == null) {
                break missingId;
            }

            id = R.id.blindBoxGiftComboHitFloatView;
            // Assigning the generic result to a typed local inserts a cast, so a view with this id
            // but another class fails here with ClassCastException instead of yielding null.
            BlindBoxGiftComboHitFloatView blindBoxGiftComboHitFloatView = ViewBindings.findChildViewById(rootView, id);
            if (blindBoxGiftComboHitFloatView == null) {
                break missingId;
            }

            id = R.id.blindBoxGiftEffectView;
            BlindBoxGiftEffectView blindBoxGiftEffectView = ViewBindings.findChildViewById(rootView, id);
            if (blindBoxGiftEffectView == null) {
                break missingId;
            }

            id = R.id.bottomIconChat;
            ImageView bottomIconChat = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconChat == null) {
                break missingId;
            }

            id = R.id.bottomIconGame;
            ImageView bottomIconGame = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconGame == null) {
                break missingId;
            }

            id = R.id.bottomIconGift;
            ImageView bottomIconGift = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconGift == null) {
                break missingId;
            }

            id = R.id.bottomIconMenu;
            ImageView bottomIconMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconMenu == null) {
                break missingId;
            }

            id = R.id.bottomIconMic;
            ImageView bottomIconMic = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconMic == null) {
                break missingId;
            }

            id = R.id.bottomIconMicConnect;
            MicConnectIconView bottomIconMicConnect = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconMicConnect == null) {
                break missingId;
            }

            // The checks run in field order, so when several views are missing only the earliest
            // in this sequence is reported, and fixing it may reveal the next one.
            id = R.id.bottomIconMsgRedDot;
            ImageView bottomIconMsgRedDot = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconMsgRedDot == null) {
                break missingId;
            }

            id = R.id.bottomIconMuteRemoteMic;
            ImageView bottomIconMuteRemoteMic = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconMuteRemoteMic == null) {
                break missingId;
            }

            id = R.id.comingMsgView;
            ComingMsgView comingMsgView = ViewBindings.findChildViewById(rootView, id);
            if (comingMsgView == null) {
                break missingId;
            }

            id = R.id.contributeView;
            RoomContributionView contributeView = ViewBindings.findChildViewById(rootView, id);
            if (contributeView == null) {
                break missingId;
            }

            id = R.id.contributeViewContainer;
            // contributeView and contributeViewContainer are each looked up from rootView; nesting
            // one inside the other in the layout does not change the result because the search
            // covers all descendants.
            FrameLayout contributeViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (contributeViewContainer == null) {
                break missingId;
            }

            id = R.id.effectFloatView;
            EffectFloatView effectFloatView = ViewBindings.findChildViewById(rootView, id);
            if (effectFloatView == null) {
                break missingId;
            }

            id = R.id.followRoomMaster;
            AppCompatImageView followRoomMaster = ViewBindings.findChildViewById(rootView, id);
            if (followRoomMaster == null) {
                break missingId;
            }

            id = R.id.gameFloatView;
            GameFloatView gameFloatView = ViewBindings.findChildViewById(rootView, id);
            if (gameFloatView == null) {
                break missingId;
            }

            id = R.id.giftV2View;
            GiftV2View giftV2View = ViewBindings.findChildViewById(rootView, id);
            if (giftV2View == null) {
                break missingId;
            }

            id = R.id.iconAuthenticated;
            AppCompatImageView iconAuthenticated = ViewBindings.findChildViewById(rootView, id);
            if (iconAuthenticated == null) {
                break missingId;
            }

            // The resource id is spelled idTextview while the field is idTextView; renaming either
            // side requires keeping this lookup pointed at the id the layout declares.
            id = R.id.idTextview;
            IDTextView idTextView = ViewBindings.findChildViewById(rootView, id);
            if (idTextView == null) {
                break missingId;
            }

            // The layout id uses underscores (input_container) while the field uses camel case, so
            // searching the layout for the field name will not find it.
            id = R.id.input_container;
            RoomInputLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.luckyGiftTipsRootContainer;
            LuckyGiftLayout luckyGiftTipsRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (luckyGiftTipsRootContainer == null) {
                break missingId;
            }

            id = R.id.masterInfoBackground;
            View masterInfoBackground = ViewBindings.findChildViewById(rootView, id);
            if (masterInfoBackground == null) {
                break missingId;
            }

            id = R.id.messageChannelView;
            MessageChannelView messageChannelView = ViewBindings.findChildViewById(rootView, id);
            if (messageChannelView == null) {
                break missingId;
            }

            id = R.id.musicPlayerView;
            MusicPlayerView musicPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (musicPlayerView == null) {
                break missingId;
            }

            id = R.id.onlineNumberRecyclerView;
            RecyclerView onlineNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (onlineNumberRecyclerView == null) {
                break missingId;
            }

            id = R.id.onlineNumberScrollView;
            ScrollView onlineNumberScrollView = ViewBindings.findChildViewById(rootView, id);
            if (onlineNumberScrollView == null) {
                break missingId;
            }

            // The same case difference as idTextview: the id ends in Textview, the field in
            // TextView.
            id = R.id.onlineNumberTextview;
            IconNumberTextView onlineNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (onlineNumberTextView == null) {
                break missingId;
            }

            id = R.id.roomClose;
            AppCompatImageView roomClose = ViewBindings.findChildViewById(rootView, id);
            if (roomClose == null) {
                break missingId;
            }

            id = R.id.roomFrameView;
            FrameLayout roomFrameView = ViewBindings.findChildViewById(rootView, id);
            if (roomFrameView == null) {
                break missingId;
            }

            id = R.id.roomShare;
            AppCompatImageView roomShare = ViewBindings.findChildViewById(rootView, id);
            if (roomShare == null) {
                break missingId;
            }

            id = R.id.roomTitle;
            AutoScrollTextView roomTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTitle == null) {
                break missingId;
            }

            // Only a plain View is needed here, yet a missing id still aborts the whole bind like
            // any other.
            id = R.id.seatBottomGuideLine;
            View seatBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (seatBottomGuideLine == null) {
                break missingId;
            }

            id = R.id.seatLayout;
            VideoRoomSeatLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
            if (seatLayout == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every view argument is
            // non-null.
            id = R.id.turntableFloatView;
            TurntableFloatView turntableFloatView = ViewBindings.findChildViewById(rootView, id);
            if (turntableFloatView == null) {
                break missingId;
            }

            // The root's type is not checked until this cast, so a root that is not a
            // ConstraintLayout passes every lookup and only fails here with ClassCastException.
            return new FragmentVideoRoomBinding((ConstraintLayout) rootView, activitiesBannerView,
                adminRoomMenu, avatar, barrageLayout, blindBoxGiftComboHitFloatView,
                blindBoxGiftEffectView, bottomIconChat, bottomIconGame, bottomIconGift,
                bottomIconMenu, bottomIconMic, bottomIconMicConnect, bottomIconMsgRedDot,
                bottomIconMuteRemoteMic, comingMsgView, contributeView, contributeViewContainer,
                effectFloatView, followRoomMaster, gameFloatView, giftV2View, iconAuthenticated,
                idTextView, inputContainer, luckyGiftTipsRootContainer, masterInfoBackground,
                messageChannelView, musicPlayerView, onlineNumberRecyclerView,
                onlineNumberScrollView, onlineNumberTextView, roomClose, roomFrameView, roomShare,
                roomTitle, seatBottomGuideLine, seatLayout, turntableFloatView);
        }
        // getResourceName turns the numeric id back into its full name, in the form
        // package:id/entry, and throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so a missing view surfaces at
        // bind time rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
