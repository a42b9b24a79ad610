/*
 * Lays out a room's microphone seats as a four-column RecyclerView grid inside a RelativeLayout,
 * and stacks overlay views for each seat on top of the grid. After each layout pass of the grid,
 * the view measures every seat and stores one point per seat in AvRoomDataManager. The same pass
 * positions the decoration overlays made by createSvgView and adds one ImageView per seat for face
 * animations when that seat has none yet. Seats are keyed from -1 for the first grid item, so an
 * adapter position equals the key plus one. updateCharmList recomputes the top-charm seats and hat
 * images held in AvRoomDataManager, then picks no refresh, one item refresh or a full refresh.
 * Room and face events are subscribed in onAttachedToWindow and released in onDetachedFromWindow.
 */
package com.pelridor.selnerex.ui.widget.microview;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.databinding.LayoutMicroViewBinding;
import com.pelridor.selnerex.utils.face.FaceDrawableFactory;
import com.pelridor.selnerex.ui.widget.WaveView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.im.custom.bean.RoomMatchAttachment;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_core.room.face.IFaceCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroView extends RelativeLayout {

    private RecyclerView recyclerView;

    /**
     * Created in initViews from every constructor path; the grid's only adapter, receiving both
     * full and single-item refreshes.
     */
    private MicroViewAdapter adapter;
    private Context context;

    /**
     * Size of the box whose top-left corner is stored as each seat's point; 80dp, set in
     * initViews.
     */
    private int micWidth;
    private int micHeight;

    /**
     * Size of the face-animation ImageView laid over each seat's avatar.
     */
    private int micImageWidth;
    private int micImageHeight;

    private int svgLayoutWidth;
    private int svgLayoutHeight;

    private int svgWidth;

    private int svgHeight;
    /**
     * VIP icon size
     */
    private int vipIconWidth;
    private int vipIconHeight;

    /**
     * Face-animation overlays keyed by seat index starting at -1, added once per key as direct
     * children of this layout.
     */
    private SparseArray<ImageView> micImageViews;
    /**
     * Decoration containers from createSvgView, keyed like micImageViews; each holds an SVGA view
     * and a VIP icon.
     */
    private SparseArray<View> svgImageViews;

    private Disposable roomEventDisposable;

    /**
     * Holds only the most recent face subscription; every one is also kept in faceDisposables so
     * all can be cleared together.
     */
    private Disposable faceDisposable;

    private final CompositeDisposable faceDisposables = new CompositeDisposable();

    private Disposable matchFaceDisposable;

    // svg urls keyed by mic position
    private SparseArray<String> svgPreUrls;

    /**
     * Owner-seat (key -1) container and animation sizes, used instead of the 80dp values in
     * createSvgView.
     */
    private int topSvgLayoutSize;
    private int topSvgSize;
    private int vipIconMarginStart;
    private int topVipIconMarginTop;
    private int vipIconMarginTop;

    /**
     * Chains to the three-argument constructor, which calls initViews.
     */
    public MicroView(Context context) {
        this(context, null);
    }

    /**
     * Updates the top charm positions for men and women.
     * Returns -2 for no targeted refresh, -1 for a full refresh, otherwise the adapter position to refresh.
     */
    private int updateCharmTopPositions() {
        // All input and output of this method is shared state in the AvRoomDataManager singleton;
        // results are written there instead of returned.
        SafeJson roomCharmList = AvRoomDataManager.get().getRoomCharmList();
        SafeJson lastRoomCharmList = AvRoomDataManager.get().getLastRoomCharmList();
        SparseArray<RoomQueueInfo> roomQueueInfoSparseArray = AvRoomDataManager.get().mMicQueueMemberMap;
        // Without a charm list or a seat map, both hats are cleared and no targeted refresh is
        // asked for.
        if (roomCharmList == null || roomQueueInfoSparseArray == null) {
            AvRoomDataManager.get().setManMicTopCharmPosition(-1);
            AvRoomDataManager.get().setLadyMicTopCharmPosition(-1);
            return -2;
        }
        int size = roomQueueInfoSparseArray.size();
        int maxCharm = -1;
        // -2 until the first member whose charm differs from the last list; then that member's
        // adapter position; -1 once a second member differs.
        int mTempPosition = -2;
        boolean changedMoreThanOnce = false;
        boolean tie = false;// a tie loses the hat
        int maxCharm2 = -1;
        boolean tie2 = false;
        // Starts at 0. Index 0 of the key-sorted SparseArray holds the smallest key, the owner, and
        // that entry competes for a hat and counts as a change like any other.
        for (int i = 0; i < size; i++) {
            // SparseArray iterates in ascending key order, so on equal charm the lower key keeps
            // the hat until a tie is seen.
            RoomQueueInfo roomQueueInfo = roomQueueInfoSparseArray.valueAt(i);
            if (roomQueueInfo != null && roomQueueInfo.getChatRoomMember() != null) {
                String account = roomQueueInfo.getChatRoomMember().getAccount();
                // Both charm lists are keyed by the member's account string.
                int charm = roomCharmList.getIntSafe(account);
                int gender = roomQueueInfo.getGender();

                // more than one changed member means a full refresh
                if (lastRoomCharmList != null && (lastRoomCharmList.getIntSafe(account) != charm) && !changedMoreThanOnce) {
                    if (mTempPosition == -2) {
                        // Converts the seat key to an adapter position; e.g. key 2 changed gives
                        // position 3.
                        mTempPosition = roomQueueInfoSparseArray.keyAt(i) + 1;
                    } else {
                        changedMoreThanOnce = true;
                        mTempPosition = -1;
                    }

                }

                // Gender 1 competes for the men's hat; every other value competes for the women's
                // hat.
                if (gender == 1) {
                    // A strictly higher charm takes the lead and clears any tie; an equal charm
                    // only marks a tie, so the leader stays recorded but loses the hat later.
                    if (charm > maxCharm) {
                        maxCharm = charm;
                        AvRoomDataManager.get().setManMicTopCharmPosition(roomQueueInfoSparseArray.keyAt(i));
                        tie = false;
                    } else if (charm == maxCharm) {
                        tie = true;
                    }
                } else {
                    if (charm > maxCharm2) {
                        maxCharm2 = charm;
                        AvRoomDataManager.get().setLadyMicTopCharmPosition(roomQueueInfoSparseArray.keyAt(i));
                        tie2 = false;
                    } else if (charm == maxCharm2) {
                        tie2 = true;
                    }
                }
            }

        }

        // men's hat by charm value
        String imgUrl;
        // With no man on a seat maxCharm stays -1, the index is -1, the URL becomes empty, and the
        // position is reset below.
        int hatIndex = getCharmHatIndex(maxCharm);
        JSONArray hatList = AvRoomDataManager.get().getHatList();
        try {
            // An index past the end of the hat list makes getString throw, which the catch turns
            // into an empty URL.
            imgUrl = (hatList == null || hatIndex < 0) ? "" : hatList.getString(hatIndex);
            AvRoomDataManager.get().setManCharmImgUrl(imgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            AvRoomDataManager.get().setManCharmImgUrl("");
        }

        // A tie or an empty image both hide the men's hat by setting the position to -1.
        if (tie || TextUtils.isEmpty(AvRoomDataManager.get().getManCharmImgUrl())) {
            AvRoomDataManager.get().setManMicTopCharmPosition(-1);
        }

        // women's hat by charm value
        String imgUrl2;
        int hatIndex2 = getCharmHatIndex(maxCharm2);
        JSONArray femaleHatList = AvRoomDataManager.get().getFemaleHatList();
        try {
            // Same lookup as for men, against the separate female hat list.
            imgUrl2 = (femaleHatList == null || hatIndex2 < 0) ? "" : femaleHatList.getString(hatIndex2);
            AvRoomDataManager.get().setLadyCharmImgUrl(imgUrl2);
        } catch (JSONException e) {
            e.printStackTrace();
            AvRoomDataManager.get().setLadyCharmImgUrl("");
        }

        if (tie2 || TextUtils.isEmpty(AvRoomDataManager.get().getLadyCharmImgUrl())) {
            AvRoomDataManager.get().setLadyMicTopCharmPosition(-1);
        }

        // The hat outcome does not change this value; updateCharmList compares the hats itself.
        return mTempPosition;
    }

    /**
     * Called after every grid layout pass; it rebuilds the whole point map each time instead of
     * updating it.
     */
    private void computeMicCenterPoints() {
        SparseArray<Point> microList = new SparseArray<>();

        int svgIndex, micIndex;

        int count = recyclerView.getChildCount();

        Log.d("GiftAnimation", "setMicCenterPoint: count of children: " + count);
        Log.d("GiftAnimation", "setMicCenterPoint: item count of children: " + adapter.getItemCount());

        View childAt, svgLayout, nickTextView;

        // Extra 4dp taken off the end margin of the first item's overlay in right-to-left layouts.
        int margin = UIUtil.dip2px(context, 4.0);

        for (int i = 0; i < count; i++) {

            childAt = recyclerView.getChildAt(i);
            int[] location = new int[2];
            int[] locationOnScreen = new int[2];

            View microAvatar = childAt.findViewById(R.id.micro_container);
            svgLayout = childAt.findViewById(R.id.micro_item_svg);
            nickTextView = childAt.findViewById(R.id.nick_text_view);

            // Measures the avatar container when the item has one, otherwise the whole item view.
            childAt = (microAvatar != null) ? microAvatar : childAt;
            childAt.getLocationInWindow(location);
            nickTextView.getLocationInWindow(locationOnScreen);
            // Left edge of a micWidth-wide box centred on the avatar; e.g. avatar at x=100, width
            // 160dp-equivalent 160 and micWidth 80 gives 100+80-40=140.
            int x = location[0] + childAt.getWidth() / 2 - micWidth / 2;
            int y;
            // When the avatar sits above the nickname, the box is centred on the nickname;
            // otherwise on the point seven eighths down the avatar.
            if (location[1] < locationOnScreen[1]) {
                y = locationOnScreen[1] + nickTextView.getHeight() / 2 - micHeight / 2;
            } else {
                y = location[1] + 7 * childAt.getHeight() / 8 - micHeight / 2;
            }

            // Reuses the location array, so from here it holds the decoration slot's window
            // position, not the avatar's.
            svgLayout.getLocationInWindow(location);

            // Child 0 maps to key -1, so child index i maps to key i-1.
            svgIndex = i - 1;
            micIndex = i - 1;

            // Only overlays already made by createSvgView are moved; a missing one is skipped.
            if (svgImageViews.get(svgIndex) != null) {
                View svgImageView = svgImageViews.get(svgIndex);
                String url = svgPreUrls.get(svgIndex);

                int[] rootLocation = new int[2];
                getLocationInWindow(rootLocation);

                RelativeLayout.LayoutParams layoutParams = (LayoutParams) svgImageView.getLayoutParams();
                if (LanguageUtils.isRtl()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    if (i == 0) {
                        layoutParams.setMarginEnd(location[0] - margin);
                    } else {
                        layoutParams.setMarginEnd(location[0]);
                    }
                }else {
                    layoutParams.setMarginStart(location[0]);
                }
                // Subtracting this view's window y converts the slot's window y into a top margin
                // inside this layout.
                layoutParams.topMargin = location[1] - rootLocation[1];
                svgImageView.setLayoutParams(layoutParams);
                // Shows the overlay only when a URL is set; this method never hides it.
                if (!TextUtils.isEmpty(url)) {
                    svgImageView.setVisibility(VISIBLE);
                }
            }

            // Each face overlay is created and placed once; later layout passes do not move it.
            if (micImageViews.get(micIndex) == null) {

                LayoutParams layoutParams = new LayoutParams(micImageWidth, micImageHeight);
                childAt.getLocationInWindow(location);
                int[] rootLocation = new int[2];
                getLocationInWindow(rootLocation);
                if (LanguageUtils.isRtl()) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    // Centres the overlay on the avatar; the end rule in right-to-left layouts
                    // keeps the margin counting from the matching side.
                    layoutParams.setMarginEnd(location[0] - rootLocation[0] + childAt.getWidth() / 2 - micImageWidth / 2);
                }else {
                    layoutParams.setMarginStart(location[0] - rootLocation[0] + childAt.getWidth() / 2 - micImageWidth / 2);
                }
                layoutParams.topMargin = location[1] - rootLocation[1] + childAt.getHeight() / 2 - micImageHeight / 2;
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                micImageViews.put(micIndex, imageView);
                // Added as a direct child of this layout, so it draws over the grid rather than
                // inside an item.
                addView(imageView);
            }

            microList.put(micIndex, new Point(x, y));
        }
        // Replaces the shared map with the fresh one, so keys from seats that are no longer laid
        // out disappear.
        AvRoomDataManager.get().mMicPointMap = microList;
    }

    /**
     * Full rebind of the grid; this method does no refresh before the adapter exists.
     */
    public void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Stops the per-item animations of attached holders, the face overlays and the decoration SVGA
     * players.
     */
    public void stopAnimations() {
        ImageView imageView;

        View childAt;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            childAt = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childAt);
            if (childViewHolder instanceof RoomMemberMicroViewHolder) {
                ((RoomMemberMicroViewHolder) childViewHolder).reset();
            }
        }

        // Walks keys -1 through size()-2, the range computeMicCenterPoints fills when keys start
        // at -1 with no gaps; get returns null for absent keys.
        for (int i = -1; i < micImageViews.size() - 1; i++) {
            imageView = micImageViews.get(i);

            if (imageView != null) {
                imageView.setImageDrawable(null);
                imageView.clearAnimation();
            }
        }

        for (int i = -1; i < svgImageViews.size() - 1; i++) {
            View svgLayout = svgImageViews.get(i);
            if (svgLayout != null) {
                // The SVGA player is found by the id createSvgView gives it.
                SVGAImageView imageViewTest = svgLayout.findViewById(R.id.iv_micro_avatar_decorate);
                if (imageViewTest != null) {
                    imageViewTest.stopAnimation();
                }
            }
        }
    }

    /**
     * Recomputes the top-charm seats only while charm is shown, then always does a full refresh;
     * the targeted position from updateCharmTopPositions is not used here.
     */
    public void updateMicUi() {

        // updates the top charm positions for men and women
        if (AvRoomDataManager.get().isShowCharm()) {
            updateCharmTopPositions();
        }

        LogUtil.d("MicroView", "updateMicUi-manMicTopCharmPosition:" + AvRoomDataManager.get().getManMicTopCharmPosition()
                + " ladyMicTopCharmPosition:" + AvRoomDataManager.get().getLadyMicTopCharmPosition());

        refresh();
    }

    public MicroViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * The child index comes from findFreeGuidePosition; ViewGroup.getChildAt returns null when it
     * is out of range.
     */
    public View getHighLightView() {
        if (recyclerView == null) {
            return null;
        }

        int avaliablePos = AvRoomDataManager.get().findFreeGuidePosition();
        return recyclerView.getChildAt(avaliablePos);
    }

    /**
     * Returns the live array, so changes made by callers are seen by the layout pass.
     */
    public SparseArray<View> getSvgImageViews() {
        return svgImageViews;
    }

    public SparseArray<String> getSvgPreUrl() {
        return svgPreUrls;
    }

    /**
     * Registration here is paired with the release in onDetachedFromWindow so a detached view gets
     * no events.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes the @CoreEvent methods below receive face events.
        CoreManager.register(this);
        roomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(this::handleRoomEvent);


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreManager.unregister(this);
        if (null != roomEventDisposable && !roomEventDisposable.isDisposed()) {
            roomEventDisposable.dispose();
            roomEventDisposable = null;
        }
        // Cancels the latest face subscription; the clear call below cancels all the others kept
        // in faceDisposables.
        if (null != faceDisposable && !faceDisposable.isDisposed()) {
            faceDisposable.dispose();
            faceDisposable = null;
        }
        faceDisposables.clear();
        if (null != matchFaceDisposable && !matchFaceDisposable.isDisposed()) {
            matchFaceDisposable.dispose();
            matchFaceDisposable = null;
        }
    }

    /**
     * For each received face, finds the sender's seat, builds the animation off the main thread
     * and plays it once on that seat's overlay.
     */
    @SuppressWarnings("WeakerAccess")
    @CoreEvent(coreClientClass = IFaceCoreClient.class)
    public void onReceiveFace(final List<FaceReceiveInfo> faceReceiveInfoList) {
        if (faceReceiveInfoList != null && faceReceiveInfoList.size() > 0) {
            for (FaceReceiveInfo faceReceiveInfo : faceReceiveInfoList) {
                int micIndex = AvRoomDataManager.get().getMicPosition(faceReceiveInfo.getUid());
                // Keys below -1 are not seats, -1 being the first grid item, so such faces are
                // skipped.
                if (micIndex < -1) continue;
                final ImageView imageView = micImageViews.get(micIndex);
                // No overlay exists until a layout pass has created one for this key.
                if (imageView == null) continue;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Lifts the overlay above sibling views on API 21 and later.
                    imageView.setTranslationZ(1f);
                }
                faceDisposable = Single.create((SingleOnSubscribe<AnimationDrawable>) emitter -> {
                    // The drawable is sized from the overlay's current width and height, so it is
                    // built after layout.
                    AnimationDrawable drawable = FaceDrawableFactory.createFaceDrawable(faceReceiveInfo, context, imageView.getWidth(), imageView.getHeight());
                    // A null drawable becomes an error, which the subscriber only logs.
                    if (drawable == null)
                        emitter.onError(new Throwable("Face AnimationDrawable == null"));
                    else
                        emitter.onSuccess(drawable);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(animationDrawable -> {
                                    imageView.setImageDrawable(animationDrawable);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    animationDrawable.setOneShot(true);
                                    animationDrawable.start();
                                }, throwable -> LogUtil.e("MicroView", "onReceiveFace >> ERROR")
                        );
                // Kept so onDetachedFromWindow can cancel work still running when the view leaves
                // the window.
                faceDisposables.add(faceDisposable);

            }
        }
    }

    /**
     * Same flow as onReceiveFace for a single match result, with its own disposable that is not
     * added to faceDisposables.
     */
    @CoreEvent(coreClientClass = IFaceCoreClient.class)
    public void onReceiveMatchFace(final RoomMatchAttachment matchAttachment) {
        if (matchAttachment == null) return;
        final int micIndex = AvRoomDataManager.get().getMicPosition(matchAttachment.getUid());
        if (micIndex < -1) return;

        final ImageView imageView = micImageViews.get(micIndex);
        if (imageView == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTranslationZ(1f);
        }
        matchFaceDisposable = Single.create((SingleOnSubscribe<AnimationDrawable>) emitter -> {
            AnimationDrawable drawable = FaceDrawableFactory.createMatchFaceDrawable(matchAttachment.getNumArr(),
                    context, imageView.getWidth(), imageView.getHeight(),
                    matchAttachment.isShowd(), matchAttachment.isShowd() ? 2000 : 1000);


            if (drawable == null)
                emitter.onError(new Throwable("Match Face AnimationDrawable == null"));
            else
                emitter.onSuccess(drawable);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(animationDrawable -> {
                            imageView.setImageDrawable(animationDrawable);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            animationDrawable.setOneShot(true);
                            animationDrawable.start();
                        }, throwable -> LogUtil.e("MicroView", "onReceiveMatchFace >> ERROR")
                );
    }

    /**
     * Ignored when there is no adapter.
     */
    public void setOnMicroItemClickListener(MicroViewAdapter.MicroViewListener microViewListener) {
        if (adapter == null) return;
        adapter.setListener(microViewListener);
    }

    /**
     * Writes the flag to shared state before the full refresh so items read the new value while
     * they rebind.
     */
    public void setShowCharm(boolean isShowCharm) {
        AvRoomDataManager.get().setShowCharm(isShowCharm);
        adapter.notifyDataSetChanged();
    }

    public MicroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void handleRoomEvent(RoomEvent roomEvent) {
        // Null events and event code 0 are dropped; only code 13 has an effect.
        if (roomEvent == null || roomEvent.getEvent() == 0) return;
        // mic volume event: play the wave animation on the speaking mics
        if (roomEvent.getEvent() == 13) {
            playWaveAnimations(roomEvent.getMicPositionList());
        }
    }

    public MicroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from the three-argument constructor, so every field set here exists before any public
     * method is called.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutMicroViewBinding.inflate(LayoutInflater.from(context), this, true);
        recyclerView = findViewById(R.id.rv_room_mic_container);
        // Four columns; the subclass runs computeMicCenterPoints after every layout pass so points
        // and overlays follow the items.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                computeMicCenterPoints();
            }
        });
        adapter = new MicroViewAdapter(MicroView.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // No item animator, so refreshes rebind in place without change animations.
        recyclerView.setItemAnimator(null);

        micWidth = UIUtil.dip2px(this.context, 80.0);
        micHeight = UIUtil.dip2px(this.context, 80.0);

        micImageWidth = UIUtil.dip2px(this.context, 80.0);
        micImageHeight = UIUtil.dip2px(this.context, 80.0);

        svgLayoutWidth = UIUtil.dip2px(this.context, 80.0);
        svgLayoutHeight = UIUtil.dip2px(this.context, 80.0);

        svgWidth = UIUtil.dip2px(this.context, 80.0);
        svgHeight = UIUtil.dip2px(this.context, 80.0);

        // VIP icon size
        vipIconWidth = UIUtil.dip2px(this.context, 24.0);
        vipIconHeight = UIUtil.dip2px(this.context, 24.0);

        // Capacity of 9, matching the key range -1 to 7 of a nine-item grid.
        micImageViews = new SparseArray<>(9);
        svgImageViews = new SparseArray<>(9);

        svgPreUrls = new SparseArray<>(9);

        // sizes for the owner mic (index -1)
        topSvgLayoutSize = UIUtil.dip2px(this.context, 76.0);
        topSvgSize = UIUtil.dip2px(this.context, 72.0);
        vipIconMarginStart = UIUtil.dip2px(this.context, 10.0);
        topVipIconMarginTop = UIUtil.dip2px(this.context, 37.0);
        vipIconMarginTop = UIUtil.dip2px(this.context, 44.0);
    }

    /**
     * Builds the decoration overlay for a seat key once, adds it hidden, and leaves placing and
     * showing it to computeMicCenterPoints.
     */
    public void createSvgView(int index) {

        if (svgImageViews.get(index) == null) {
            LayoutParams layoutParams;
            if (-1 == index) {
                layoutParams = new LayoutParams(topSvgLayoutSize, topSvgLayoutSize);
            } else {
                layoutParams = new LayoutParams(
                        svgLayoutWidth, svgLayoutHeight);
            }
            RelativeLayout rootView = new RelativeLayout(context);
            rootView.setLayoutParams(layoutParams);

            SVGAImageView imageView = new SVGAImageView(context);
            imageView.setId(R.id.iv_micro_avatar_decorate);
            imageView.setLoops(-1);

            ImageView imageViewVip = new ImageView(context);
            imageViewVip.setId(R.id.iv_vip);
            // The children are added before their layout params are read, so the params cast below
            // are the defaults RelativeLayout generates and are not null.
            rootView.addView(imageView);
            rootView.addView(imageViewVip);

            LayoutParams imageViewLayoutParams = (LayoutParams) imageView.getLayoutParams();
            LayoutParams imageViewVipLayoutParams;

            // The owner key gets a 72dp animation and a VIP icon 37dp down; other keys get the
            // 80dp size and a 44dp offset.
            if (-1 == index) {
                imageViewLayoutParams.width = topSvgSize;
                imageViewLayoutParams.height = topSvgSize;
                imageView.setLayoutParams(imageViewLayoutParams);
                imageViewVipLayoutParams = (LayoutParams) imageViewVip.getLayoutParams();
                imageViewVipLayoutParams.width = vipIconWidth;
                imageViewVipLayoutParams.height = vipIconHeight;
                imageViewVipLayoutParams.setMarginStart(vipIconMarginStart);
                imageViewVipLayoutParams.topMargin = topVipIconMarginTop;
            } else {
                imageViewLayoutParams.width = svgWidth;
                imageViewLayoutParams.height = svgHeight;
                imageView.setLayoutParams(imageViewLayoutParams);
                imageViewVipLayoutParams = (LayoutParams) imageViewVip.getLayoutParams();
                imageViewVipLayoutParams.width = vipIconWidth;
                imageViewVipLayoutParams.height = vipIconHeight;
                imageViewVipLayoutParams.setMarginStart(vipIconMarginStart);
                imageViewVipLayoutParams.topMargin = vipIconMarginTop;
            }

            imageViewVip.setLayoutParams(imageViewVipLayoutParams);
            svgImageViews.put(index, rootView);
            addView(rootView);
            rootView.setVisibility(GONE);
        }
    }

    /**
     * Starts the wave view of each listed seat; entries whose child index is not below the
     * attached child count are skipped.
     */
    public void playWaveAnimations(List<Triple<Integer, Integer, Integer>> indexList) {

        View itemView;
        WaveView mWaveView;

        int count = recyclerView.getChildCount();

        for (int i = 0; i < indexList.size(); i++) {
            // +1 because the owner item comes first in the RecyclerView
            int index = indexList.get(i).getSecond() + 1;
            if (index < count) {
                // The child index is used as the adapter position here.
                itemView = recyclerView.getChildAt(index);
                mWaveView = itemView.findViewById(R.id.wave_view);
                if (mWaveView != null) {
                    mWaveView.start();
                }
            }
        }
    }

    /**
     * Empties both charm lists and both hat lists, then does a full refresh if the adapter exists.
     */
    public void resetCharmData() {
        AvRoomDataManager.get().setRoomCharmList(new SafeJson());
        AvRoomDataManager.get().setLastRoomCharmList(new SafeJson());
        AvRoomDataManager.get().setHatList(new JSONArray());
        AvRoomDataManager.get().setFemaleHatList(new JSONArray());
        if (null == adapter) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void updateCharmList(SafeJson extraBundle) {
        // The current list has to become the last list before it is replaced, since
        // updateCharmTopPositions finds changed members by comparing the two.
        AvRoomDataManager.get().setLastRoomCharmList(AvRoomDataManager.get().getRoomCharmList());
        AvRoomDataManager.get().setRoomCharmList(extraBundle == null ? new SafeJson() : extraBundle);
        JSONObject roomCharmList = AvRoomDataManager.get().getRoomCharmList();
        // Both hat lists are emptied first, so a missing key leaves an empty list and no hat.
        AvRoomDataManager.get().setHatList(new JSONArray());
        AvRoomDataManager.get().setFemaleHatList(new JSONArray());
        try {
            if (AvRoomDataManager.get().getRoomCharmList().has("hatList")) {
                // The hat list is stored as a string and parsed into an array; if this parse fails
                // the female list is not parsed and stays empty.
                AvRoomDataManager.get().setHatList(new JSONArray(roomCharmList.getString("hatList")));
            }
            if (roomCharmList.has("femaleHatList")) {
                AvRoomDataManager.get().setFemaleHatList(new JSONArray(roomCharmList.getString("femaleHatList")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int micPosition = -2;// no targeted refresh by default
        if (AvRoomDataManager.get().isShowCharm()) {
            // Snapshots the old top seats and hat URLs so they can be compared after the
            // recompute.
            int manMicTopCharmPosition = AvRoomDataManager.get().getManMicTopCharmPosition();
            int ladyMicTopCharmPosition = AvRoomDataManager.get().getLadyMicTopCharmPosition();
            String manCharmImgUrl = AvRoomDataManager.get().getManCharmImgUrl();
            String ladyCharmImgUrl = AvRoomDataManager.get().getLadyCharmImgUrl();
            micPosition = updateCharmTopPositions();
            LogUtil.d("MicroView", "updateMicUi-micPosition:" + micPosition);
            int newManMicTopCharmPosition = AvRoomDataManager.get().getManMicTopCharmPosition();
            int newLadyMicTopCharmPosition = AvRoomDataManager.get().getLadyMicTopCharmPosition();
            String newManCharmImgUrl = AvRoomDataManager.get().getManCharmImgUrl();
            String newLadyCharmImgUrl = AvRoomDataManager.get().getLadyCharmImgUrl();
            // A new men's top seat forces a full refresh unless it is the one item already being
            // refreshed; e.g. top moved from key 0 to key 4 while only key 2 changed gives 3 ≠ 5,
            // so -1.
            if (manMicTopCharmPosition != newManMicTopCharmPosition
                    && (newManMicTopCharmPosition == -1 || micPosition != newManMicTopCharmPosition + 1)) {
                LogUtil.d("MicroView", "updateMicUi-\u6700\u9ad8\u9b45\u529b\u503c\u7684\u4eba\u53d8\u5316\u4e86\u3001\u5e76\u4e14\u8fd9\u4e2a\u4eba\u4e0d\u662f\u53d1\u8d77\u9b45\u529b\u503c\u53d8\u66f4\u7684\u4eba\uff0c\u5168\u9ea6\u5237\u65b0\uff08\u6700\u9ad8\u7684 + \u53d1\u8d77\u7684 \u53d1\u751f\u53d8\u5316\u8d85\u8fc7\u4e861\u4eba\uff09");
                micPosition = -1;// top member changed and is not the one whose charm changed: full refresh
            }

            if (ladyMicTopCharmPosition != newLadyMicTopCharmPosition
                    && (newLadyMicTopCharmPosition == -1 || micPosition != newLadyMicTopCharmPosition + 1)) {
                LogUtil.d("MicroView", "updateMicUi-\u6700\u9ad8\u9b45\u529b\u503c\u7684\u4eba\u53d8\u5316\u4e86\u3001\u5e76\u4e14\u8fd9\u4e2a\u4eba\u4e0d\u662f\u53d1\u8d77\u9b45\u529b\u503c\u53d8\u66f4\u7684\u4eba\uff0c\u5168\u9ea6\u5237\u65b0\uff08\u6700\u9ad8\u7684 + \u53d1\u8d77\u7684 \u53d1\u751f\u53d8\u5316\u8d85\u8fc7\u4e861\u4eba\uff09");
                micPosition = -1;// top member changed and is not the one whose charm changed: full refresh
            }

            // A different hat image for a top seat that still exists forces a full refresh unless
            // that seat's item is the one being refreshed.
            if (newManMicTopCharmPosition != -1
                    && !newManCharmImgUrl.equals(manCharmImgUrl)
                    && micPosition != newManMicTopCharmPosition + 1) {
                LogUtil.d("MicroView", "updateMicUi-\u7537\u58eb\u5934\u9970\u53d8\u4e86");
                micPosition = -1;// men's hat changed: full refresh
            }

            if (newLadyMicTopCharmPosition != -1
                    && !newLadyCharmImgUrl.equals(ladyCharmImgUrl)
                    && micPosition != newLadyMicTopCharmPosition + 1) {
                LogUtil.d("MicroView", "updateMicUi-\u5973\u58eb\u5934\u9970\u53d8\u4e86");
                micPosition = -1;// women's hat changed: full refresh
            }
        }

        LogUtil.d("MicroView", "updateMicUi-manMicTopCharmPosition:" + AvRoomDataManager.get().getManMicTopCharmPosition()
                + " ladyMicTopCharmPosition:" + AvRoomDataManager.get().getLadyMicTopCharmPosition() + " micPosition:" + micPosition);
        if (null == adapter) {
            return;
        }
        // -1 rebinds every item, -2 rebinds nothing, and any other value rebinds that one adapter
        // position.
        if (micPosition == -1) {
            adapter.notifyDataSetChanged();
        } else if (micPosition != -2) {
            adapter.notifyItemChanged(micPosition);
        }
    }

    /**
     * below 300 -1
     * 300~1499 0
     * 1500~4999 1
     * 5000~14999 2
     * 15000 and above 3
     */
    private int getCharmHatIndex(int charm) {
        if (charm >= 15000) {
            return 3;
        }

        if (charm >= 5000) {
            return 2;
        }

        if (charm >= 1500) {
            return 1;
        }

        if (charm >= 300) {
            return 0;
        }
        return -1;
    }
}
