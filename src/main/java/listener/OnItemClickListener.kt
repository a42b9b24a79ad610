package listener

/** Told the position of the list row that was clicked. */
fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
