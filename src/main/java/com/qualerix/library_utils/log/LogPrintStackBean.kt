/*
 * Groups a source position: nullable class, file and method names, and a line number.
 */
package com.qualerix.library_utils.log

data class LogPrintStackBean(
    val className: String?,
    val fileName: String?,
    val methodName: String?,
    val lineNumber: Int
)
