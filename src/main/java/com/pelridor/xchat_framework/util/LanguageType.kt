/*
 * Enum of language keys, each with a group id that is empty when none is given, as for PT.
 */
package com.pelridor.xchat_framework.util

@Suppress("EnumEntryName")
enum class LanguageType (
        var typeKey: String,
        var groupId: String = ""
        ) {
    CN("cn", "1"),
    EN("en", "1"),
    AR("ar", "2"),
    TR("tr", "2"),
    IN("in", "4"),
    PT("pt"),
    VI("vi", "3");

    companion object {
        @JvmStatic
        fun match(type: String?): LanguageType? {
            if (type == null) return null
            LanguageType.values().forEach {
                if (it.typeKey == type) {
                    return it
                }
            }
            return null
        }
    }
}
