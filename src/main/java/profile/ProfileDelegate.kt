/*
 * Host callbacks that RoomProfileView fires from its open-room, add-member, more and create-guild
 * taps.
 */
package profile

interface ProfileDelegate {
    fun onOpenRoom(id: Long?)
    fun onAddMember()
    fun onMoreClick()
    fun onCreateGuild()
}
