/*
 * Reports an outcome: a failure with an int id and message, or a result string.
 */
package app.net.monitor;

public interface ResultCallback {
    void onFailure(int sid, String error);

    void onSuccess(String result);
}
