/*
 * Renders a room profile card from a RoomProfileUiModel and keeps its follow button in step with
 * follow events. The constructor inflates the layout and shows or hides the level area by room
 * type. Each attach fills the texts, progress bar and buttons, registers the view with CoreManager
 * so its @CoreEvent handlers receive IPraiseClient events, and queries the follow state. Taps go
 * either to the ProfileDelegate or to the praise core, whose events then update uiModel and the
 * button; detaching unregisters the view.
 */
package profile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.praise.IPraiseClient
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.databinding.RoomProfilePagerBinding

@SuppressLint("ViewConstructor")
open class RoomProfileView(
    context: Context,
    uiModel: RoomProfileUiModel
) : FrameLayout(context) {

    /**
     * Every call reads the delegate with ?., so taps that need the host do nothing until one is
     * assigned.
     */
    private val weakDelegate = createEmptyWeakDelegate<ProfileDelegate?>()
    var delegate by weakDelegate
    private var _binding: RoomProfilePagerBinding? = null

    /**
     * Throws if _binding is null; init sets it before any other member reads it.
     */
    internal val binding: RoomProfilePagerBinding get() = _binding!!

    val uiModel: RoomProfileUiModel = uiModel

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        _binding = RoomProfilePagerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root
        // Only room type 3 shows the info layout and progress text; every other type hides both.
        if (AvRoomDataManager.get().getCurrentRoomType() == 3) {
            _binding?.infoLayout?.visibility = View.VISIBLE
            _binding?.progressText?.visibility = View.VISIBLE
        } else {
            _binding?.infoLayout?.visibility = View.GONE
            _binding?.progressText?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration comes before the isPraised query at the end of this method, and it is
        // paired with removeClient in onDetachedFromWindow.
        CoreManager.bindClient(this)

        val avatarImageView = binding!!.avatarImage
        avatarImageView.loadImageInto(uiModel.getFamilyAvatarImageUIModel())

        val roomNotice = uiModel.getRoomNotice()
        if (roomNotice != null) {
            binding.titleText.text = roomNotice
        }
        binding.levelText.text = uiModel.getFamilyName()
        binding.descriptionText.text = "lv.${uiModel.getRoomLevel()?.currentLevel}"

        // level holds the gold span of the current level, and currentLevel holds the part of it
        // already earned. For example, a level from 1000 to 3000 with 500 still needed gives 2000
        // and 1500, so secondaryProgress is 75 of 100. When currentLevel is not below level, such
        // as when nothing is left to earn, the bar is full.
        val level = (uiModel.getRoomLevel()?.currentLevelGoldTo ?: 0L) - (uiModel.getRoomLevel()?.currentLevelGoldFrom ?: 0L)
        val currentLevel = level - (uiModel.getRoomLevel()?.nextLevelDiffGoldValue ?: 0L)
        binding.progressBar.max = 100
        binding.progressBar.secondaryProgress = if (currentLevel < level) {
            ((currentLevel / level.toFloat()) * 100f).toInt()
        } else {
            100
        }
        // Builds the finish label, a space, then current gold/target gold, and colors only the
        // current gold digits. The span starts right after the label and space, so a 5-character
        // prefix with gold 1200 colors indices 5 to 9. Any exception is reported to CrashReport
        // and logged, and extraText keeps its earlier text.
        try {
            val resources = binding.root.resources
            val finishText = resources.getString(R.string.have_finish) + " "
            val startIndex = finishText.length
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(finishText)
            spannableStringBuilder.append(uiModel.getCurrentGoldValue2().toString())
            spannableStringBuilder.append("/" + uiModel.getCurrentLevelGoldTo2())

            val colorSpan = ForegroundColorSpan(Color.parseColor("#F2D13C"))
            spannableStringBuilder.setSpan(
                colorSpan,
                startIndex,
                startIndex + uiModel.getCurrentGoldValue2().toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val spannedString = SpannedString(spannableStringBuilder)
            binding.extraText.text = spannedString
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            LogUtil.e(e.localizedMessage)
        }

        // Owners with a guild lose the score button. For owners without one, the button gets a
        // create label and levelText's family name is replaced by a not-joined message. For
        // visitors, if the room owner has a guild, the button offers add-member when the member
        // has none and is hidden otherwise. If the owner has no guild, the whole right layout is
        // hidden.
        if (uiModel.isRoomOwner()) {
            if (uiModel.isRoomOwnerHasFamily()) {
                binding.scoreText.visibility = View.GONE
            } else {
                binding.scoreText.text = context.getString(R.string.create2)
                binding.levelText.setText(R.string.you_have_not_joined_the_guild)
            }
        } else if (uiModel.isRoomOwnerHasFamily() && !uiModel.isRoomMemberHasFamily()) {
            binding.scoreText.text = context.getString(R.string.add_room_member)
        } else if (uiModel.isRoomOwnerHasFamily() && uiModel.isRoomOwnerHasFamily()) {
            binding.scoreText.visibility = View.GONE
        } else {
            binding.rightLayout.visibility = View.GONE
        }

        // Owners get no follow area. For others, the icon, background and label follow
        // isFollowed2, using the same resources as the event handlers below, so the four places
        // must change together.
        if (uiModel.isRoomOwner()) {
            binding.leftLayout.visibility = View.GONE
        } else {
            if (uiModel.isFollowed2()) {
                binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_followed, 0, 0, 0)
                binding.topContainer.setBackgroundResource(R.drawable.shape_button_dark_gray_button_unenabled_radius25)
                binding.valueText.text = context.getString(R.string.has_attention)
            } else {
                binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_unfollow, 0, 0, 0)
                binding.topContainer.setBackgroundResource(R.drawable.shape_button_follow_gradient_radius25)
                binding.valueText.text = context.getString(R.string.follow)
            }
        }

        // Listeners are set again on every attach and replace the previous ones.
        binding.topContainer.setOnClickListener { toggleFollow() }
        binding.bottomContainer.setOnClickListener { delegate?.onAddMember() }
        binding.scoreText.setOnClickListener { onEnterRoom() }
        binding.badgeImage.setOnClickListener { onMore() }

        // Asks the praise core about the current user and this room's uid; onIsLiked below ignores
        // replies for any other uid.
        CoreManager.getCore(IPraiseCore::class.java).isPraised(uiModel.getCurrentUserId(), uiModel.getRoomUid())
    }

    override fun onDetachedFromWindow() {
        // Pairs with bindClient in onAttachedToWindow, so each attach adds one registration and
        // each detach removes it.
        CoreManager.removeClient(this)
        super.onDetachedFromWindow()
    }

    /**
     * Only logs a statistic and asks the core to praise or cancel; uiModel and the button change
     * later, when onPraise or onCanceledPraise arrives for this uid.
     */
    private fun toggleFollow() {
        if (uiModel.isFollowed2()) {
            StatisticManager.get().onEvent("click_user_cancel_follow")
            CoreManager.getCore(IPraiseCore::class.java).cancelPraise(uiModel.getRoomUid())
        } else {
            StatisticManager.get().onEvent("click_user_info_follow")
            CoreManager.getCore(IPraiseCore::class.java).praise(uiModel.getRoomUid())
        }
    }

    private fun onEnterRoom() {
        // An owner without a guild is sent to guild creation; everyone else opens the family uid,
        // which may be null.
        if (uiModel.isRoomOwner() && !uiModel.isRoomOwnerHasFamily()) {
            delegate?.onCreateGuild()
            return
        }
        delegate?.onOpenRoom(uiModel.getFamilyUid())
    }

    private fun onMore() {
        delegate?.onMoreClick()
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onIsLiked(isLiked: Boolean, roomUid: Long) {
        if (roomUid != uiModel.getRoomUid()) return
        uiModel.setFollowed(isLiked)
        if (uiModel.isFollowed2()) {
            binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_followed, 0, 0, 0)
            binding.topContainer.setBackgroundResource(R.drawable.shape_button_dark_gray_button_unenabled_radius25)
            binding.valueText.text = context.getString(R.string.has_attention)
        } else {
            binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_unfollow, 0, 0, 0)
            binding.topContainer.setBackgroundResource(R.drawable.shape_button_follow_gradient_radius25)
            binding.valueText.text = context.getString(R.string.follow)
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(roomUid: Long) {
        if (roomUid != uiModel.getRoomUid()) return
        uiModel.setFollowed(true)
        binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_followed, 0, 0, 0)
        binding.topContainer.setBackgroundResource(R.drawable.shape_button_dark_gray_button_unenabled_radius25)
        binding.valueText.text = context.getString(R.string.has_attention)
    }

    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onCanceledPraise(roomUid: Long) {
        if (roomUid != uiModel.getRoomUid()) return
        uiModel.setFollowed(false)
        binding.valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_heart_unfollow, 0, 0, 0)
        binding.topContainer.setBackgroundResource(R.drawable.shape_button_follow_gradient_radius25)
        binding.valueText.text = context.getString(R.string.follow)
    }

    companion object
}
