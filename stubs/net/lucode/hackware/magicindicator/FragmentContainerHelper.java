/* Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry): FragmentContainerHelper's position helper,
 * which gives the bounds of a tab, and for an index before the first or past the last tab, bounds imitated whole tab
 * widths further on, so an indicator can move towards a tab that is not there. */
package net.lucode.hackware.magicindicator;

import android.graphics.Rect;

import java.util.List;

public class FragmentContainerHelper {
    public static Rect getImitativePositionData(List<Rect> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        Rect reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int shift = offset * reference.width();
        return new Rect(reference.left + shift, reference.top, reference.right + shift, reference.bottom);
    }
}
