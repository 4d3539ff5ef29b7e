package gd;

import jc.f_2;

/**
 * 转换操作的接口类
 */
public interface d_2<Upstream, Downstream> {

    /**
     * Unlike c_2, the result is always a b_2 of Downstream.
     */
    @f_2
    b_2<Downstream> a(@f_2 b_2<Upstream> upstream);

}
