/*
 * Switches invitationFlow's value to true for the invitation countdown.
 */
package com.pelridor.selnerex.ui.avroom

suspend fun AVRoomViewModel.showSudLudoInvitationCountdown() {
  invitationFlow.value = true
}
