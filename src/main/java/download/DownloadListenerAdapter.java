package download;

/**
 * 下载接口的空实现，按需覆盖
 *
 */
public abstract class DownloadListenerAdapter implements DownloadListener {
    /**
     * 暂停
     */
    @Override
    public void onPaused(boolean isPaused) {

    }

    /**
     * 取消
     */
    @Override
    public void onCancel() {

    }

    /**
     * 出错的时候回调
     */
    @Override
    public void onError(Exception e) {

    }

    /**
     * 开始的时候就回调，文件名
     */
    @Override
    public void onStart(String fileName) {

    }
}
