/*
 * Declares one callback that receives a map from Int keys to Boolean selection flags.
 */
package prinolia

import java.util.HashMap

interface SelectionCallback {
    fun onSelectionChanged(selections: HashMap<Int, Boolean>)
}
