// Stand-in for the maker's StorageUtils library: a value a SaveLoadManager keeps under its String key.
package net.selvalor.storageutils.utils;

import net.selvalor.storageutils.struct.NewKeyToSave;

public interface KeyToSave extends NewKeyToSave<String> {
}
