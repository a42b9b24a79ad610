/*
 * Turns a couple-space server response plus one level's config into the values a task column page
 * displays, and carries them across Parcel boundaries. build compares the page's level with the
 * couple's current level to decide progress and lock state. The hand-written Parcelable pair
 * serializes every field in one fixed order.
 */
package app.couple4

import android.os.Parcel
import android.os.Parcelable
import com.pelridor.xchat_core.bean.CpGetOneResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse

data class CoupleTaskColumnUIModel(
    val realProgress: Int,
    val realMaxProgress: Int,
    val weeklyTasksProgress: Int,
    val currentLevel: Int,
    val isLockedLevel: Boolean,
    val isSelf: Boolean,
    val cpUid: Long,
    var isCleared: Boolean,
    val togetherOnMicTime: Int,
    val uid: Long,
    val pageLevel: Int
) : Parcelable {

    companion object {
        /**
         * There are three cases, set by page level versus current level. Below the current level
         * the page is complete, at the current level it shows this week's progress, and above it
         * the page is locked with zero progress.
         */
        fun build(isSelf: Boolean, cpGetOneResponse: CpGetOneResponse, pageCpLevelConfig: CpLevelConfigItemListResponse.CpLevel): CoupleTaskColumnUIModel {
            var realProgress: Int
            var realMaxProgress: Int
            var weeklyTasksProgress: Int
            var isLocked: Boolean

            // Example: current level 5, page level 3 and taskScore 200 give realProgress 200 of
            // 200 and weeklyTasksProgress 100.
            if (pageCpLevelConfig.level < cpGetOneResponse.cpInfo.level) {
                realProgress = pageCpLevelConfig.taskScore.toInt()
                realMaxProgress = pageCpLevelConfig.taskScore.toInt()
                isLocked = false
                weeklyTasksProgress = 100
            } else if (cpGetOneResponse.cpInfo.level == pageCpLevelConfig.level) {
                // This is the truncated percentage of weekExe over taskScore: weekExe 45 with
                // taskScore 150 gives 30. Because the division is floating point, a weekExe above
                // taskScore yields more than 100. A taskScore of 0 yields Int.MAX_VALUE for a
                // positive weekExe, or 0 when weekExe is zero.
                weeklyTasksProgress = (cpGetOneResponse.weekExe.toFloat() / pageCpLevelConfig.taskScore * 100.0f).toInt()
                realProgress = cpGetOneResponse.weekExe
                realMaxProgress = pageCpLevelConfig.taskScore.toInt()
                isLocked = false
            } else {
                realProgress = 0
                realMaxProgress = pageCpLevelConfig.taskScore.toInt()
                isLocked = true
                weeklyTasksProgress = 0
            }

            return CoupleTaskColumnUIModel(
                realProgress = realProgress,
                realMaxProgress = realMaxProgress,
                weeklyTasksProgress = weeklyTasksProgress,
                currentLevel = cpGetOneResponse.cpInfo.level,
                isLockedLevel = isLocked,
                isSelf = isSelf,
                cpUid = cpGetOneResponse.cpInfo.cpUid,
                isCleared = cpGetOneResponse.ifClear,
                togetherOnMicTime = cpGetOneResponse.togetherOnMicTime,
                uid = cpGetOneResponse.cpInfo.uid,
                pageLevel = pageCpLevelConfig.level
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupleTaskColumnUIModel> {
            override fun createFromParcel(parcel: Parcel): CoupleTaskColumnUIModel {
                // Reads must follow writeToParcel's order exactly; booleans come back as ints,
                // where any nonzero value means true.
                return CoupleTaskColumnUIModel(
                    realProgress = parcel.readInt(),
                    realMaxProgress = parcel.readInt(),
                    weeklyTasksProgress = parcel.readInt(),
                    currentLevel = parcel.readInt(),
                    isLockedLevel = parcel.readInt() != 0,
                    isSelf = parcel.readInt() != 0,
                    cpUid = parcel.readLong(),
                    isCleared = parcel.readInt() != 0,
                    togetherOnMicTime = parcel.readInt(),
                    uid = parcel.readLong(),
                    pageLevel = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CoupleTaskColumnUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints and the two Longs use writeLong. Adding or reordering a
     * field requires the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(realProgress)
        dest.writeInt(realMaxProgress)
        dest.writeInt(weeklyTasksProgress)
        dest.writeInt(currentLevel)
        dest.writeInt(if (isLockedLevel) 1 else 0)
        dest.writeInt(if (isSelf) 1 else 0)
        dest.writeLong(cpUid)
        dest.writeInt(if (isCleared) 1 else 0)
        dest.writeInt(togetherOnMicTime)
        dest.writeLong(uid)
        dest.writeInt(pageLevel)
    }
}
