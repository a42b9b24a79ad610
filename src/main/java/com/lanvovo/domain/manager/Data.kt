/*
 * Holds the domain payload of an ApiResponse as nested lists of strings.
 */
package com.lanvovo.domain.manager

data class Data(
    val domain: List<List<String>>
)
