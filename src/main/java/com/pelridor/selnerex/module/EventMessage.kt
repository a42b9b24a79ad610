package com.pelridor.selnerex.module

/**
 * EventBus message: type names what happened (e.g. "ShopFloatViewPic"), content carries its value.
 */
data class EventMessage(val type: String, val content: String?)
