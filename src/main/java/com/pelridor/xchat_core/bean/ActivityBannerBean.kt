/*
 * Banner record with mutable fields that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable

class ActivityBannerBean() : Parcelable {
    var id: Long = 0

    var uid: Long = 0

    var bannerUrl: String? = null

    var theme: String? = null

    var start: Long = 0

    /**
     * Private field; callers reach it through getEnd/setEnd as a nullable Long.
     */
    private var end: Long = 0

    var desc: String? = null

    var avatar: String? = null

    var nick: String? = null

    var gender: Int = 0

    private var createTime: Long = 0

    var birth: Long = 0

    var lv: Int = 0

    var age: Int = 0

    /**
     * The JvmName annotations make Java see getIsReview/setIsReview in place of Kotlin's default
     * isReview/setReview.
     */
    @get:JvmName("getIsReview")
    @set:JvmName("setIsReview")
    var isReview: Boolean = false

    var status: Int = 0

    var countdown: Long = 0

    fun getEnd(): Long? {
        return end
    }

    /**
     * Passing null throws NullPointerException through !!.
     */
    fun setEnd(end: Long?) {
        this.end = end!!
    }

    fun getCreateTime(): Long? {
        return createTime
    }

    /**
     * Passing null throws NullPointerException through !!.
     */
    fun setCreateTime(createTime: Long?) {
        this.createTime = createTime!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes sixteen values. The constructor below must read them with the same types in the same
     * order, or values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(uid)
        dest.writeString(bannerUrl)
        dest.writeString(theme)
        dest.writeLong(start)
        dest.writeLong(end)
        dest.writeString(desc)
        dest.writeString(avatar)
        dest.writeString(nick)
        dest.writeInt(gender)
        dest.writeLong(createTime)
        dest.writeLong(birth)
        dest.writeInt(lv)
        dest.writeInt(age)
        dest.writeInt(status)
        dest.writeLong(countdown)
    }

    /**
     * Reads values back in the order writeToParcel wrote them, for example id, then uid, then
     * bannerUrl.
     */
    protected constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        uid = parcel.readLong()
        bannerUrl = parcel.readString()
        theme = parcel.readString()
        start = parcel.readLong()
        end = parcel.readLong()
        desc = parcel.readString()
        avatar = parcel.readString()
        nick = parcel.readString()
        gender = parcel.readInt()
        createTime = parcel.readLong()
        birth = parcel.readLong()
        lv = parcel.readInt()
        age = parcel.readInt()
        status = parcel.readInt()
        countdown = parcel.readLong()
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActivityBannerBean> {
        override fun createFromParcel(parcel: Parcel): ActivityBannerBean {
            return ActivityBannerBean(parcel)
        }

        override fun newArray(size: Int): Array<ActivityBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
