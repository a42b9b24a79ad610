// Stand-in for the bigo open SDK's room type (vendor SDK, not served).
package sg.bigo.opensdk.lbs.proto.room;

public enum RoomType {
    COMMOM_ROOM(0);

    private final int value;

    RoomType(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
