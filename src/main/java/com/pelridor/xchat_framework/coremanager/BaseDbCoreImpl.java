package com.pelridor.xchat_framework.coremanager;

/**
 * <p> Base of the core implementations that keep data in the local database</p>
 */
public abstract class BaseDbCoreImpl extends AbstractBaseCore implements BaseDbCore {
}
