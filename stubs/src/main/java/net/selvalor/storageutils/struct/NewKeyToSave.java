// Stand-in for the maker's StorageUtils library: a value a NewSaveLoadManager keeps under its key.
package net.selvalor.storageutils.struct;

public interface NewKeyToSave<K> {

    K getKey();

    void setKey(K key);
}
