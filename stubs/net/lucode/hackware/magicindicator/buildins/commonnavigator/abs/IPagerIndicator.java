/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry): IPagerIndicator, the mark under the selected tab;
 * the navigator gives it the tabs' bounds and the pager's scroll position. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
