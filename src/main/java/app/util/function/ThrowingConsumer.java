/*
 * RxJava Consumer subtype that redeclares accept, which may throw any Exception.
 */
package app.util.function;

import io.reactivex.functions.Consumer;

public interface ThrowingConsumer<T> extends Consumer<T> {

    void accept(T t) throws Exception;

}
