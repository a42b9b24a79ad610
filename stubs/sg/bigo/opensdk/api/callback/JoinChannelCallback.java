// Stand-in for the bigo open SDK's join callback (vendor SDK, not served).
package sg.bigo.opensdk.api.callback;

import sg.bigo.opensdk.api.impl.ChannelInfo;

public interface JoinChannelCallback {
    void onSuccess(ChannelInfo info);

    void onFailed(int code);

    void onTokenVerifyError(String message);
}
