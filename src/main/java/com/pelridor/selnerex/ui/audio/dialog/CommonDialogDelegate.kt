package com.pelridor.selnerex.ui.audio.dialog

/**
 * Listener that a tips dialog keeps for its host. The dialogs that hold one call nothing on it,
 * so it declares no members.
 */
interface CommonDialogDelegate
