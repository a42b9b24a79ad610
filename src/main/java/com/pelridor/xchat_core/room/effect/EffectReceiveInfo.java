/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.pelridor.xchat_core.room.effect;

import java.io.Serializable;

public class EffectReceiveInfo implements Serializable {

}
