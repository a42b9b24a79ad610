package com.qualerix.library_utils.storage;

/**
 * The app's storage folders, each a sub-folder of the storage root.
 */
public enum StorageType {
    TYPE_LOG("log/");

    private final String storageDirectoryName;

    StorageType(String storageDirectoryName) {
        this.storageDirectoryName = storageDirectoryName;
    }

    public String getStoragePath() {
        return storageDirectoryName;
    }
}
