/*
 * A Parcelable holder of a current user ID, so it can be put in a Bundle or Intent.
 */
package app.cplist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CPListPreloadModel(
    val currentUserID: Long
) : Parcelable {
    companion object
}
