/*
 * Consumes a primitive long without boxing and may throw any Exception.
 */
package app.util.function;

public interface ThrowingLongConsumer {

    void accept(long t) throws Exception;

}
