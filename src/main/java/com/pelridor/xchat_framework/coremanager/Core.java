package com.pelridor.xchat_framework.coremanager;

/**
 * <p>this class is Base Core</p>
 *
 */
public interface Core {

}
