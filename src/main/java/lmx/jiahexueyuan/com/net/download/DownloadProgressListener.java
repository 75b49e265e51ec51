/*
 * Gets FileDownloader's running byte total, not per-call increments.
 */
package lmx.jiahexueyuan.com.net.download;

/**
 * 下载进度回调：已下载的字节数。
 */
public interface DownloadProgressListener {
    void onDownloadSize(int size);
}
