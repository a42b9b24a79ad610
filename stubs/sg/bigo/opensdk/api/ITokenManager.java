// Stand-in for the bigo open SDK's token manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

public interface ITokenManager {
    void onTokenVerifyError(String token);

    void stopCheckTask();

    void updateTokenExpireTask(String token, int second);
}
