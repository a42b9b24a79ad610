/*
 * Enumerates room status values NONE and REFRESH, whose ordinals are 0 and 1.
 */
package com.pelridor.selnerex.net.service

enum class RoomStatusType {
  
  NONE,
  
  REFRESH
}
