package com.pelridor.selnerex.ui.newrooms

private class ItemsLoadedCallback(private val adapter: NewRoomsHeadAdapter) : (List<RoomTagUiModel>) -> Unit {
    override fun invoke(list: List<RoomTagUiModel>) {
        // Empty lists and lists of the same size are ignored, even when their contents differ.
        if (list.isNotEmpty() && adapter.items.size != list.size) {
            with(adapter) {
                this.items.clear()
                this.items.addAll(list)
                this.notifyDataSetChanged()
            }
        }
    }

}
