package gd;

import jc.f_2;

/**
 * 数据源转换接口
 */
public interface c_2<T, R> {

    /**
     * Turns an upstream b_2 into a result of any type R.
     */
    @f_2
    R a(@f_2 b_2<T> upstream);

}
