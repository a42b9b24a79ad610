// Stand-in for the bigo SDK's call result (vendor SDK internals, not served): the result code of a request.
package engine.sdk.base.result;

public class CallResult {
    private final int resultCode;

    public CallResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
