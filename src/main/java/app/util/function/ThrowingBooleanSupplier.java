/*
 * Boolean supplier taking no arguments whose getAsBoolean may throw any Exception.
 */
package app.util.function;

public interface ThrowingBooleanSupplier {

    boolean getAsBoolean() throws Exception;

}
