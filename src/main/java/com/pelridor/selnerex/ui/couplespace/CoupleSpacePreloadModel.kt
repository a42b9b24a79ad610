/*
 * Carries the couple-space screen's two user ids, two optional avatar images, an own-space flag
 * and a couple level between Android components as a hand-written Parcelable. The companion builds
 * instances from bare uids, from a couple-list row with its preload model, or from a user-couple
 * UI model. writeToParcel and ParcelCreator.createFromParcel must keep the same field order: two
 * longs, then for each image an int presence flag followed by the image's own data, then isSelf as
 * an int, then the level. Changing one side without the other corrupts every field read after the
 * change.
 */
package com.pelridor.selnerex.ui.couplespace

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.couple.CoupleListPreloadModel
import app.couple.CpItemUIModel
import app.loginhelper.ImageUIModel
import couple.ui.UserCoupleUIModel

/** The couple-space screen's parameters, as its callers name them. */
typealias CoupleSpaceParams = CoupleSpacePreloadModel

/** 自定义 Parcelable 实现的类 */
data class CoupleSpacePreloadModel
/**
 * The two avatars and the level are var, so they can be replaced after construction;
 * currentCpLevel defaults to 0.
 */
constructor(
    val uid: Long,
    val cpUid: Long,
    var avatarImageUIModel: ImageUIModel?,
    var coupleAvatarImageUIModel: ImageUIModel?,
    val isSelf: Boolean,
    var currentCpLevel: Int = 0,
) : Parcelable {

  // 0 means the parcel holds no special contents such as file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(uid)
    dest.writeLong(cpUid)
    // Writing 0 means the image is absent and no image data follows; 1 means the image's own
    // parcel data follows. createFromParcel reads this int to decide whether to read an image.
    if (avatarImageUIModel == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      avatarImageUIModel?.writeToParcel(dest, flags)
    }
    if (coupleAvatarImageUIModel == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      coupleAvatarImageUIModel?.writeToParcel(dest, flags)
    }
    dest.writeInt(if (isSelf) 1 else 0) // 写入 boolean
    dest.writeInt(currentCpLevel) // 写入 int
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CoupleSpacePreloadModel> = ParcelCreator()

    /**
     * Both ids are read from the clock, so they are usually equal. isSelf is a coin flip.
     */
    fun createRandom(): CoupleSpacePreloadModel {
      return CoupleSpacePreloadModel(
          uid = System.currentTimeMillis(),
          cpUid = System.currentTimeMillis(),
          avatarImageUIModel = ImageUIModel.random(),
          coupleAvatarImageUIModel = ImageUIModel.random(),
          isSelf = (0..1).random() == 1,
          currentCpLevel = 0,
      )
    }

    fun create(uid: Long, cpUid: Long, isSelf: Boolean) = createWithUids(uid, cpUid, isSelf)

    /** No couple known: both uids 0, not the user's own space. */
    fun empty() = createWithUids(0L, 0L, false)

    /**
     * With both images null, writeToParcel writes only the 0 flag for each image.
     */
    fun createWithUids(uid: Long, cpUid: Long, isSelf: Boolean): CoupleSpacePreloadModel {
      return CoupleSpacePreloadModel(
          uid = uid,
          cpUid = cpUid,
          avatarImageUIModel = null,
          coupleAvatarImageUIModel = null,
          isSelf = isSelf,
          currentCpLevel = 0,
      )
    }

    /**
     * Ids and images come from the list row, but the own-space flag comes from the list's preload
     * model. The level falls back to 0.
     */
    fun create(
        preloadModel: CoupleListPreloadModel,
        uiModel: CpItemUIModel,
    ): CoupleSpacePreloadModel {
      return CoupleSpacePreloadModel(
          uiModel.uid,
          uiModel.cpUid,
          uiModel.imageUIModel,
          uiModel.coupleImageUIModel,
          isSelf = preloadModel.isSelf,
      )
    }

    /**
     * Each avatar is null when its ranking head model is null.
     */
    fun fromUserCouple(uiModel: UserCoupleUIModel): CoupleSpacePreloadModel {
      return CoupleSpacePreloadModel(
          uid = uiModel.uid,
          cpUid = uiModel.cpUid,
          avatarImageUIModel = uiModel.startActiveRoomRankingHeadUIModel?.avatarImageUIModel,
          coupleAvatarImageUIModel = uiModel.endActiveRoomRankingHeadUIModel?.avatarImageUIModel,
          isSelf = uiModel.isSelf,
      )
    }
  }

  class ParcelCreator : Parcelable.Creator<CoupleSpacePreloadModel> {

    override fun createFromParcel(parcel: Parcel): CoupleSpacePreloadModel {
      return CoupleSpacePreloadModel(
          uid = parcel.readLong(),
          cpUid = parcel.readLong(),
          avatarImageUIModel =
              if (parcel.readInt() == 0) {
                null
              } else {
                parcelableCreator<ImageUIModel>().createFromParcel(parcel)
              },
          coupleAvatarImageUIModel =
              if (parcel.readInt() == 0) {
                null
              } else {
                parcelableCreator<ImageUIModel>().createFromParcel(parcel)
              },
          isSelf = (parcel.readInt() != 0),
          currentCpLevel = parcel.readInt(),
      )
    }

    /**
     * The framework uses this to size typed arrays when unparcelling lists.
     */
    override fun newArray(size: Int): Array<CoupleSpacePreloadModel?> {
      return arrayOfNulls(size)
    }
  }
}
