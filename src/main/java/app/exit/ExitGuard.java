/*
 * Implements press-twice-to-exit with one static flag shared by every caller in the process. The
 * first call clears the flag, shows a toast and schedules the flag to be set again after 2000 ms.
 * A call made while the flag is clear lets the caller finish.
 */
package app.exit;

import app.util2.ToastUtils;

public class ExitGuard {

    /**
     * Starts true, so the first press after launch only shows the hint.
     */
    public static boolean armed = true;

    /** 设置 armed，并返回传入的值 */
    public static boolean setArmed(boolean armed) {
        ExitGuard.armed = armed;
        return ExitGuard.armed;
    }

    /**
     * 是否应当退出：
     * - 第一次调用：弹出“再按一次…”，返回 false，2 秒后重新武装
     * - 2 秒内再次调用：返回 true
     */
    public static boolean shouldFinish() {
        return !showExitHint();
    }

    /**
     * 显示退出提示，并在 2 秒后重新武装
     *
     * @return 这次显示了提示返回 true；已经提示过（尚未重新武装）返回 false
     */
    public static boolean showExitHint() {
        if (armed) {
            // 第一次：立刻解除武装
            setArmed(false);

            ToastUtils.showShort("再按一次退出程序");

            // 2s 后重新武装
            ToastUtils.postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    setArmed(true);
                }
            }, 2000L);

            return true;
        }
        return false; // 第二次：放行
    }

}
