/*
 * Single-method contract reporting whether an implementer is ready.
 */
package com.pelridor.selnerex.ui.widget

interface Readiness {
    fun isReady() : Boolean
}
