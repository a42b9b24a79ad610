/*
 * Turns a RoomLevelMissionResponse into the rows shown in the room task lists. Each row pairs a
 * fixed id, icon, point number and title string with a status read from one response field.
 * buildDailyItems yields the daily rows and buildWeeklyItems the weekly ones. RoomTaskPagerView
 * calls both after fetching missions and gives each list to its own adapter. When a reward is
 * claimed, it writes the new status back into the row.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import androidx.annotation.StringRes
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.room.bean.RoomLevelMissionResponse

/**
 * One task row. id is the mission id sent to the server when the row is claimed, and
 * RoomTaskPagerView.onItemClick also checks it: ids 1 to 3 take a different path there. status is
 * a var because a successful claim overwrites it in place before the adapter redraws the row.
 */
data class RoomTaskItemUIModel(
    val id: Int,
    val imageUIModel: ImageUIModel,
    val tipsPointNumber: Int,
    @StringRes
    val titleStringRes: Int,
    var status: Int
) {
    companion object {
        /**
         * Builds the five daily rows in display order, with ids 1 to 5: three gift tasks, then two
         * stay tasks. A null field in the response becomes status 0, so a mission the server
         * leaves out still gets a row.
         */
        fun buildDailyItems(roomLevelMissionResponse: RoomLevelMissionResponse): ArrayList<RoomTaskItemUIModel> {

            val dailyItemList = ArrayList<RoomTaskItemUIModel>()

            RoomTaskItemUIModel(
                1,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                1,
                R.string.send_3_gifts_in_this_room,
                roomLevelMissionResponse.send3Gift ?: 0
            ).also {
                dailyItemList.add(it)
            }

            RoomTaskItemUIModel(
                2,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                2,
                R.string.send_5_gifts_in_this_room,
                roomLevelMissionResponse.send5Gift ?: 0
            ).also {
                dailyItemList.add(it)
            }

            RoomTaskItemUIModel(
                3,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                3,
                R.string.send_30_gifts_this_room,
                roomLevelMissionResponse.send30Gift ?: 0
            ).also {
                dailyItemList.add(it)
            }

            RoomTaskItemUIModel(
                4,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                1,
                R.string.stay_in_this_room_for_5_minutes,
                roomLevelMissionResponse.stay5Minutes ?: 0
            ).also {
                dailyItemList.add(it)
            }

            RoomTaskItemUIModel(
                5,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                6,
                R.string.stay_in_this_room_for_30_minutes,
                roomLevelMissionResponse.stay30Minutes ?: 0
            ).also {
                dailyItemList.add(it)
            }
            return dailyItemList
        }

        /**
         * Builds the three weekly rows with ids 6, 7 and 8, so they never clash with daily ids
         * when sent as missionId. Their point numbers are 6, 12 and 20, and a missing status field
         * again falls back to 0.
         */
        fun buildWeeklyItems(roomLevelMissionResponse: RoomLevelMissionResponse): ArrayList<RoomTaskItemUIModel> {

            val weeklyItemList = ArrayList<RoomTaskItemUIModel>()

            RoomTaskItemUIModel(
                6,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                6,
                R.string.complete_the_task_of_,
                roomLevelMissionResponse.week3DayStay30Minutes ?: 0
            ).also {
                weeklyItemList.add(it)
            }

            RoomTaskItemUIModel(
                7,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                12,
                R.string.complete_the_task_of_1,
                roomLevelMissionResponse.week5DayStay30Minutes ?: 0
            ).also {
                weeklyItemList.add(it)
            }

            RoomTaskItemUIModel(
                8,
                ImageUIModel.fromResource(
                    R.drawable.ic_gift_of_moon_lovers
                ),
                20,
                R.string.complete_the_task_of_2,
                roomLevelMissionResponse.week7DayStay30Minutes ?: 0
            ).also {
                weeklyItemList.add(it)
            }
            return weeklyItemList
        }
    }
}
