package gd;

import io.reactivex.annotations.NonNull;
import io.reactivex.parallel.ParallelFlowable;

/**
 * 数据源转换接口
 */
public interface ParallelFlowableConverter<T, R> {

    /**
     * Turns an upstream ParallelFlowable into a result of any type R.
     */
    @NonNull
    R apply(@NonNull ParallelFlowable<T> upstream);

}
