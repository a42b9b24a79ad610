/* Stand-in for CountdownView (cn.iwgang, not served by any registry): DynamicConfig, what a CountdownView shows;
 * Builder: setShowDay, build. */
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

        public DynamicConfig build() {
            return new DynamicConfig(showDay);
        }
    }
}
