package com.pelridor.xchat_core.libcommon.base;

/**
 * <p>
 * MVP Presenter 事件类型
 * Presenter Event Type
 *
 */
public enum PresenterEvent {
    /**
     * Declared in lifecycle order, so ordinal() rises from CREATE (0) to DESTROY (5).
     */
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
