/* Stand-in for CountdownView (cn.iwgang, not served by any registry): DynamicConfig, what a CountdownView shows;
 * Builder: setShowDay (minified G), build (minified E). */
package cn.iwgang.countdownview;

public class DynamicConfig {
    final boolean showDay;

    private DynamicConfig(boolean showDay) {
        this.showDay = showDay;
    }

    public static class Builder {
        private boolean showDay;

        public Builder setShowDay(Boolean showDay) {
            this.showDay = showDay != null && showDay;
            return this;
        }

        public Builder G(boolean showDay) {
            return setShowDay(showDay);
        }

        public DynamicConfig build() {
            return new DynamicConfig(showDay);
        }

        public DynamicConfig E() {
            return build();
        }
    }
}
