/*
 * Adds no members, so it offers exactly the IAliCloudOssFileCore contract under another type.
 */
package com.pelridor.xchat_core.file;

public interface ITencentCloudOssFileCore extends IAliCloudOssFileCore {

}
