/*
 * Four failure choices; used as a BiFunction, each constant ignores both arguments and returns
 * itself.
 */
package gd;

public enum ParallelFailureHandling implements io.reactivex.functions.BiFunction<Long, Throwable, ParallelFailureHandling> {

    STOP, ERROR, SKIP, RETRY;

    @Override
    public ParallelFailureHandling apply(Long errorValue, Throwable error) {
        return this;
    }

}
