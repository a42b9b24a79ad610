/* Stand-in for CountdownView (cn.iwgang, not served by any registry): minified factory of DynamicConfig.Builder (c_3). */
package cn.iwgang.countdownview;

public class c_2 {
    public static DynamicConfig.Builder c_3() {
        return new DynamicConfig.Builder();
    }
}
