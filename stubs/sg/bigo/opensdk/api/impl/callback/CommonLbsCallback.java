// Stand-in for the bigo open SDK's LBS result callback (vendor SDK, not served).
package sg.bigo.opensdk.api.impl.callback;

public abstract class CommonLbsCallback<T> {
    /** @param timecost milliseconds between the request and this answer */
    public abstract void onRes(T res, long timecost);
}
