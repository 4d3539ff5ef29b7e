package gd;

import io.reactivex.annotations.NonNull;
import io.reactivex.parallel.ParallelFlowable;

/**
 * 转换操作的接口类
 */
public interface ParallelTransformer<Upstream, Downstream> {

    /**
     * Unlike ParallelFlowableConverter, the result is always a ParallelFlowable of Downstream.
     */
    @NonNull
    ParallelFlowable<Downstream> apply(@NonNull ParallelFlowable<Upstream> upstream);

}
