package app.model;

import fc.l_2;

import jc.g_2;

/**
 * Holds a key that is fixed at construction and can never be reassigned.
 */
public abstract class KeyedData<K, T> extends l_2<T> {

    public final K key;

    public KeyedData(@g_2 K key) {
        this.key = key;
    }

    @g_2
    public K getKey() {
        return key;
    }
}
