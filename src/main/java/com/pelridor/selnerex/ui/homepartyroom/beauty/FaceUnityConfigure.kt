/*
 * Holds one set of FaceUnity beauty settings: skin tone and smoothing, face thinning and eye
 * enlarging, a filter with its strength and list position, and the chosen sticker with its
 * position and local bundle path. It is a Parcelable so it can be passed between Android
 * components, and writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order because a Parcel carries no field names.
 */
package com.pelridor.selnerex.ui.homepartyroom.beauty

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName: FaceUnityConfigure
 * @Description:  FaceUnity美颜参数配置
 */
data class FaceUnityConfigure(
        //美肤参数
        var colorIntensity: Double = 0.15,//肤色参数

        var blurIntensity: Double = 0.7,//磨皮参数


        //美型参数
        var cheekThinningIntensity: Double = 0.5,//瘦脸参数

        var eyeEnlargingIntensity: Double = 0.4,//大眼参数


        //滤镜参数
        var filterName: String = "origin",

        var filterIntensity: Double = 0.5,

        var filterPosition: Int = 0,

        var stickerInfo: StickerInfo? = null,//贴纸信息
        var stickerPosition: Int = 0,//当前贴纸位置
        var stickerBundlePath: String? = null//贴纸本地地址
) : Parcelable {

    /**
     * Writes the fields in constructor order, so a new field must be added here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(colorIntensity)
        parcel.writeDouble(blurIntensity)
        parcel.writeDouble(cheekThinningIntensity)
        parcel.writeDouble(eyeEnlargingIntensity)
        parcel.writeString(filterName)
        parcel.writeDouble(filterIntensity)
        parcel.writeInt(filterPosition)
        parcel.writeParcelable(stickerInfo, flags)
        parcel.writeInt(stickerPosition)
        parcel.writeString(stickerBundlePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceUnityConfigure> {
        /**
         * Reads the fields back in write order. filterName is asserted non-null, so a null there
         * throws, while stickerInfo and stickerBundlePath may be null.
         */
        override fun createFromParcel(parcel: Parcel): FaceUnityConfigure {
            return FaceUnityConfigure(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readParcelable(FaceUnityConfigure::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FaceUnityConfigure?> {
            return arrayOfNulls(size)
        }
    }
}
