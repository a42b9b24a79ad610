/*
 * Sealed set of RTC providers, each with an integer code; the unknown provider uses -1.
 */
package com.pelridor.xchat_core.manager

sealed class AudioOrganization(val value:Int) {
    object TencentRtc : AudioOrganization(2)
    object AgoraRtc : AudioOrganization(0)
    object UnknownRtc : AudioOrganization(-1)

    override fun toString(): String = "AudioOrganization(value=$value)"
}
