/*
 * An RxJava Flowable that carries a fixed, possibly null key alongside the items it emits.
 */
package app.model;

import io.reactivex.Flowable;

import io.reactivex.annotations.Nullable;

public abstract class KeyedData<K, T> extends Flowable<T> {

    public final K key;

    public KeyedData(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public K getKey() {
        return key;
    }
}
