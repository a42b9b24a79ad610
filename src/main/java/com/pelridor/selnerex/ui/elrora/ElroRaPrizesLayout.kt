/*
 * Declares a LinearLayoutCompat subclass whose only constructor is protected and takes no
 * arguments.
 */
package com.pelridor.selnerex.ui.elrora

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ElroRaPrizesLayout protected constructor(): LinearLayoutCompat((null as Context?)!!)
