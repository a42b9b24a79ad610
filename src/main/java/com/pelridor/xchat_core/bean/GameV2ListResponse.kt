/*
 * Typed list that receives a top-level JSON array of GameV2ListResponseItem elements.
 */
package com.pelridor.xchat_core.bean

class GameV2ListResponse : ArrayList<GameV2ListResponseItem>()
