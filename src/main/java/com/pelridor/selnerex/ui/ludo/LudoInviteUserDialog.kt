/*
 * Shows a bottom panel listing users who can be invited to a Ludo game in the current room, with
 * pull-to-refresh and an invite button on each row. The fragment asks the activity-scoped
 * AVRoomViewModel for candidates. It drops the current user, marks those already in the game's
 * user list as selected, and hands the result to UserListAdapter. Tapping an unselected row's
 * button goes back through the fragment to the view model's invite call. All views are built in
 * code: InviteDialogView holds the header and a SmartRefreshLayout wrapping the RecyclerView, each
 * row is a UserItemView, and all sizes are design units multiplied by ratio.
 */
package com.pelridor.selnerex.ui.ludo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2

/**
 * Lifecycle order matters here. onCreateView builds binding, onViewCreated wires the refresh
 * layout and adapter, and onResume attaches click listeners and starts the first load.
 */
class LudoInviteUserDialog : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws. The asynchronous callbacks below
     * read it only after an isAdded check.
     */
    lateinit var binding: InviteDialogView
    /**
     * Guards loadPlayers so only the first onResume loads. Later resumes keep the current list,
     * and any further reload comes from pull-to-refresh.
     */
    private var initialized = false

    /**
     * Scoped to the host activity, so currentUid, ludoGameInfo and the fetch and invite calls
     * share the room state the activity already holds.
     */
    val viewModel by activityViewModels<AVRoomViewModel>()

    /**
     * Starts with an empty list so onViewCreated can attach it to the RecyclerView before any data
     * arrives. setData later replaces the list.
     */
    private var adapter: UserListAdapter = UserListAdapter(emptyList())

    private fun onLoadError(msg: String) {
        // Shows the generic loading_failed string rather than msg, and ends the refresh so the
        // pull gesture is usable again.
        if (isAdded) {
            ToastUtils2.showLong(getString(R.string.loading_failed))
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun inviteUser(info: PlayerInfo) {
        // The uid is sent as a string. Success shows a localized confirmation only while attached,
        // and failure toasts the view model's message unchanged.
        viewModel.inviteSudLudoGame(
            info.uid.toString(),
            { onInviteSuccess() },
            { showToast(it) })
    }

    private fun onInviteSuccess() {
        if (isAdded) {
            ToastUtils2.showLong(getString(R.string.ludo_invite_user_success))
        }
    }

    private fun showToast(msg: String) {
        ToastUtils2.showLong(msg)
    }

    private fun onRefresh(event: RefreshLayout) {
        loadPlayers()
    }

    private fun loadPlayers() {
        // A null list becomes empty and null entries are dropped. So an empty or null payload
        // still reaches onPlayersLoaded, clears the list and ends the refresh.
        viewModel.fetchUsersForLudoInvite({ onPlayersLoaded(it.orEmpty().filterNotNull()) }, { onLoadError(it) })
    }

    private fun onPlayersLoaded(dataList: List<PlayerInfo>) {
        // The fetch is asynchronous, so if the dialog was dismissed meanwhile, nothing is touched.
        if (!isAdded) {
            return
        }

        // Create a new array list, which item's uid is not the current user's uid
        val filteredDataList = dataList.filter { it.uid != viewModel.currentUid }

        val ludoGameInfo = viewModel.ludoGameInfo

        // Uids already in the current Ludo game. This is null when there is no game info or no
        // user list, and then no row is marked.
        val players = ludoGameInfo?.userList?.map { it.uid }?.toCollection(ArrayList())

        // Set the selected state
        filteredDataList.forEach {
            if (players != null) {
                if (it.uid in players) {
                    it.selected = true
                }
            }
        }

        adapter.setData(filteredDataList)

        binding.refreshLayout.finishRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assumes the fragment is shown as a dialog, since a null dialog or window makes the !!
        // throw. The transparent window background leaves only InviteDialogView's own drawable
        // visible, and bottom gravity with full width pins the panel to the screen's bottom edge.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        // set dialog width at screen width
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCancelable = true

        // The root is built in code rather than inflated, so inflater and container go unused.
        binding = InviteDialogView(requireContext())

        return binding
    }

    override fun onResume() {
        super.onResume()

        // These run on every resume. Each call replaces the previous listener, so repeating them
        // does not stack handlers.
        binding.backIcon.setOnClickListener { onBackClick() }

        if (!initialized) {
            initialized = true
            loadPlayers()
        }

        adapter.setItemClickListener { inviteUser(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load-more is turned off, so the refresh layout offers only the pull-down reload.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.T { onRefresh(it) }
        binding.recyclerView.adapter = adapter

    }

    /**
     * A fixed-size panel, as wide as the screen and 469 design units tall. Each child gets
     * design-unit params multiplied by ratio, and onLayout places it by hand at coordinates read
     * back from those params.
     */
    class InviteDialogView(context: Context) : ScalableViewGroup(context) {
        var background: View
        var backIcon: View
        var title: AppCompatTextView
        val tips: AppCompatTextView

        val refreshLayout: SmartRefreshLayout

        val recyclerView: RecyclerView

        val totalWidth = ScreenDimens.screenWidth
        /**
         * Example: with ratio 1.5, the height is (469 × 1.5).toInt() = 703, because toInt
         * truncates 703.5.
         */
        val totalHeight = (469f * ratio).toInt()

        init {
            // Background View
            background = View(context).also {
                val layoutParams = ScalableLayoutParams(totalWidth, totalHeight)
                it.layoutParams = layoutParams
                addView(it)
                it.setBackgroundResource(R.drawable.bg_ludo_invite_user)
            }

            // Back Icon
            backIcon = View(context).also {
                // A 25-unit square with start margin 14 and top margin 20. onLayout reads these
                // back through marginStart and marginTop to position it.
                val backIconSize = (25f * ratio).toInt()
                val layoutParams = ScalableLayoutParams(backIconSize, backIconSize).apply {
                    marginStart = (14f * ratio).toInt()
                    topMargin = (20f * ratio).toInt()
                }
                it.layoutParams = layoutParams
                addView(it)
                it.setBackgroundResource(R.drawable.icon_ludo_back)
            }

            // Title
            title = AppCompatTextView(context).also { textView ->
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = (20f * ratio).toInt()
                }
                textView.layoutParams = layoutParams
                addView(textView)
                textView.text = context.getString(R.string.ludo_invite_user_title)
                textView.textSize = 18f
                textView.setTextColor(0xFFF2F9FF.toInt())
            }

            // Tips Text
            tips = AppCompatTextView(context).also { textView ->
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Vertical positions come only from topMargin: the title at 20, the tips at 60
                    // and the list at 94 units. No child is placed relative to a sibling, so
                    // changing one text size does not move the others.
                    topMargin = (60f * ratio).toInt()
                }
                textView.layoutParams = layoutParams
                addView(textView)
                textView.text = context.getString(R.string.ludo_invite_user_tips)
                textView.textSize = 12f
                textView.setTextColor(0x80F2F9FF.toInt())
            }

            // Refresh Layout
            refreshLayout = SmartRefreshLayout(context).also {
                // The list area is 347 by 352 units. Before rounding, 94 + 352 = 446, which leaves
                // 23 units below it inside the 469-unit panel.
                val recyclerViewWidth = (347f * ratio).toInt()
                val recyclerViewHeight = (352f * ratio).toInt()

                val layoutParams = ScalableLayoutParams(recyclerViewWidth, recyclerViewHeight).apply {
                    topMargin = (94f * ratio).toInt()
                }
                it.layoutParams = layoutParams

                addView(it)
            }

            // RecyclerView
            recyclerView = RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                val layoutParams = ScalableLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                it.layoutParams = layoutParams

                // Added to the refresh layout, not to this view group, with MATCH_PARENT params.
                // This panel's onMeasure and onLayout therefore never touch it directly.
                refreshLayout.addView(it)
            }
        }

        /**
         * Each child is placed at an x,y taken from its margins. The title, tips and refresh
         * layout take their x from parentCenterX. The l, t, r and b arguments are not used.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            background.layout(0, 0)
            backIcon.layout(backIcon.marginStart, backIcon.marginTop)
            title.layout(this.parentCenterX(title), title.marginTop)
            tips.layout(this.parentCenterX(tips), tips.marginTop)
            refreshLayout.layout(this.parentCenterX(refreshLayout), refreshLayout.marginTop)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            background.autoMeasure()
            backIcon.autoMeasure()
            title.autoMeasure()
            tips.autoMeasure()
            refreshLayout.autoMeasure()

            // Overrides whatever super.onMeasure derived from the parent's specs. The panel always
            // reports screen width by 469 units.
            setMeasuredDimension(totalWidth, totalHeight)
        }
    }

    /**
     * Holds a plain list that setData replaces wholesale. Rows are bound from PlayerInfo, and the
     * only interaction is the invite button.
     */
    class UserListAdapter(private var items: List<PlayerInfo>) : RecyclerView.Adapter<UserViewHolder>() {
        private var itemClickListener: ((PlayerInfo) -> Unit)? = null

        /**
         * The row at this position is rebound after the listener runs, so it reflects whatever
         * selected now holds.
         */
        private fun handleItemClick(info: PlayerInfo, position: Int) {
            this.itemClickListener?.invoke(info)
            // Update item
            notifyItemChanged(position)
        }

        fun setItemClickListener(listener: (PlayerInfo) -> Unit) {
            this.itemClickListener = listener
        }

        /**
         * Both branches set the text, background and click listener, because recycled views would
         * otherwise keep the previous row's state. Selected rows get a null listener, so their
         * button does nothing.
         */
        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            val context = holder.getItemView().context
            val info = items[position]

            ImageLoadUtils.loadAvatar(context, info.avatar, holder.getItemView().avatar, true)
            holder.getItemView().userName.apply { text = info.nick }
            holder.getItemView().showId.apply { text = "ID:" + info.selnerexNo }

            if (info.selected) {
                holder.getItemView().inviteButton.apply {
                    text = context.getString(R.string.ludo_invite_user_button_joined)
                    setBackgroundResource(R.drawable.icon_ludo_invite_user_button_disable)
                }
                holder.getItemView().inviteButton.setOnClickListener(null)
            } else {
                holder.getItemView().inviteButton.apply {
                    text = context.getString(R.string.ludo_invite_user_button_invite)
                    setBackgroundResource(R.drawable.icon_ludo_invite_user_button_normal)
                }
                // Captures the position at bind time. handleItemClick uses it to rebind this row
                // after the listener runs.
                holder.getItemView().inviteButton.setOnClickListener { handleItemClick(info, position) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val context = parent.context

            // Rows are built in code and there is a single row kind, so viewType is unused.
            return UserViewHolder(UserItemView(context))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setData(data: List<PlayerInfo>) {
            this.items = data
            this.notifyDataSetChanged()
        }
    }

    class UserViewHolder(private val userItemView: UserItemView) : RecyclerView.ViewHolder(userItemView) {
        fun getItemView(): UserItemView {
            return userItemView
        }
    }

    /**
     * One row. The 60-unit avatar sits at (12, 18), the name and ID at x 80 on y 25 and 47, and
     * the button at x 241, up to 96 units wide. The button therefore ends by 337 of the 347-unit
     * design width.
     */
    class UserItemView(context: Context) : ScalableViewGroup(context) {
        val totalWidth = (347f * ratio).toInt()
        val totalHeight = (81f * ratio).toInt()
        val avatar: AppCompatImageView
        val userName: AppCompatTextView
        val showId: AppCompatTextView
        val inviteButton: AppCompatTextView

        init {
            // Avatar Image View
            avatar = AppCompatImageView(context).also {
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.layoutParams = layoutParams

                addView(it)
            }

            // UserName Text View
            userName = AppCompatTextView(context).also {
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.layoutParams = layoutParams
                it.textSize = 16f
                it.setTextColor(0xFFF2F9FF.toInt())
                it.maxLines = 1
                it.ellipsize = TextUtils.TruncateAt.END

                addView(it)
            }

            // Show ID Text View
            showId = AppCompatTextView(context).also {
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.layoutParams = layoutParams
                it.textSize = 14f
                it.setTextColor(0xFF90CCFF.toInt())

                addView(it)
            }

            // Invite Button
            inviteButton = AppCompatTextView(context).also {
                val layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.layoutParams = layoutParams
                it.textSize = 18f
                it.setTextColor(0xFFffffff.toInt())
                it.gravity = Gravity.CENTER

                addView(it)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            avatar.layout((12f * ratio).toInt(), (18f * ratio).toInt())
            userName.layout((80f * ratio).toInt(), (25f * ratio).toInt())
            showId.layout((80f * ratio).toInt(), (47f * ratio).toInt())
            inviteButton.layout((241f * ratio).toInt(), (28f * ratio).toInt())
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // The width is the size from the parent's spec and shadows the 347-unit field. The
            // height stays at the fixed 81 units whatever the spec says.
            val totalWidth = MeasureSpec.getSize(widthMeasureSpec)

            // The avatar is forced to exactly 60 by 60 units. The name and ID are capped at 160
            // units wide, so an ellipsized name ends by x 240 (80 + 160), just before the button
            // at 241.
            avatar.measure(toExactlyMeasureSpec((60f * ratio).toInt()), toExactlyMeasureSpec((60f * ratio).toInt()))
            userName.measure(toAtMostMeasureSpec((160f * ratio).toInt()), toAtMostMeasureSpec(totalHeight))
            showId.measure(toAtMostMeasureSpec((160f * ratio).toInt()), toAtMostMeasureSpec(totalHeight))
            // The button has an exact height of 33 units, and its centered text shrinks its width
            // up to the 96-unit cap.
            inviteButton.measure(toAtMostMeasureSpec((96f * ratio).toInt()), toExactlyMeasureSpec((33f * ratio).toInt()))

            setMeasuredDimension(totalWidth, totalHeight)
        }

    }
}
