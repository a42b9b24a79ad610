package com.pelridor.selnerex.ui.homepartyroom

/** The party room's start arguments (room uid, room type, room behaviour) are the preloaded room model. */
typealias PriteRixRoomArgs = PriteRixMelvaVanModel
