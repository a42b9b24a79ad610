// Stand-in for the bigo open SDK's client config (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import sg.bigo.opensdk.api.struct.AppConfig;

public interface IClientConfig {
    AppConfig getAppConfig();

    void setAppConfig(AppConfig appConfig);

    String getCountryCode();
}
