/*
 * Carries a string-keyed group map and a nullable, reassignable user group.
 */
package com.pelridor.xchat_core.bean

data class AllRankH5GroupResponse(val groupMap: Map<String, String>,
    var userGroup: String?)
