// Stand-in for the bigo SDK's config key names (vendor SDK internals, not served).
package engine.sdk.base.config.keys;

public final class ConfigKeys {
    public static final String UUID = "uuid";

    private ConfigKeys() {}
}
