/*
 * Enumerates report categories and declares one constant, ROOM.
 */
package com.pelridor.selnerex.net.service

enum class ReportType {
    ROOM
}
