/*
 * Names the same six presenter lifecycle stages for the mvp package.
 */
package com.qualerix.library_base.mvp;

public enum PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;
}
