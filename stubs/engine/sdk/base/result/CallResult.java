// Stand-in for the bigo SDK's call result (vendor SDK internals, not served): the result code of a request.
package engine.sdk.base.result;

public class CallResult {
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
