package app.callback;

import android.view.View;

/**
 * 判断触摸目标是否已到达滚动边界
 */
public interface TouchCallback {
    /**
     * 内容已到顶部（不能再向后滚动）时返回 true
     */
    boolean filterBackward(View view);

    /**
     * 内容已到底部（不能再向前滚动）时返回 true
     */
    boolean filterForward(View view);
}
