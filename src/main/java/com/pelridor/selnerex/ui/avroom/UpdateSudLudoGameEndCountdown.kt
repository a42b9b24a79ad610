/*
 * Copies the IntRef's current element into endCountdownFlow's value.
 */
package com.pelridor.selnerex.ui.avroom

import kotlin.jvm.internal.Ref

suspend fun AVRoomViewModel.updateSudLudoGameEndCountdown(count: Ref.IntRef) {
  endCountdownFlow.value = count.element
}
