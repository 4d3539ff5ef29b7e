package download;

import java.io.File;

/**
 * 下载接口，关乎下载的状态放到这里
 *
 */
public interface DownloadListener {
    /**
     * 文件大小，long类型进度，是否完成
     */
    void onProgress(long totalSize, long totalProgressSize, boolean isFinish);

    /**
     * 暂停
     */
    void onPaused(boolean isPaused);

    /**
     * 取消
     */
    void onCancel();

    /**
     * 出错的时候回调
     */
    void onError(Exception e);

    /**
     * 完成时回调
     */
    void onFinish(File file);

    /**
     * 开始的时候就回调，文件名
     */
    void onStart(String fileName);
}
