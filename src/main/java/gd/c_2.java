package gd;

import io.reactivex.annotations.NonNull;
import io.reactivex.parallel.ParallelFlowable;

/**
 * 数据源转换接口
 */
public interface c_2<T, R> {

    /**
     * Turns an upstream ParallelFlowable into a result of any type R.
     */
    @NonNull
    R a(@NonNull ParallelFlowable<T> upstream);

}
