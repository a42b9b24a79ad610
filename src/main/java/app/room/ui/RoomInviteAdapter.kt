/*
 * Lists chatroom members for inviting and keeps the list in step with chatroom events. Once
 * attached to a RecyclerView, it subscribes to IMNetEaseManager's event stream. handleRoomEvent
 * then removes members by account or adds one looked up in AvRoomDataManager, and reports the new
 * size to the OnCountChangedListener. addMembers appends in place and dispatches a DiffUtil result
 * computed against a snapshot. Binding fills the avatar, nickname and gender icon, masking
 * incognito members unless the row is the current user, and taps go to the OnMemberSelectListener;
 * the owner ends the event subscription with disposeSubscription.
 */
package app.room.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.uikit.utils.Dimens
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.MemberDiffCallback
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.selnerex.utils.setUniformScale
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.AccountUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.Disposable

class RoomInviteAdapter(
    private val context: Context,
    private val memberSelectListener: OnMemberSelectListener?
) : RecyclerView.Adapter<RoomInviteAdapter.MemberViewHolder>() {
    /**
     * Stays null until the first non-empty addMembers call; after that it is the list that later
     * appends and event removals change in place.
     */
    var members: MutableList<ChatRoomMember>? = null
        private set
    private val inflater: LayoutInflater
    /**
     * Subscription made in onAttachedToRecyclerView, ended and cleared by disposeSubscription.
     */
    private var disposable: Disposable? = null
    private var countChangedListener: OnCountChangedListener? = null

    /**
     * Event codes 8, 6, 35 and 2 remove the event's account from the list, and code 34 adds it;
     * null events and other codes are ignored.
     */
    private fun handleRoomEvent(event: RoomEvent?) {
        event ?: return
        val type = event.event
        if (event.event == 8 || event.event == 6 || type == 35 || event.event == 2) {
            val datas = members
            if (datas == null || datas.isEmpty()) return

            // 如果当前列表中存在此用户，删除并且更新列表
            val iterator = datas.listIterator()
            // Removes every entry with the matching account, not just the first, and goes through
            // the iterator so removal during the loop is allowed; for example, [a, b, a] with
            // account a leaves [b].
            while (iterator.hasNext()) {
                if (iterator.next().account == event.account) {
                    iterator.remove()
                }
            }
            // Removed positions are not tracked, so the whole list is refreshed, and the count is
            // reported even when nothing matched.
            notifyDataSetChanged()
            //更新人数
            countChangedListener?.onCountChanged(itemCount)
        } else if (type == 34) {
            addMemberFromEvent(event)
        }
    }

    /**
     * Adds the event's member only when AvRoomDataManager knows the account and no entry already
     * has it; the count listener fires only after an actual add.
     */
    private fun addMemberFromEvent(event: RoomEvent) {
        // 列表中不包括该事件的用户时，需要增加一个列表item
        val member = AvRoomDataManager.get().getChatRoomMember(event.account)
        if (member != null) {
            //已经存在的用户不需要增加
            val data = members
            if (data != null && ListUtils.isNotEmpty(data)) {
                val hasExist = data.any {it.account == member.account }

                if (hasExist) {
                    return
                }
            }
            // A one-element list goes through addMembers, so this addition is dispatched the same
            // way as bulk additions.
            val newList = ArrayList<ChatRoomMember>(1)
            newList.add(member)
            addMembers(newList)

            countChangedListener?.onCountChanged(itemCount)
        }
    }

    /**
     * A null list returns at once and null elements are dropped, so an all-null list changes
     * nothing. With existing members, the new ones are appended to the same list and the change is
     * dispatched from a DiffUtil result with move detection on; otherwise the filtered list
     * becomes members.
     */
    fun addMembers(data: List<ChatRoomMember>?) {
        val addList = data?.filterNotNull()?.toMutableList() ?: return
        if (addList.isNotEmpty()) {
            val originalDal = members
            if (originalDal != null && originalDal.isNotEmpty()) {
                // The copy is needed because originalDal is appended in place; diffing the live
                // list against itself would dispatch no change.
                val oldList = ArrayList(originalDal)
                originalDal.addAll(addList)

                val diffResult = DiffUtil.calculateDiff(
                    MemberDiffCallback(oldList, originalDal),
                    true
                )

                diffResult.dispatchUpdatesTo(this)
            } else {
                // members now refers to the filtered copy, so later appends and removals do not
                // touch the caller's list.
                members = addList
                notifyItemRangeChanged(0, addList.size)
            }
        }
    }

    /**
     * Zero while members is null.
     */
    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val curMembers = members ?: return
        if (curMembers.isEmpty()) return

        val member = curMembers[position]
        // The gender icon comes from NimUserInfoCache; on a cache miss the user is fetched
        // remotely and the icon is set in the callback on the sexView captured here.
        val userInfo = NimUserInfoCache.getInstance().getUserInfo(member.account)
        val sexView = holder.sexView
        if (userInfo == null) {
            NimUserInfoCache.getInstance()
                .getUserInfoFromRemote(member.account, object : RequestCallbackWrapper<NimUserInfo>() {
                    override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
                        // A null result leaves the icon as it was.
                        result ?: return
                        when (result.genderEnum) {
                            GenderEnum.MALE -> {
                                sexView.visibility = View.VISIBLE
                                sexView.setImageResource(R.drawable.icon_man)
                            }
                            GenderEnum.FEMALE -> {
                                sexView.visibility = View.VISIBLE
                                sexView.setImageResource(R.drawable.icon_women)
                            }
                            else -> sexView.visibility = View.GONE
                        }
                    }
                })
        } else {
            when (userInfo.genderEnum) {
                GenderEnum.MALE -> {
                    sexView.visibility = View.VISIBLE
                    sexView.setImageResource(R.drawable.icon_man)
                }
                GenderEnum.FEMALE -> {
                    sexView.visibility = View.VISIBLE
                    sexView.setImageResource(R.drawable.icon_women)
                }
                else -> sexView.visibility = View.GONE
            }
        }


        // Only the last row hides its divider; with 5 items, position 4 gets GONE.
        holder.lineView.visibility = when (position) {
            itemCount - 1 -> View.GONE
            else -> View.VISIBLE
        }

        val ext = member.extension
        // A member counts as incognito when the extension holds intoRoomStealth and its text form
        // parses to 1; a null extension or a missing key counts as not incognito.
        val isIncognito = ext?.containsKey("intoRoomStealth") == true && ext["intoRoomStealth"].toString().toInt() == 1
        val isSelf = AvRoomDataManager.get().isSelf(AccountUtils.getUidByAccount(member.account))
        // The current user's own row is never masked, even in incognito.
        if (isIncognito && !isSelf) {
            // The placeholder avatar is drawn at 1.15 scale; the other branch resets the scale to
            // 1.0 because a recycled holder may still carry it.
            holder.avatarView.setUniformScale(1.15f)
            holder.avatarView.setImageResource(R.drawable.ic_incognito_rank_default_avatar)

            holder.nameView.text = "******"
            sexView.visibility = View.GONE
        } else {
            holder.avatarView.setUniformScale(1.0f)
            ImageLoadUtils.loadAvatar(context, member.avatar, holder.avatarView, Dimens.dp48, Dimens.dp48, false)

            holder.nameView.text = member.nick
            sexView.visibility = View.VISIBLE
        }

        // Taps do nothing without a listener. An incognito row shakes and shows a toast instead of
        // selecting, and because this tests isIncognito alone, it applies to the current user's
        // own row too.
        holder.itemView.setOnClickListener { v: View ->
            if (memberSelectListener != null) {
                if (isIncognito) {
                    ViewHelper.shake(v)
                    ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                } else {
                    memberSelectListener.onMemberSelected(member)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = inflater.inflate(R.layout.room_invite_list_item_layout, parent, false)
        return MemberViewHolder(view)
    }

    /**
     * Calling it again after the first call does nothing, as the field is cleared.
     */
    fun disposeSubscription() {

        disposable?.dispose()
        disposable = null
    }

    /**
     * Looks up the row's views once per inflated item so that binding reuses them.
     */
    class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        val sexView: ImageView = itemView.findViewById(R.id.sex)
        val nameView: VipExclusiveTextView  = itemView.findViewById(R.id.tv_member_name)
        val lineView: View = itemView.findViewById(R.id.view_line)
    }

    fun setCountChangedListener(countChangedListener: OnCountChangedListener?) {
        this.countChangedListener = countChangedListener
    }

    interface OnMemberSelectListener {
        fun onMemberSelected(member: ChatRoomMember?)
    }

    /**
     * Subscribes each time the adapter is attached and stores the new Disposable over any previous
     * one; no scheduler is set here, so handleRoomEvent runs on the thread the observable emits
     * on.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val roomEvent : (RoomEvent?) -> Unit = {
            handleRoomEvent(it)
        }
        disposable = IMNetEaseManager.get().chatRoomEventObservable.subscribe(roomEvent)
    }

    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    /**
     * Runs after the property initializers and sets the inflater used by onCreateViewHolder.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
