/*
 * Holds a Gson-mapped CP configuration: award tiers per level, level thresholds, and eight task
 * scoring values with Kotlin defaults. TaskConfig copies those scoring values out of a response,
 * or builds the same defaults when no response exists. CpLevel implements Parcelable by hand, so
 * its write and read orders must stay in step. The init() factories build empty or placeholder
 * instances for use before real data arrives.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The scoring defaults apply only when the constructor is called from Kotlin without those
 * arguments, as init() at the bottom does.
 */
data class CpLevelConfigItemListResponse(
    @SerializedName("cpAward")
    val cpAward: List<CpAward>,
    @SerializedName("cpLevel")
    val cpLevel: List<CpLevel>,
    @SerializedName("clean")
    val clean: Int = 3,
    @SerializedName("on_mic")
    val on_mic: Int = 3,
    @SerializedName("general_gift_1")
    val general_gift_1: Int = 1,
    @SerializedName("general_gift_2")
    val general_gift_2: Int = 1,
    @SerializedName("cp_gift_1")
    val cp_gift_1: Int = 1,
    @SerializedName("cp_gift_2")
    val cp_gift_2: Float = 1.2f,
    @SerializedName("cp_like_1")
    val cp_like_1: Int = 1,
    @SerializedName("cp_like_2")
    val cp_like_2: Float = 0.5f
) {
    data class TaskConfig(
        @SerializedName("clean")
        val clean: Int = 3,
        @SerializedName("on_mic")
        val on_mic: Int = 3,
        @SerializedName("general_gift_1")
        val general_gift_1: Int = 1,
        @SerializedName("general_gift_2")
        val general_gift_2: Int = 1,
        @SerializedName("cp_gift_1")
        val cp_gift_1: Int = 1,
        @SerializedName("cp_gift_2")
        val cp_gift_2: Float = 1.2f,
        @SerializedName("cp_like_1")
        val cp_like_1: Int = 1,
        @SerializedName("cp_like_2")
        val cp_like_2: Float = 0.5f
    ) {

        companion object {
            /**
             * Arguments are passed by position, so reordering TaskConfig's parameters would
             * silently swap values of the same type. For example, clean and on_mic are both Int
             * and would trade places without a compile error.
             */
            fun init(cpLevelConfigItemListResponse: CpLevelConfigItemListResponse): TaskConfig {
                return TaskConfig(
                    cpLevelConfigItemListResponse.clean,
                    cpLevelConfigItemListResponse.on_mic,
                    cpLevelConfigItemListResponse.general_gift_1,
                    cpLevelConfigItemListResponse.general_gift_2,
                    cpLevelConfigItemListResponse.cp_gift_1,
                    cpLevelConfigItemListResponse.cp_gift_2,
                    cpLevelConfigItemListResponse.cp_like_1,
                    cpLevelConfigItemListResponse.cp_like_2
                )
            }

            /**
             * Gives the same defaults as the response class, for example clean 3, cp_gift_2 1.2f
             * and cp_like_2 0.5f.
             */
            fun init() = TaskConfig()

        }
    }


    data class CpAward(
        @SerializedName("award")
        val award: List<Award>,
        @SerializedName("level")
        val level: Int
    ) {
        data class Award(
            @SerializedName("name")
            val name: String,
            @SerializedName("pic")
            val pic: String
        ) {
            /**
             * Replaces the data class default text and wraps both strings in single quotes.
             */
            override fun toString(): String {
                return "Award(name='$name', pic='$pic')"
            }
        }
    }

    data class CpLevel(
        @SerializedName("level")
        val level: Int,
        @SerializedName("maxPoints")
        val maxPoints: Long,
        @SerializedName("maxStar")
        val maxStar: Int,
        @SerializedName("points")
        val points: Long,
        @SerializedName("star")
        val star: Int,
        @SerializedName("taskScore")
        val taskScore: Long
    ) : Parcelable {

        /**
         * The order Int, Long, Int, Long, Int, Long must match createFromParcel exactly, or every
         * later field is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(level)
            parcel.writeLong(maxPoints)
            parcel.writeInt(maxStar)
            parcel.writeLong(points)
            parcel.writeInt(star)
            parcel.writeLong(taskScore)
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<CpLevel> {
            override fun createFromParcel(parcel: Parcel): CpLevel {
                return CpLevel(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            /**
             * Every element of the new array starts as null.
             */
            override fun newArray(size: Int): Array<CpLevel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CpLevel> = Creator()

            fun init(): CpLevel {
                // Positional placeholder values: level 0, maxPoints 1, maxStar 0, points 1, star
                // 1, taskScore 1.
                return CpLevel(0, 1, 0, 1, 1, 1)
            }
        }
    }

    companion object {
        /**
         * Builds the response with empty award and level lists, and all scoring fields take their
         * defaults.
         */
        fun init(): CpLevelConfigItemListResponse {
            return CpLevelConfigItemListResponse(ArrayList(), ArrayList())
        }
    }
}
