/* Stand-in for CountdownView (cn.iwgang, not served by any registry): minified factory of DynamicConfig.Builder (c). */
package cn.iwgang.countdownview;

public class d {
    public static DynamicConfig.Builder c() {
        return new DynamicConfig.Builder();
    }
}
