/*
 * Combines the dialog-init values (signed-day count and whether sign-in is still open) with the
 * reward list from a sign-in response into one model for the dialog.
 */
package app.signin

import com.pelridor.xchat_core.bean.SignInResponse
import com.pelridor.xchat_core.home.InitDialogInfo

data class DailySignItemUIModel(
    val signInDay: Int,
    val signInShow: Boolean,
    val rewardImages: List<SignInResponse.SignAward>
) {
    companion object {

        fun fromResponse(
            initDialogInfo: InitDialogInfo,
            signInResponse: SignInResponse
        ) = DailySignItemUIModel(
            signInDay = initDialogInfo.signInDay,
            signInShow = initDialogInfo.isSignInShow,
            rewardImages = signInResponse.signAwardList ?: emptyList()
        )
    }
}
