/*
 * Callback interface that receives a UserCoupleUIModel through its single method.
 */
package couple.ui

interface OnUserCoupleLoadedListener {
    fun onUserCoupleLoaded(userCoupleUIModel: UserCoupleUIModel)
}
