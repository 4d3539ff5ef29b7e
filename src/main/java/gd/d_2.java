package gd;

import io.reactivex.annotations.NonNull;
import io.reactivex.parallel.ParallelFlowable;

/**
 * 转换操作的接口类
 */
public interface d_2<Upstream, Downstream> {

    /**
     * Unlike c_2, the result is always a ParallelFlowable of Downstream.
     */
    @NonNull
    ParallelFlowable<Downstream> a(@NonNull ParallelFlowable<Upstream> upstream);

}
