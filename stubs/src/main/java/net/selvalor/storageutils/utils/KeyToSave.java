// Stand-in for the maker's StorageUtils library: a value a SaveLoadManager keeps under its key.
package net.selvalor.storageutils.utils;

public interface KeyToSave {

    String getKey();

    void setKey(String key);
}
