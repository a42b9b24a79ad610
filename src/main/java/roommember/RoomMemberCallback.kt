package roommember

/**
 * Host of the online member list page; the list keeps it only through a weak delegate.
 */
interface RoomMemberCallback
