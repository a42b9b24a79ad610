/*
 * Gives the draw item list a concrete class with a fixed element type.
 */
package com.pelridor.xchat_core.bean

class UserGiftPurseDrawV2ItemListResponse : ArrayList<UserGiftPurseDrawV2Item>()
