/*
 * Adapts a lambda to a LiveData Observer whose equality and hash code follow the wrapped lambda.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function(value)
    }
    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, which
     * keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    }
    override fun hashCode() = getFunctionDelegate().hashCode()
}
