// Stand-in for the bigo open SDK's protocol decode error (vendor SDK, not served).
package sg.bigo.opensdk.proto;

public class InvalidProtocolData extends Exception {
    public InvalidProtocolData(Throwable cause) {
        super(cause);
    }
}
