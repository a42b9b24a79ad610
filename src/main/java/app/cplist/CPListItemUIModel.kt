/*
 * Turns a rank record into one row for the pairing list, with the current user's avatar on the
 * left and the partner on the right. fromRankInfoList maps a whole list the same way, and
 * createFake builds a random row. Of the left user only the avatar is kept; the right side also
 * keeps a nickname and ID.
 */
package app.cplist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.result.CpRankInfo
import app.loginhelper.ImageUIModel

data class CPListItemUIModel(
    val leftAvatarImageUIModel: ImageUIModel,
    val rightAvatarImageUIModel: ImageUIModel,
    val rightNickname: String,
    val rightUserID: Long
) {

    companion object {
        /**
         * The match is a string comparison against uid1 only. Any other currentUserID falls into
         * the else branch, which treats uid2 as the current user. For example, with currentUserID
         * 7, uid1 "5" and uid2 "9", the left avatar is head2 and the right user is 5.
         */
        fun fromRankInfo(data: CpRankInfo, currentUserID: Long): CPListItemUIModel {
            val leftAvatar: String?
            val rightNickname: String
            val rightAvatar: String?
            val rightUserID: Long
            // The left side is always the current user; the other user goes on the right.
            if (currentUserID.toString() == data.uid1) {
                data.uid1.toLongOrNull()
                data.nick1
                leftAvatar = data.head1
                // A partner uid that is not numeric, or is out of Long range, becomes 0.
                rightUserID = data.uid2.toLongOrNull() ?: 0
                rightNickname = data.nick2
                rightAvatar = data.head2
            } else {
                data.uid2.toLongOrNull()
                data.nick2
                leftAvatar = data.head2
                rightUserID = data.uid1.toLongOrNull() ?: 0
                rightNickname = data.nick1
                rightAvatar = data.head1
            }

            // Null avatar URLs are passed through, and the placeholder variant handles them.
            return CPListItemUIModel(
                ImageUIModel.fromUrlWithAvatarPlaceholder(leftAvatar),
                ImageUIModel.fromUrlWithAvatarPlaceholder(rightAvatar),
                rightNickname,
                rightUserID
            )
        }

        fun fromRankInfoList(data: List<CpRankInfo>, currentUserID: Long): List<CPListItemUIModel> {
            return data.map { fromRankInfo(it, currentUserID) }
        }

        /**
         * The current time in milliseconds stands in as the user ID, paired with random images and
         * a random name.
         */
        fun createFake() = CPListItemUIModel(
            ImageUIModel.random(),
            ImageUIModel.random(),
            Fakeit.name().name(),
            System.currentTimeMillis()
        )
    }
}
