package com.pelridor.selnerex.utils

/** The screen and image sizes used by list items; the same values as [ScreenDimens]. */
typealias ImageSizes = ScreenDimens
