package com.pelridor.selnerex.ui.newrooms

private class ItemsLoadedCallback(private val adapter: NewRoomsHeadAdapter) : (List<RoomTagUiModel>) -> Unit {
    override fun invoke(list: List<RoomTagUiModel>) {
        // Empty lists and lists equal to the current items are ignored.
        if (list.isNotEmpty() && adapter.items != list) {
            with(adapter) {
                this.items.clear()
                this.items.addAll(list)
                this.notifyDataSetChanged()
            }
        }
    }

}
