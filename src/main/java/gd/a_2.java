package gd;

public enum a_2 implements io.reactivex.functions.BiFunction<Long, Throwable, a_2> {

    STOP, ERROR, SKIP, RETRY;

    /**
     * Both arguments are ignored; each constant always returns itself.
     */
    @Override
    public a_2 apply(Long errorValue, Throwable error) {
        return this;
    }

}
