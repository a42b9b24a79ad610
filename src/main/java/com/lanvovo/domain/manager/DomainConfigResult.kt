/*
 * Represents domain config loading as one state: Idle, Loading, Success carrying Data, or Error
 * carrying a message.
 */
package com.lanvovo.domain.manager

/**
 * 域名配置状态
 */
sealed class DomainConfigResult {
    data object Idle : DomainConfigResult()
    data object Loading : DomainConfigResult()
    data class Success(val data: Data) : DomainConfigResult()
    data class Error(val message: String) : DomainConfigResult()
}
