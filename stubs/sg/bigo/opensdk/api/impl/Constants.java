// Stand-in for the bigo open SDK's constants holder (vendor SDK, not served).
package sg.bigo.opensdk.api.impl;

public final class Constants {
    private Constants() {}

    public static String getLogTag(Class<?> clazz) {
        return getLogTag(clazz.getSimpleName());
    }

    public static String getLogTag(String name) {
        return "bigo-sdk-" + name;
    }
}
