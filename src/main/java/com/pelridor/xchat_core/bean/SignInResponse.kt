package com.pelridor.xchat_core.bean

/**
 * @param lotteryAwardList List<LotteryAward>?
 * @param signAwardList List<SignAward>?
 */
data class SignInResponse(
    val lotteryAwardList: List<LotteryAward>? = emptyList(),
    val signAwardList: List<SignAward>? = emptyList()
) {
    /**
     * @param icon String?
     * @param id Int?
     * @param name String?
     * @param num Int?
     * @param type Int?
     */
    data class LotteryAward(
        val icon: String? = "",
        val id: Int? = 0,
        val name: String? = "",
        val num: Int? = 0,
        val type: Int? = 0
    )

    /**
     * @param day Int?
     * @param goldMax Int?
     * @param goldMin Int?
     * @param isSign Boolean?
     * @param msg String?
     * @param name String?
     * @param number String?
     * @param rewardId String?
     * @param type String?
     * @param url String?
     */
    data class SignAward(
        val day: Int? = 0,
        val goldMax: Int? = 0,
        val goldMin: Int? = 0,
        val isSign: Boolean? = false,
        val msg: String? = "",
        val name: String? = "",
        val number: String? = "",
        val rewardId: String? = "",
        val type: String? = "",
        val url: String? = ""
    )
}
