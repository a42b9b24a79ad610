package homedialog

/**
 * The newcomer reward dialog's button: onRewardFinished when the opening animation has played
 * (the rewards can be loaded), onRewardClick with the shown rewards when they are claimed.
 */
interface RewardClickListener {
    fun onRewardClick(gifts: List<Any>)

    fun onRewardFinished()
}
