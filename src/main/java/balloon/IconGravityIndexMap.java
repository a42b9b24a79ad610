/*
 * Maps each IconGravity constant's ordinal to a small case number used when switching on icon
 * gravity.
 */
package balloon;

import com.skydoves.balloon.IconGravity;

public final class IconGravityIndexMap {

    /**
     * Sized to hold every constant; START, TOP, BOTTOM and END get 1 to 4, and any other constant
     * stays 0.
     */
    public static final int[] $SwitchMap$com$skydoves$balloon$IconGravity = new int[IconGravity.values().length];

    static {
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.START.ordinal()] = 1;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.TOP.ordinal()] = 2;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.BOTTOM.ordinal()] = 3;
        $SwitchMap$com$skydoves$balloon$IconGravity[IconGravity.END.ordinal()] = 4;
    }
}
