/*
 * Describes one bill record, where id is the only field without a default and so must always be
 * given.
 */
package com.pelridor.xchat_core.bean

/**
 * Omitted fields fall back to zero, an empty string or null, so callers can build one from id
 * alone.
 */
data class BillDetailInfoResponse(val createTime: Long = 0,
                             val goldNum: Int = 0,
                             /** 图标  */
                             val icon: String? = null,
                             val id: Long,
                             val name: String = "",
                             val typeName: String = "",
                             val targetId: Long? = null,
                             val type: Int? = null,
                             val uid: Long? = null,
                             val other: String? = null,
                             val targetName: String? = null

)
