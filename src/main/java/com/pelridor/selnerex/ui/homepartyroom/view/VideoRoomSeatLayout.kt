/*
 * Arranges nine MicSeatView children into a video-room grid of 1, 4, 6 or 9 visible seats,
 * selected with setMode. The children are created and added in seat order during construction.
 * setMode hides the surplus seats, sets alternating backgrounds and fixes the host seat's labels.
 * The next measure pass sizes seats as squares derived from the width, and onLayout places them
 * row by row. Each layout pass records every seat's bounds before and after placement, then
 * animates each seat from its old spot and size to the new one. Layout also publishes a
 * seat-index-to-point map to AvRoomDataManager, while charm counters are updated by uid from JSON
 * or map data.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.SafeJson

/**
 * The AttributeSet parameter is non-null because the init block reads the VideoRoomSeatLayout
 * styleable from it, so the view can only be built with attributes, as happens during XML
 * inflation.
 */
class VideoRoomSeatLayout(
    context: Context,
    attr: AttributeSet,
) : ScalableViewGroup(context, attr) {
    /**
     * Modes 1, 4, 6 and 9 have their own measure and layout branches. Any other value measures no
     * seat and is laid out like mode 1. Assigning this directly skips the visibility, color and
     * host-label work that setMode does.
     */
    var currentMode: Int = 1

    /**
     * These are ARGB ints passed to setBackgroundColor; setMode alternates them across the seats
     * of each mode.
     */
    val color1 = 0x3B089A73
    val color2 = 0x330CD39D

    /**
     * Pixel offset read from styleable index 0. It is added to seatPaddingTopPercent to give the
     * top of the first row in modes 4, 6 and 9; mode 1 places seat1 at 0 instead.
     */
    var seatPaddingTop: Int = 0

    /**
     * 顶部Padding占总高的比例
     */
    var paddingPercent: Float = 0f

    /**
     * 根据paddingPercent与测量高度计算的PaddingTop，与seatPaddingTop相加使用
     */
    var seatPaddingTopPercent: Int = 0

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the seat properties
     * below. Index 0 is read as a dimension and index 1 as a float, and both default to 0 when
     * absent.
     */
    init {
        val ta =
            context.theme.obtainStyledAttributes(attr, com.pelridor.selnerex.R.styleable.VideoRoomSeatLayout, 0, 0)
        try {
            seatPaddingTop = ta.getDimensionPixelSize(0, 0)
            paddingPercent = ta.getFloat(1, 0f)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            ta.recycle()
        }
    }

    /**
     * Host seat, and the first child added. Its label and name are set to the host string but
     * hidden, its charm is hidden and its texture view is shown, which matches what
     * updateHostSeatVisibility applies in mode 1.
     */
    val seat1: MicSeatView = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = context.getString(com.pelridor.selnerex.R.string.live_create_seat_host)
        micPositionTextView.visibility = View.GONE
        userName.text = context.getString(com.pelridor.selnerex.R.string.live_create_seat_host)
        charm.visibility = View.GONE
        userName.visibility = View.GONE
        setBackgroundColor(color1)
        textureView?.visibility = View.VISIBLE
        viewPosition = 1
        // Calling addView inside each initializer makes the child order seat1 through seat9, and
        // the childCount loops in resetCharms and getSeatByUid follow that order.
        this@VideoRoomSeatLayout.addView(this)
    }

    /**
     * Seats 2 to 9 share one recipe: a numeric label, the texture view hidden, and viewPosition
     * equal to the label.
     */
    val seat2: MicSeatView = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "2"
        textureView?.visibility = View.GONE
        viewPosition = 2
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat3 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "3"
        textureView?.visibility = View.GONE
        viewPosition = 3
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat4 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "4"
        textureView?.visibility = View.GONE
        viewPosition = 4
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat5 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "5"
        textureView?.visibility = View.GONE
        viewPosition = 5
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat6 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "6"
        textureView?.visibility = View.GONE
        viewPosition = 6
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat7 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "7"
        textureView?.visibility = View.GONE
        viewPosition = 7
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat8 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "8"
        textureView?.visibility = View.GONE
        viewPosition = 8
        this@VideoRoomSeatLayout.addView(this)
    }

    val seat9 = com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micPositionTextView.text = "9"
        textureView?.visibility = View.GONE
        viewPosition = 9
        this@VideoRoomSeatLayout.addView(this)
    }

    /**
     * In mode 1 the host's label, name and charm are hidden. Other modes show the label, and show
     * the name and charm only when inPreparing is false; otherwise those two are left as they
     * were.
     */
    fun updateHostSeatVisibility() {
        if (currentMode == 1) {
            seat1.micPositionTextView.visibility = View.GONE
            seat1.userName.visibility = View.GONE
            seat1.charm.visibility = View.GONE
        } else {
            seat1.micPositionTextView.visibility = View.VISIBLE
            if (!inPreparing) {
                seat1.userName.visibility = View.VISIBLE
                seat1.charm.visibility = View.VISIBLE
            }
        }
    }

    fun resetCharms() {
        // Walks every child, skips any that isn't a MicSeatView, and animates each charm counter
        // down to 0.
        for (index in 0 until childCount) {
            (getChildAt(index) as? com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView)?.charm?.animateNumberTo(0)
        }
    }

    /**
     * Makes the seat appear at its captured old bounds and animates it to the new ones.
     * Translation is set to old minus new and scale to old size over new size, then both animate
     * back to identity over 300 ms. Example: old left 0 and new left 360 give a starting
     * translationX of -360.
     */
    fun animateSeatMove(view: com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView) {
        // If the position is unchanged there is no animation at all, even when the size changed.
        if (view.moveInfo.oldLeft == view.moveInfo.newLeft &&
            view.moveInfo.oldTop == view.moveInfo.newTop
        ) {
            return
        }
        // Scaling needs all four sizes to be nonzero, since a seat never laid out has width 0 and
        // would give a scale of 0 or a division by zero. Equal old and new sizes also skip
        // scaling.
        if (view.moveInfo.oldWidth != 0 && view.moveInfo.oldHeight != 0 &&
            view.moveInfo.newWidth != 0 && view.moveInfo.newHeight != 0 &&
            (view.moveInfo.oldWidth != view.moveInfo.newWidth || view.moveInfo.oldHeight != view.moveInfo.newHeight)
        ) {
            // Example: old width 720 and new width 360 give scaleX 2, so the seat starts drawn at
            // its old 720 width.
            val scaleX = view.moveInfo.oldWidth / view.moveInfo.newWidth.toFloat()
            val scaleY = view.moveInfo.oldHeight / view.moveInfo.newHeight.toFloat()
            // A top-left pivot keeps the scaled seat anchored at its left/top corner, so the
            // translation alone puts it at the old corner.
            view.pivotX = 0F
            view.pivotY = 0F
            view.scaleX = scaleX
            view.scaleY = scaleY
        }
        view.translationX = view.moveInfo.oldLeft.toFloat() - view.moveInfo.newLeft.toFloat()
        view.translationY = view.moveInfo.oldTop.toFloat() - view.moveInfo.newTop.toFloat()
        view.animate()
            .scaleX(1F)
            .scaleY(1F)
            .translationX(0f)
            .translationY(0f)
            .setDuration(300)
            .start()
    }

    /**
     * Linear scan of the children that returns the first MicSeatView whose uid equals the
     * argument. A seat with a null uid never matches, and null is returned when nothing matches.
     */
    fun getSeatByUid(uid: String): com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView? {
        for (index in 0 until childCount) {
            val seat = getChildAt(index) as? com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView
            if (seat?.uid == uid) return seat
        }
        return null
    }

    fun setCharmsFromJson(
        json: SafeJson,
    ) {
        // Each key is treated as a uid, and keys with no matching seat are skipped.
        json.keys().forEach {
            val seatByUid = getSeatByUid(it)
            if (seatByUid != null) {
                var value = 0
                try {
                    // The string is parsed through Float so decimal strings work, then truncated
                    // toward zero, so "12.9" gives 12. Any failure leaves value at 0, and the
                    // charm then animates to 0.
                    value = json.getStringSafe(it).toFloat().toInt()
                } catch (e: Exception) {
                }
                seatByUid.charm.animateNumberTo(value)
            }
        }
    }

    fun setCharmsFromMap(
        mutableMap: Map<String, Any>?,
    ) {
        // A null map does nothing.
        mutableMap?.forEach {
            val seatByUid = getSeatByUid(it.key)
            if (seatByUid != null) {
                var value = 0
                try {
                    // Only String values parse. Any other type throws a ClassCastException, which
                    // is caught, and the seat's charm animates to 0. For example, "7.5" gives 7.
                    value = (it.value as String).toFloat().toInt()
                } catch (e: Exception) {
                }
                seatByUid.charm.animateNumberTo(value)
            }
        }
    }

    fun updateCharmVisibility(visible: Boolean) {
        // The host charm stays hidden while AvRoomDataManager reports isVideoSeatMode1, whatever
        // visible says.
        seat1.charm.visibility =
            if (AvRoomDataManager.get().isVideoSeatMode1()) View.GONE else if (visible) View.VISIBLE else View.GONE
        // The other seats show their charm only when occupied (non-null uid) and visible is true.
        // All nine seats are set here, whatever the current mode.
        seat2.charm.visibility = if ((seat2.uid != null) && visible) View.VISIBLE else View.GONE
        seat3.charm.visibility = if ((seat3.uid != null) && visible) View.VISIBLE else View.GONE
        seat4.charm.visibility = if ((seat4.uid != null) && visible) View.VISIBLE else View.GONE
        seat5.charm.visibility = if ((seat5.uid != null) && visible) View.VISIBLE else View.GONE
        seat6.charm.visibility = if ((seat6.uid != null) && visible) View.VISIBLE else View.GONE
        seat7.charm.visibility = if ((seat7.uid != null) && visible) View.VISIBLE else View.GONE
        seat8.charm.visibility = if ((seat8.uid != null) && visible) View.VISIBLE else View.GONE
        seat9.charm.visibility =
            if ((seat9.uid != null) && visible) View.VISIBLE else View.GONE
    }

    /**
     * All nine seats are passed, including those hidden in the current mode. The layout helpers
     * don't move hidden seats, so their old and new bounds match and animateSeatMove returns at
     * once for them.
     */
    fun animateAllSeatMoves() {
        animateSeatMove(seat1)
        animateSeatMove(seat2)
        animateSeatMove(seat3)
        animateSeatMove(seat4)
        animateSeatMove(seat5)
        animateSeatMove(seat6)
        animateSeatMove(seat7)
        animateSeatMove(seat8)
        animateSeatMove(seat9)
    }

    /**
     * Order matters here. captureOldBounds must read the previous pass's left/top before the
     * layout helpers overwrite them, and captureNewBounds must run after the helpers so that
     * animateAllSeatMoves sees both sets of bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        com.qualerix.library_utils.log.LogUtil.d(
            "VideoRoomSeatLayout",
            "VideoRoomSeatLayout onLayout"
        )
        captureOldBounds()
        when (currentMode) {
            4 -> layoutFourSeats()
            6 -> layoutSixSeats()
            9 -> layoutNineSeats()
            else -> layoutSingleSeat()
        }
        captureNewBounds()
        animateAllSeatMoves()
    }

    /**
     * Measures the seats used by the current mode; this ViewGroup takes
     * the full sizes of both measure specs.
     *
     * @param widthMeasureSpec the width measure specification
     * @param heightMeasureSpec the height measure specification
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // A zero or negative percent leaves seatPaddingTopPercent at its last value. Example:
        // height 1600 and percent 0.1 give 160.
        if (paddingPercent > 0) {
            seatPaddingTopPercent = (height * paddingPercent).toInt()
        }

        when (currentMode) {
            1 -> {
                // In mode 1 the host seat fills the whole view.
                seat1.measure(toExactlyMeasureSpec(width), toExactlyMeasureSpec(height))
            }

            4 -> {
                // Seat heights also come from the width, so every seat is square. With width 1080,
                // the four seats are 540 each in a 2x2 grid.
                val smallWidthSpec = toExactlyMeasureSpec(width / 2)
                seat1.measure(smallWidthSpec, smallWidthSpec)
                seat2.measure(smallWidthSpec, smallWidthSpec)
                seat3.measure(smallWidthSpec, smallWidthSpec)
                seat4.measure(smallWidthSpec, smallWidthSpec)
            }

            6 -> {
                val smallSpec = toExactlyMeasureSpec(width / 3)
                // With width 1080 the host is a 720 square and the others are 360, so seat2 and
                // seat3 stacked beside the host exactly fill its 720 height.
                val largeSpec = toExactlyMeasureSpec(width * 2 / 3)
                seat1.measure(largeSpec, largeSpec)
                seat2.measure(smallSpec, smallSpec)
                seat3.measure(smallSpec, smallSpec)
                seat4.measure(smallSpec, smallSpec)
                seat5.measure(smallSpec, smallSpec)
                seat6.measure(smallSpec, smallSpec)
            }

            9 -> {
                val smallSpec = toExactlyMeasureSpec(width / 3)
                seat1.measure(smallSpec, smallSpec)
                seat2.measure(smallSpec, smallSpec)
                seat3.measure(smallSpec, smallSpec)
                seat4.measure(smallSpec, smallSpec)
                seat5.measure(smallSpec, smallSpec)
                seat6.measure(smallSpec, smallSpec)
                seat7.measure(smallSpec, smallSpec)
                seat8.measure(smallSpec, smallSpec)
                seat9.measure(smallSpec, smallSpec)
            }
        }
        // The spec sizes are taken whatever their modes, so wrap_content receives the parent's
        // maximum.
        setMeasuredDimension(width, height)
    }

    /**
     * Mode 1 pins the host point to a fixed screen spot instead of the seat's userNamePoint. The
     * spot is 40 dp from the left edge (screen width minus 40 dp in RTL) and 84 dp below the
     * status bar.
     */
    fun layoutSingleSeat() {
        seat1.layout(0, 0)
        // Once built, points holds one entry per visible seat, so its size equals the mode. A
        // mismatch means the mode changed and the map is rebuilt; seats that move without a mode
        // change don't refresh it.
        if (points.size() != currentMode) {
            points.clear()
            val micPointLeft = if (LanguageUtils.isRtlLanguage()) {
                ScreenUtil.getScreenWidth(context) - dpToPx(40)
            } else {
                dpToPx(40)
            }
            points.put(
                -1,
                Point(
                    micPointLeft,
                    ScreenUtil.statusbarheight +
                            dpToPx(84)
                ),
            )
            // Publishing a clone means the later clear() of points does not empty
            // AvRoomDataManager's map.
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }
    }

    /**
     * Lays out a row-major 2x2 grid starting at the padded top. In LTR, each row's second seat
     * takes x from the first seat's right edge. In RTL it gets x 0 instead, while the first seat
     * receives isRtl(). seat3 starts at seat1.bottom.
     */
    fun layoutFourSeats() {
        seat1.layout(
            0,
            seatPaddingTop + seatPaddingTopPercent,
            isRtl(),
        )
        seat2.layout(
            if (isRtl()) 0 else seat1.right,
            seat1.top,
        )
        seat3.layout(
            0,
            seat1.bottom,
            isRtl(),
        )
        seat4.layout(
            if (isRtl()) 0 else seat3.right,
            seat3.top,
        )
        // Keys follow getSeatByIndex: -1 for the host, then 0 upward for seat2 onward.
        if (points.size() != currentMode) {
            points.clear()
            points.put(-1, seat1.userNamePoint)
            points.put(0, seat2.userNamePoint)
            points.put(1, seat3.userNamePoint)
            points.put(2, seat4.userNamePoint)
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }
    }

    /**
     * In LTR the host takes the two-thirds-wide square at the top left. seat2 and seat3 stack in
     * the right column, with seat3 starting at seat2.bottom, and seat4 to seat6 form a full row
     * below the host.
     */
    fun layoutSixSeats() {
        seat1.layout(
            0,
            seatPaddingTop + seatPaddingTopPercent,
            isRtl(),
        )
        seat2.layout(
            if (isRtl()) 0 else seat1.right,
            seat1.top,
        )
        seat3.layout(
            if (isRtl()) 0 else seat1.right,
            seat2.bottom,
        )
        seat4.layout(
            0,
            seat1.bottom,
            isRtl(),
        )
        // The middle seat's x is its own measured width, which is one third of the view, in both
        // directions.
        seat5.layout(
            seat5.measuredWidth,
            seat4.top,
        )
        seat6.layout(
            if (isRtl()) 0 else seat5.right,
            seat5.top,
        )
        if (points.size() != currentMode) {
            points.clear()
            points.put(-1, seat1.userNamePoint)
            points.put(0, seat2.userNamePoint)
            points.put(1, seat3.userNamePoint)
            points.put(2, seat4.userNamePoint)
            points.put(3, seat5.userNamePoint)
            points.put(4, seat6.userNamePoint)
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }
    }

    /**
     * Lays out three rows of three. Each row's middle seat uses its measured width (one third of
     * the view) as x in both directions, and each row starts at the previous row's bottom.
     */
    fun layoutNineSeats() {
        seat1.layout(
            0,
            seatPaddingTop + seatPaddingTopPercent,
            isRtl(),
        )
        seat2.layout(
            seat2.measuredWidth,
            seat1.top,
        )
        seat3.layout(
            if (isRtl()) 0 else seat2.right,
            seat2.top,
        )
        seat4.layout(
            0,
            seat1.bottom,
            isRtl(),
        )
        seat5.layout(
            seat5.measuredWidth,
            seat4.top,
        )
        seat6.layout(
            if (isRtl()) 0 else seat5.right,
            seat5.top,
        )
        seat7.layout(
            0,
            seat4.bottom,
            isRtl(),
        )
        seat8.layout(
            seat8.measuredWidth,
            seat7.top,
        )
        seat9.layout(
            if (isRtl()) 0 else seat8.right,
            seat8.top,
        )
        if (points.size() != currentMode) {
            points.clear()
            points.put(-1, seat1.userNamePoint)
            points.put(0, seat2.userNamePoint)
            points.put(1, seat3.userNamePoint)
            points.put(2, seat4.userNamePoint)
            points.put(3, seat5.userNamePoint)
            points.put(4, seat6.userNamePoint)
            points.put(5, seat7.userNamePoint)
            points.put(6, seat8.userNamePoint)
            points.put(7, seat9.userNamePoint)
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }
    }

    /**
     * Records the bounds produced by this pass's layout as the animation target.
     */
    fun captureNewBounds() {
        seat1.moveInfo.setNewBounds(seat1.left, seat1.top, seat1.width, seat1.height)
        seat2.moveInfo.setNewBounds(seat2.left, seat2.top, seat2.width, seat2.height)
        seat3.moveInfo.setNewBounds(seat3.left, seat3.top, seat3.width, seat3.height)
        seat4.moveInfo.setNewBounds(seat4.left, seat4.top, seat4.width, seat4.height)
        seat5.moveInfo.setNewBounds(seat5.left, seat5.top, seat5.width, seat5.height)
        seat6.moveInfo.setNewBounds(seat6.left, seat6.top, seat6.width, seat6.height)
        seat7.moveInfo.setNewBounds(seat7.left, seat7.top, seat7.width, seat7.height)
        seat8.moveInfo.setNewBounds(seat8.left, seat8.top, seat8.width, seat8.height)
        seat9.moveInfo.setNewBounds(seat9.left, seat9.top, seat9.width, seat9.height)
    }

    /**
     * Records the bounds left by the previous layout pass. On the first pass they are all 0, so
     * scaling is skipped, but a seat placed away from 0,0 still slides in from the top-left.
     */
    fun captureOldBounds() {
        seat1.moveInfo.setOldBounds(seat1.left, seat1.top, seat1.width, seat1.height)
        seat2.moveInfo.setOldBounds(seat2.left, seat2.top, seat2.width, seat2.height)
        seat3.moveInfo.setOldBounds(seat3.left, seat3.top, seat3.width, seat3.height)
        seat4.moveInfo.setOldBounds(seat4.left, seat4.top, seat4.width, seat4.height)
        seat5.moveInfo.setOldBounds(seat5.left, seat5.top, seat5.width, seat5.height)
        seat6.moveInfo.setOldBounds(seat6.left, seat6.top, seat6.width, seat6.height)
        seat7.moveInfo.setOldBounds(seat7.left, seat7.top, seat7.width, seat7.height)
        seat8.moveInfo.setOldBounds(seat8.left, seat8.top, seat8.width, seat8.height)
        seat9.moveInfo.setOldBounds(seat9.left, seat9.top, seat9.width, seat9.height)
    }

    /**
     * Stored by setOnItemClickListener. The seats' own click listeners call the lambda directly
     * rather than going through this field.
     */
    var onSeatClickListener: ((com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView) -> Unit)? = null

    /**
     * Replaces every seat's click listener, each one passing its own seat to the callback. All
     * nine seats get a listener, whatever the mode.
     */
    fun setOnItemClickListener(onItemClickListener: (com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView) -> Unit) {
        onSeatClickListener = onItemClickListener
        this.seat1.setOnClickListener { onItemClickListener.invoke(seat1) }
        this.seat2.setOnClickListener { onItemClickListener.invoke(seat2) }
        this.seat3.setOnClickListener { onItemClickListener.invoke(seat3) }
        this.seat4.setOnClickListener { onItemClickListener.invoke(seat4) }
        this.seat5.setOnClickListener { onItemClickListener.invoke(seat5) }
        this.seat6.setOnClickListener { onItemClickListener.invoke(seat6) }
        this.seat7.setOnClickListener { onItemClickListener.invoke(seat7) }
        this.seat8.setOnClickListener { onItemClickListener.invoke(seat8) }
        this.seat9.setOnClickListener { onItemClickListener.invoke(seat9) }
    }

    /**
     * Returns early if the mode is unchanged. Otherwise it hides seats beyond the mode's count,
     * alternates color1 and color2 on the rest (seat1 keeps color1 from its initializer) and
     * reapplies host label visibility. It requests no layout itself; the changes to or from GONE
     * trigger it. An unsupported mode is stored but changes no visibility.
     */
    fun setMode(mode: Int) {
        if (currentMode == mode) return
        currentMode = mode
        when (mode) {
            1 -> {
                seat2.visibility = View.GONE
                seat3.visibility = View.GONE
                seat4.visibility = View.GONE
                seat5.visibility = View.GONE
                seat6.visibility = View.GONE
                seat7.visibility = View.GONE
                seat8.visibility = View.GONE
                seat9.visibility = View.GONE
                updateHostSeatVisibility()
            }

            4 -> {
                seat2.visibility = View.VISIBLE
                seat3.visibility = View.VISIBLE
                seat4.visibility = View.VISIBLE
                seat5.visibility = View.GONE
                seat6.visibility = View.GONE
                seat7.visibility = View.GONE
                seat8.visibility = View.GONE
                seat9.visibility = View.GONE
                seat2.setBackgroundColor(color1)
                seat3.setBackgroundColor(color1)
                seat4.setBackgroundColor(color2)
                updateHostSeatVisibility()
            }

            6 -> {
                seat2.visibility = View.VISIBLE
                seat3.visibility = View.VISIBLE
                seat4.visibility = View.VISIBLE
                seat5.visibility = View.VISIBLE
                seat6.visibility = View.VISIBLE
                seat7.visibility = View.GONE
                seat8.visibility = View.GONE
                seat9.visibility = View.GONE
                seat2.setBackgroundColor(color1)
                seat3.setBackgroundColor(color2)
                seat4.setBackgroundColor(color1)
                seat5.setBackgroundColor(color2)
                seat6.setBackgroundColor(color1)
                updateHostSeatVisibility()
            }

            9 -> {
                seat2.visibility = View.VISIBLE
                seat3.visibility = View.VISIBLE
                seat4.visibility = View.VISIBLE
                seat5.visibility = View.VISIBLE
                seat6.visibility = View.VISIBLE
                seat7.visibility = View.VISIBLE
                seat8.visibility = View.VISIBLE
                seat9.visibility = View.VISIBLE
                // Alternating from seat1's color1 across the 3x3 grid produces a checkerboard.
                seat2.setBackgroundColor(color2)
                seat3.setBackgroundColor(color1)
                seat4.setBackgroundColor(color2)
                seat5.setBackgroundColor(color1)
                seat6.setBackgroundColor(color2)
                seat7.setBackgroundColor(color1)
                seat8.setBackgroundColor(color2)
                seat9.setBackgroundColor(color1)
                updateHostSeatVisibility()
            }
        }
    }

    // -1 是房主位，0..7 依次对应其余麦位
    fun getSeatByIndex(index: Int): com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView? {
        // Any other index gives null. These keys match the ones written to points.
        return when (index) {
            -1 -> seat1
            0 -> seat2
            1 -> seat3
            2 -> seat4
            3 -> seat5
            4 -> seat6
            5 -> seat7
            6 -> seat8
            7 -> seat9
            else -> null
        }
    }

    /**
     * Visits only seat2 to seat9, never the host, and ignores the mode, so hidden seats are
     * included.
     */
    fun forEachSeat(block: (com.pelridor.selnerex.ui.homepartyroom.view.MicSeatView) -> Unit) {
        block(seat2)
        block(seat3)
        block(seat4)
        block(seat5)
        block(seat6)
        block(seat7)
        block(seat8)
        block(seat9)
    }

    companion object

    /**
     * Seat anchor points keyed like getSeatByIndex. Its size also serves as a marker of the mode
     * it was built for.
     */
    val points: SparseArray<Point> =
        SparseArray<Point>()

    /**
     * Read only by updateHostSeatVisibility. Changing it leaves the views as they are until that
     * method runs again, either through setMode or a direct call.
     */
    var inPreparing: Boolean = false
}
