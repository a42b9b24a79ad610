/*
 * Shows a dialog listing past game records fetched page by page through the activity's
 * AVRoomViewModel. onCreateView builds the root view, onViewCreated creates the adapter and wires
 * the close button and the two paging blocks, and onResume reloads the first page. All three fetch
 * paths call fetchSudLudoGameHistory, share currentPage, and push results into RecordAdapter.
 * RecordAdapter binds each record into a RecordItemView, which stacks two to four PlayerView rows
 * under a header band. Every custom view measures and places its children by hand, with sizes
 * scaled by ratio.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lifecycle order matters here: binding exists after onCreateView, adapter after onViewCreated,
 * and onResume's callback relies on both.
 */
class LudoRecordDialog : AppCompatDialogFragment() {

    /**
     * The root view itself rather than a generated binding; the paging blocks and the adapter
     * hookup reach its children through it.
     */
    lateinit var binding: RecordDialogView

    /**
     * Late-initialised in onViewCreated; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecordAdapter

    /**
     * Scoped to the hosting activity, so this dialog gets the same AVRoomViewModel instance as the
     * activity and its other fragments.
     */
    val viewModel by activityViewModels<AVRoomViewModel>()

    /**
     * Last page whose results were applied. It is reset to 1 by onResume's success callback and
     * before a refresh request, and raised only after an append succeeds.
     */
    private var currentPage = 1
    /**
     * Never sent with a request; it is only compared with the size of a returned page to decide
     * whether more pages exist.
     */
    private var pageSize = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! calls throw if the fragment runs without a dialog window, for example when
        // showsDialog is false.
        dialog!!.window!!.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // Full width and wrap height; the real size comes from RecordDialogView, which always
            // reports its fixed scaled dimensions.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        // A plain view tree is built in code, so no layout inflation happens and the inflater is
        // unused.
        binding = RecordDialogView(requireContext())
        return binding
    }

    /**
     * Runs on every resume, so coming back to the dialog replaces the list with a fresh first
     * page. It does not touch the no-more-data state set by the paging blocks.
     */
    override fun onResume() {
        super.onResume()
        // Always page 1; the refresh and append paths pass currentPage and currentPage + 1 here.
        viewModel.fetchSudLudoGameHistory(
            pageNum = 1,
            onSuccess = {
                adapter.setData(it?.list)
                currentPage = 1
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; rows appear only after a fetch succeeds.
        adapter = RecordAdapter(requireContext(), listOf())
        binding.recyclerView.adapter = adapter
        binding.close.setOnClickListener {
            dismiss()
        }
        // The block passed to T resets currentPage before the request, replaces the rows, and ends
        // the refresh animation. If 10 rows come back, 10 < 10 is false and more loading stays
        // enabled. If 7 rows come back, or the list is null (counted as 0), no-more-data is set.
        binding.refreshLayout.T {
            currentPage = 1
            viewModel.fetchSudLudoGameHistory(
                pageNum = currentPage,
                onSuccess = {
                    adapter.setData(it?.list)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.setNoMoreData((it?.list?.size ?: 0) < pageSize)
                }
            )
        }
        // The block passed to S asks for currentPage + 1 but raises currentPage only on success,
        // so a failed attempt asks for the same page again next time. Example: after page 1, page
        // 2 is requested; 10 rows make currentPage 2, while 3 rows also set no-more-data.
        binding.refreshLayout.S {
            viewModel.fetchSudLudoGameHistory(
                pageNum = currentPage + 1,
                onSuccess = {
                    adapter.addData(it?.list)
                    binding.refreshLayout.finishLoadMore()
                    currentPage += 1
                    binding.refreshLayout.setNoMoreData((it?.list?.size ?: 0) < pageSize)
                }
            )
        }
    }

    /**
     * dataList is a read-only list that is swapped for a new one on each change; it is never
     * mutated in place.
     */
    class RecordAdapter(
        private val context: Context,
        private var dataList: List<LudoGameResult2>
    ) : RecyclerView.Adapter<RecordViewHolder>() {

        /**
         * A null list is ignored, so the rows already shown stay and no notification fires.
         */
        fun setData(list: List<LudoGameResult2>?) {
            list?.let {
                dataList = it
                notifyDataSetChanged()
            }
        }

        /**
         * Concatenation builds a new list, so old rows keep their positions. notifyDataSetChanged
         * rebinds every row, not just the appended range.
         */
        fun addData(list: List<LudoGameResult2>?) {
            list?.let {
                dataList = dataList + it
                notifyDataSetChanged()
            }
        }

        /**
         * Binds times, the first player's crown, and then the player slots chosen by the size of
         * userList.
         */
        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val data = dataList[position]

            holder.recordItemView.startTime.text = formatTime(data.startTime)
            holder.recordItemView.endTime.text = formatTime(data.endTime)

            // Only user1's crown is driven here: it shows when winUid equals the first user's uid.
            // A null winUid, a null userList or an empty userList all hide it.
            if (data.winUid != null) {
                if (data.winUid == data.userList?.getOrNull(0)?.uid) {
                    holder.recordItemView.user1.crownCircle.visibility = View.VISIBLE
                    holder.recordItemView.user1.crownIcon.visibility = View.VISIBLE
                } else {
                    holder.recordItemView.user1.crownCircle.visibility = View.GONE
                    holder.recordItemView.user1.crownIcon.visibility = View.GONE
                }
            } else {
                holder.recordItemView.user1.crownCircle.visibility = View.GONE
                holder.recordItemView.user1.crownIcon.visibility = View.GONE
            }

            // Sizes other than 2, 3 or 4, including a null list, match no branch and leave every
            // slot's visibility and text as they were.
            when (data.userList?.size) {
                // Four users: slots 3 and 4 are shown and all four are filled in list order.
                4 -> {
                    holder.recordItemView.user3.visibility = View.VISIBLE
                    holder.recordItemView.user4.visibility = View.VISIBLE
                    // getOrNull returns null for a missing index, so that slot is skipped and
                    // keeps its previous contents.
                    data.userList?.getOrNull(0)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user1.avatar,
                            true
                        )
                        holder.recordItemView.user1.name.text = it.nick
                        // The id line is the fixed prefix "ID:" followed by selnerexNo.
                        holder.recordItemView.user1.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(1)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user2.avatar,
                            true
                        )
                        holder.recordItemView.user2.name.text = it.nick
                        holder.recordItemView.user2.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(2)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user3.avatar,
                            true
                        )
                        holder.recordItemView.user3.name.text = it.nick
                        holder.recordItemView.user3.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(3)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user4.avatar,
                            true
                        )
                        holder.recordItemView.user4.name.text = it.nick
                        holder.recordItemView.user4.showId.text = "ID:${it.selnerexNo}"
                    }
                }
                // Three users: slot 4 is hidden, which also keeps it out of RecordItemView's
                // height sum and layout.
                3 -> {
                    holder.recordItemView.user3.visibility = View.VISIBLE
                    holder.recordItemView.user4.visibility = View.GONE
                    data.userList?.getOrNull(0)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user1.avatar,
                            true
                        )
                        holder.recordItemView.user1.name.text = it.nick
                        holder.recordItemView.user1.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(1)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user2.avatar,
                            true
                        )
                        holder.recordItemView.user2.name.text = it.nick
                        holder.recordItemView.user2.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(2)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user3.avatar,
                            true
                        )
                        holder.recordItemView.user3.name.text = it.nick
                        holder.recordItemView.user3.showId.text = "ID:${it.selnerexNo}"
                    }
                }
                // Two users: slots 3 and 4 are both hidden, so the item shrinks to two player
                // rows.
                2 -> {
                    holder.recordItemView.user3.visibility = View.GONE
                    holder.recordItemView.user4.visibility = View.GONE
                    data.userList?.getOrNull(0)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user1.avatar,
                            true
                        )
                        holder.recordItemView.user1.name.text = it.nick
                        holder.recordItemView.user1.showId.text = "ID:${it.selnerexNo}"
                    }
                    data.userList?.getOrNull(1)?.let {
                        ImageLoadUtils.loadAvatar(
                            context,
                            it.avatar,
                            holder.recordItemView.user2.avatar,
                            true
                        )
                        holder.recordItemView.user2.name.text = it.nick
                        holder.recordItemView.user2.showId.text = "ID:${it.selnerexNo}"
                    }
                }
            }
        }

        /**
         * Each holder gets its own RecordItemView built in code; parent and viewType are not used.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            return RecordViewHolder(
                RecordItemView(context)
            )
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Formats with the default locale and the device's default time zone. For example, 0 gives
         * "1970-01-01 00:00:00" only when that zone is UTC.
         */
        private fun formatTime(timeInMillis: Long): String {
            // A new formatter is made for each call, so no formatter instance is shared between
            // binds.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = Date(timeInMillis)
            return sdf.format(date)
        }
    }

    class RecordViewHolder(val recordItemView: RecordItemView) :
        RecyclerView.ViewHolder(recordItemView)

    /**
     * Fixed-size dialog body: a background, a close button at the top right, a title and tip text,
     * and a refreshLayout that holds the list.
     */
    class RecordDialogView(context: Context) : ScalableViewGroup(context) {
        /**
         * Design size 345 by 511, scaled by ratio. With ratio 2 the dialog is 690 by 1022 pixels.
         */
        val totalWidth = (345 * ratio).toInt()
        val totalHeight = (511 * ratio).toInt()
        val backgroundView = View(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, totalHeight)
            it.setBackgroundResource(R.drawable.bg_ludo_record_dialog)
            addView(it)
        }

        /**
         * A 32 by 32 tap target with 10 of top margin, all times ratio; it has only a background
         * drawable and no icon view.
         */
        val close = View(context).also {
            it.layoutParams = ScalableLayoutParams((32 * ratio).toInt(), (32 * ratio).toInt()).also { lp ->
                lp.marginStart = (10 * ratio).toInt()
                lp.topMargin = (10 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_result_close)
            addView(it)
        }

        val title = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (5 * ratio).toInt()
            }
            it.textSize = 16f
            it.setTextColor(-0x1)
            it.text = context.getString(R.string.ludo_record_dialog_title)
            addView(it)
        }

        val tips = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (50 * ratio).toInt()
            }
            it.textSize = 10f
            it.setTextColor(-0x683001)
            it.text = context.getString(R.string.ludo_record_dialog_tips)
            addView(it)
        }

        /**
         * With a top margin of 69 and a height of 430, the list ends at 499 of the 511 design
         * height, leaving 12 times ratio below it.
         */
        val refreshLayout = SmartRefreshLayout(context).also {
            it.layoutParams = ScalableLayoutParams((300 * ratio).toInt(), (430 * ratio).toInt()).also {
                it.topMargin = (69 * ratio).toInt()
            }
            addView(it)
        }

        /**
         * The only child of refreshLayout and fills it; this view's onMeasure and onLayout never
         * touch it directly.
         */
        val recyclerView = RecyclerView(context).also {
            it.layoutParams = ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            it.layoutManager = LinearLayoutManager(context)
            refreshLayout.addView(it)
        }

        /**
         * The parent's specs are passed to super, but the final size is always totalWidth by
         * totalHeight.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            backgroundView.autoMeasure()
            close.autoMeasure()
            title.autoMeasure()
            tips.autoMeasure()
            refreshLayout.autoMeasure()
            setMeasuredDimension(totalWidth, totalHeight)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            backgroundView.layout(0, 0)
            // The x position is the dialog width minus close.measuredWidthWithMargin, so the
            // button is placed from the right edge. The y position is its top margin.
            close.layout(measuredWidth - close.measuredWidthWithMargin, (close.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // title, tips and refreshLayout take their x from parentCenterX and their y from their
            // own top margins.
            title.layout(title.parentCenterX(), (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            tips.layout(tips.parentCenterX(), (tips.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            refreshLayout.layout(refreshLayout.parentCenterX(), (refreshLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }
    }

    /**
     * One record row: a header band with start and end times split by a divider, then a stack of
     * PlayerView rows inside a border.
     */
    class RecordItemView(context: Context) : ScalableViewGroup(context) {
        val totalWidth = (300 * ratio).toInt()
        /**
         * The bottom margin sits inside this background's measured height, not outside it. The top
         * margin offsets where it starts; see onMeasure.
         */
        private val backgroundView = View(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, WRAP_CONTENT).also {
                it.topMargin = (14 * ratio).toInt()
                it.bottomMargin = (12 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.bg_ludo_record_item)
            addView(it)
        }

        private val topBackground = View(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, (52 * ratio).toInt())
            it.setBackgroundResource(R.drawable.bg_ludo_record_item_top)
            addView(it)
        }

        /**
         * Sized in onMeasure to exactly match backgroundView and laid out at the same top. Because
         * it is added after the top band, it is drawn over it.
         */
        private val border = View(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setBackgroundResource(R.drawable.bg_ludo_record_item_border)
            addView(it)
        }

        /**
         * A 1dp by 20*ratio line centred in the header band; the time labels are centred in the
         * halves on either side of it.
         */
        private val divider = View(context).also {
            it.layoutParams = ScalableLayoutParams(1.dp, (20 * ratio).toInt())
            it.setBackgroundColor(-0xAA3A01)
            addView(it)
        }

        private val startLabel = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (6 * ratio).toInt()
            }
            it.text = context.getString(R.string.ludo_record_item_start_time)
            it.textSize = 14f
            it.setTextColor(-0x1)
            addView(it)
        }

        val startTime = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (2 * ratio).toInt()
            }
            it.textSize = 12f
            it.setTextColor(-0x482101)
            addView(it)
        }

        private val endLabel = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (6 * ratio).toInt()
            }
            it.text = context.getString(R.string.ludo_record_item_end_time)
            it.textSize = 14f
            it.setTextColor(-0x1)
            addView(it)
        }

        val endTime = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.topMargin = (2 * ratio).toInt()
            }
            it.textSize = 12f
            it.setTextColor(-0x482101)
            addView(it)
        }

        private val player1 = PlayerView(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, WRAP_CONTENT)
            addView(it)
        }

        private val player2 = PlayerView(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, WRAP_CONTENT)
            addView(it)
        }

        /**
         * Hidden until the adapter sees three or more users.
         */
        private val player3 = PlayerView(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, WRAP_CONTENT)
            it.visibility = GONE
            addView(it)
        }

        /**
         * Hidden unless the adapter sees four users; layout places it under player3, and the
         * adapter only shows it together with player3.
         */
        private val player4 = PlayerView(context).also {
            it.layoutParams = ScalableLayoutParams(totalWidth, WRAP_CONTENT)
            it.visibility = GONE
            addView(it)
        }

        /**
         * Read-only access to the player slots for the adapter.
         */
        val user1 get() = player1
        val user2 get() = player2
        val user3 get() = player3
        val user4 get() = player4

        /**
         * Height is built from the visible rows. Example with ratio 1, two players and rows
         * measuring 52, 51 and 51: h = 154, backgroundView = 154 + 12 = 166, and the item = 154 +
         * 14 + 12 = 180.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            //自动测量
            topBackground.autoMeasure()
            divider.autoMeasure()
            player1.autoMeasure()
            player2.autoMeasure()
            player3.autoMeasure()
            player4.autoMeasure()
            // The time texts are capped at the item width and at the header band height.
            startLabel.measure(totalWidth.toAtMostMeasureSpec(), topBackground.measuredHeight.toAtMostMeasureSpec())
            startTime.measure(totalWidth.toAtMostMeasureSpec(), topBackground.measuredHeight.toAtMostMeasureSpec())
            endLabel.measure(totalWidth.toAtMostMeasureSpec(), topBackground.measuredHeight.toAtMostMeasureSpec())
            endTime.measure(totalWidth.toAtMostMeasureSpec(), topBackground.measuredHeight.toAtMostMeasureSpec())

            var h = topBackground.measuredHeightWithMargin + player1.measuredHeight + player2.measuredHeight
            // Hidden rows were still measured above but add no height.
            if (player3.isVisible) {
                h += player3.measuredHeight
            }
            if (player4.isVisible) {
                h += player4.measuredHeight
            }
            //调整边框高度
            backgroundView.measure(totalWidth.toExactlyMeasureSpec(), (h + ((backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toExactlyMeasureSpec())
            // Exactly backgroundView's final size, so the border frame tracks the number of
            // visible player rows.
            border.measure(backgroundView.measuredWidth.toExactlyMeasureSpec(), backgroundView.measuredHeight.toExactlyMeasureSpec())
            //计算高度
            h += (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            h += (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            // Width is always totalWidth, whatever width the RecyclerView offers.
            setMeasuredDimension(totalWidth, h)
        }

        /**
         * Vertical order: backgroundView at its top margin, then the header band and border at the
         * same top, then the players stacked from the header band's bottom.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            backgroundView.layout(0, (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            topBackground.layout(0, backgroundView.top)
            border.layout(0, backgroundView.top)
            divider.layout(divider.alignCenterX(topBackground), divider.alignCenterY(topBackground))
            // Centred in the left half, between x 0 and divider.left. Example: with divider.left
            // at 150 and a label 60 wide, x = 75 - 30 = 45.
            startLabel.layout(divider.left / 2 - startLabel.measuredWidth / 2, backgroundView.top + ((startLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            startTime.layout(divider.left / 2 - startTime.measuredWidth / 2, startLabel.bottom + ((startTime.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // Centred between divider.right and backgroundView.right. Example: 151 to 300 gives a
            // centre of 151 + 74 = 225, so a label 60 wide starts at 195.
            endLabel.layout(divider.right + (backgroundView.right - divider.right) / 2 - endLabel.measuredWidth / 2, backgroundView.top + ((endLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            // Shares endLabel's centre and sits below it by its own top margin.
            endTime.layout(endTime.alignCenterX(endLabel), endLabel.bottom + ((endTime.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            player1.layout(0, topBackground.bottom)
            player2.layout(0, player1.bottom)
            if (player3.isVisible) {
                player3.layout(0, player2.bottom)
            }
            // Uses player3.bottom, so this is correct only while player3 is visible and already
            // laid out.
            if (player4.isVisible) {
                player4.layout(0, player3.bottom)
            }
        }
    }

    /**
     * One player row: an avatar with an optional crown ring and icon, and name and id text to its
     * right.
     */
    class PlayerView(context: Context) : ScalableViewGroup(context) {
        val avatar = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams((39 * ratio).toInt(), (39 * ratio).toInt()).also {
                it.marginStart = (14 * ratio).toInt()
                it.topMargin = (12 * ratio).toInt()
            }
            addView(it)
        }

        /**
         * Kept the same size as the avatar in onMeasure and centred on it, so it rings the avatar.
         */
        val crownCircle = View(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setBackgroundResource(R.drawable.shape_ludo_avatar_crown_circle)
            it.visibility = GONE
            addView(it)
        }

        /**
         * A 19 by 16 icon placed 8 from the top, which is 4 above the avatar's top margin of 12
         * (times ratio), so it pokes out past the avatar's top edge.
         */
        val crownIcon = View(context).also {
            it.layoutParams = ScalableLayoutParams((19 * ratio).toInt(), (16 * ratio).toInt()).also {
                it.topMargin = (8 * ratio).toInt()
            }
            it.setBackgroundResource(R.drawable.icon_ludo_record_crown)
            it.visibility = GONE
            addView(it)
        }

        val name = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginStart = (9 * ratio).toInt()
                it.topMargin = (9 * ratio).toInt()
            }
            it.textSize = 14f
            it.setTextColor(-0x361901)
            addView(it)
        }

        val showId = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginStart = (9 * ratio).toInt()
                it.topMargin = (30 * ratio).toInt()
            }
            it.textSize = 12f
            it.setTextColor(-0x683001)
            addView(it)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            //自动测量
            val w = MeasureSpec.getSize(widthMeasureSpec)
            // Width comes straight from the parent's spec; RecordItemView gives each row
            // totalWidth.
            avatar.autoMeasure()
            // Measured exactly to the avatar's measured size so the two overlap fully.
            crownCircle.measure(avatar.measuredWidth.toExactlyMeasureSpec(), avatar.measuredHeight.toExactlyMeasureSpec())
            crownIcon.autoMeasure()
            // The text is capped at the row width and the avatar height; it is not ellipsized
            // against the row's right edge here.
            name.measure(w.toAtMostMeasureSpec(), avatar.measuredHeight.toAtMostMeasureSpec())
            showId.measure(w.toAtMostMeasureSpec(), avatar.measuredHeight.toAtMostMeasureSpec())
            // Row height is the avatar plus its margins, so text taller than that is not counted.
            setMeasuredDimension(w, avatar.measuredHeightWithMargin)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The avatar sits at its start and top margins; with ratio 1 that is x 14 to 53 and y
            // 12 to 51.
            avatar.layout((avatar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0, (avatar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // The crown ring and icon are placed only while crownCircle is visible; the adapter
            // toggles both together.
            if (crownCircle.isVisible) {
                crownCircle.layout(crownCircle.alignCenterX(avatar), crownCircle.alignCenterY(avatar))
                // The icon's right edge meets the avatar's right edge. With ratio 1: x 53 - 19 =
                // 34 and y 8, covering the avatar's top-right corner.
                crownIcon.layout(avatar.right - crownIcon.measuredWidth, (crownIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            }
            // Name and id share x = avatar.right + 9*ratio (62 with ratio 1) and differ only in
            // top offset, 9 versus 30.
            name.layout(avatar.right + ((name.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0), (name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            showId.layout(avatar.right + ((showId.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0), (showId.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }
    }
}
