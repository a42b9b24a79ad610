/*
 * Empty marker type for the values stored in CommonOperationUtils' shared map.
 */
package com.pelridor.xchat_core.libcommon;

public interface ICommonOperation {

}
