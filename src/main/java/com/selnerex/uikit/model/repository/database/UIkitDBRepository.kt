package com.selnerex.uikit.model.repository.database

import androidx.room.RoomDatabase

/**
 * Empty abstract RoomDatabase subtype that declares no entities or DAOs of its own.
 */
abstract class UIkitDBRepository : RoomDatabase()
