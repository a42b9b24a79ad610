package com.pelridor.xchat_framework.coremanager;

/**
 * <p> Base of the cores that keep data in the local database</p>
 */
public interface BaseDbCore extends Core {
}
