// Stand-in for the bigo open SDK's app config struct (vendor SDK, not served).
package sg.bigo.opensdk.api.struct;

public class AppConfig {
    public String mChannelCountryCode = "";
    public boolean mSupportHardwareEncoder;
    public boolean mSupportHardwareDecoder;
    public boolean mEnablePickBestDataChannelPolicy;
}
