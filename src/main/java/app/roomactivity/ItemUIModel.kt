/*
 * One tab's position and image, plus a selection flag the adapter rewrites.
 */
package app.roomactivity

import app.loginhelper.ImageUIModel

data class ItemUIModel(val position: Int, val imageUIModel: ImageUIModel, var isSelected: Boolean)
