package com.lanvovo.domain.manager

/**
 * 获取域名配置API返回数据类
 */
data class ApiResponse(
    val code: Int?,
    val data: Data?,
    val message: String?
)
