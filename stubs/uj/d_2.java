/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), minified name the tree uses: IPagerTitleView with its members minified:
 * c = onSelected, b = onDeselected, a = onLeave, d = onEnter. */
package uj;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    void b(int index, int totalCount);

    void c(int index, int totalCount);

    void d(int index, int totalCount, float enterPercent, boolean leftToRight);

    @Override
    default void onSelected(int index, int totalCount) { c(index, totalCount); }

    @Override
    default void onDeselected(int index, int totalCount) { b(index, totalCount); }

    @Override
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        a(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        d(index, totalCount, enterPercent, leftToRight);
    }
}
