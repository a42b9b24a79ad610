/*
 * Gson model of a login-help response holding nullable FAQ and question entries. The isSelect
 * fields are read from JSON and stay mutable, so the UI can toggle a selection on either kind of
 * entry.
 */
package app.loginhelper

import com.google.gson.annotations.SerializedName

data class LoginHelperBean(
    @SerializedName("faqList")
    var faqList: List<Faq?>,
    @SerializedName("questionList")
    var questionList: List<Question?>
) {
    data class Faq(
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String?,
        @SerializedName("isSelect")
        var isSelect: Boolean
    )

    data class Question(
        @SerializedName("answer")
        val answer: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("question")
        val question: String?,
        @SerializedName("isSelect")
        var isSelect: Boolean
    )
}
