// Stand-in for the bigo open SDK's SDK type (vendor SDK, not served).
package sg.bigo.opensdk.lbs.proto.room;

public enum SdkType {
    AV_SDK(1);

    private final int value;

    SdkType(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
