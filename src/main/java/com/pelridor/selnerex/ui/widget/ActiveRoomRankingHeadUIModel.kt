/*
 * Holds the display data for one ranking head entry and moves it across a Parcel by hand, without
 * generated parcelize code. writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order. The nullable head-wear value is written as a presence flag and then the value. The
 * companion factories map several server beans onto this one shape, and each one picks the
 * nickname, live flag, head-wear drawable and image settings it needs.
 */
package com.pelridor.selnerex.ui.widget

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_core.room.bean.LastRank
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_core.user.bean.UserInfo
import app.loginhelper.ImageUIModel
import kotlinx.parcelize.parcelableCreator

data class ActiveRoomRankingHeadUIModel(
    val avatarImageUIModel: ImageUIModel,
    val nickname: String,
    val isLive: Boolean,
    var headWearDrawRes: Int? = null,
    val uid: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        avatarImageUIModel.writeToParcel(parcel, flags)
        parcel.writeString(nickname)
        parcel.writeInt(if (isLive) 1 else 0)

        // Copied to a local val because headWearDrawRes is a mutable property, and Kotlin cannot
        // smart-cast a var property to non-null for writeInt.
        val headWearDrawRes = this@ActiveRoomRankingHeadUIModel.headWearDrawRes
        // Null is written as a single 0, and a present value as a 1 followed by the value itself.
        // createFromParcel reads that flag first to decide whether a second int follows.
        if (headWearDrawRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headWearDrawRes)
        }
        parcel.writeLong(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveRoomRankingHeadUIModel> =
            object : Parcelable.Creator<ActiveRoomRankingHeadUIModel> {

                // Reads the fields in exactly the order writeToParcel wrote them. readString()!!
                // expects the nickname to be present. A head-wear flag of 0 yields null without
                // reading another int.
                override fun createFromParcel(parcel: Parcel): ActiveRoomRankingHeadUIModel {
                    return ActiveRoomRankingHeadUIModel(
                        parcelableCreator<ImageUIModel>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ActiveRoomRankingHeadUIModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Builds an entry from a local drawable stretched with FIT_XY, with an empty nickname, not
         * live and uid 0, so it carries no user identity.
         */
        fun createFromResId(
            @DrawableRes resId: Int,
            @DrawableRes headWearRes: Int
        ): ActiveRoomRankingHeadUIModel {
            return ActiveRoomRankingHeadUIModel(
                ImageUIModel.fromResource(resId, ImageView.ScaleType.FIT_XY),
                "",
                false,
                headWearRes,
                0
            )
        }

        /**
         * Detonator entries use the detonator head-wear and keep the detonator's uid, and the
         * nickname stays empty.
         */
        fun createFromDetonator(detonator: DutyRocketRankResponse.Detonator): ActiveRoomRankingHeadUIModel {
            return ActiveRoomRankingHeadUIModel(
                ImageUIModel.fromUrl(detonator.avatar),
                "",
                false,
                R.drawable.ic_head_wear_gift_bomb_detonator_user,
                detonator.uid
            )
        }

        /**
         * Same shape as the detonator entry, but with the top-one winner head-wear.
         */
        fun createFromRank(rank: DutyRocketRankResponse.Rank): ActiveRoomRankingHeadUIModel {
            return ActiveRoomRankingHeadUIModel(
                ImageUIModel.fromUrl(rank.avatar),
                "",
                false,
                R.drawable.ic_head_wear_gift_bomb_winner_top1,
                rank.uid
            )
        }

        /**
         * Only this factory copies the nickname and live flag from its source. It also renders the
         * avatar as a circle with an empty-circle placeholder. Head-wear stays null, so it is
         * parceled as the single 0 flag.
         */
        fun createFromLastRank(lastRank: LastRank): ActiveRoomRankingHeadUIModel {
            val imageUIModel = ImageUIModel.fromUrl(lastRank.avatar).apply {
                placeholder = R.drawable.ic_circle_empty
                isCircle = true
            }
            val nickname = lastRank.nick
            val isLive = lastRank.live
            val uid = lastRank.uid
            return ActiveRoomRankingHeadUIModel(imageUIModel, nickname, isLive, uid = uid)
        }

        /**
         * Lucky-box entries have no head-wear and an empty nickname.
         */
        fun createFromLuckyBox(luckyBox: LuckyBox) = ActiveRoomRankingHeadUIModel(
            ImageUIModel.fromUrl(luckyBox.avatar),
            "",
            false,
            uid = luckyBox.uid
        )

        /**
         * Copies the user's nick and uses the cp head-wear unless the caller passes another
         * drawable.
         */
        fun createFromUserInfo(
            userInfo: UserInfo,
            @DrawableRes headWearRes: Int = R.drawable.ic_head_wear_cp
        ): ActiveRoomRankingHeadUIModel {
            return ActiveRoomRankingHeadUIModel(
                ImageUIModel.fromUrl(userInfo.avatar),
                userInfo.nick,  // use nickname
                false,
                headWearRes,
                uid = userInfo.uid
            )
        }

        /**
         * Same as createFromUserInfo, but built from loose fields instead of a UserInfo.
         */
        fun createFromCpInfo(
            avatar: String,
            uid: Long,
            cpNick: String,
            @DrawableRes headWearRes: Int = R.drawable.ic_head_wear_cp,
        ): ActiveRoomRankingHeadUIModel {
            return ActiveRoomRankingHeadUIModel(
                ImageUIModel.fromUrl(avatar),
                cpNick, // use nickname
                false,
                headWearRes,
                uid = uid,
            )
        }
    }
}
