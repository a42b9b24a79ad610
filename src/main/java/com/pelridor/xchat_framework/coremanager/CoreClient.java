package com.pelridor.xchat_framework.coremanager;

/**
 * <p>this class is all interface for client, It is used as a root class of all client interface</p>
 *
 */
public interface CoreClient {
    //used as root class of all client interface
}
