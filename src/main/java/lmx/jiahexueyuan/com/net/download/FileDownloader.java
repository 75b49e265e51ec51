/*
 * Downloads one URL into a file in fileSaveDir using several threads at once. The constructor
 * probes the URL for its length and picks the file name; download then sizes the file and splits
 * it into one byte range per thread, and each DownloadThread fetches its range with a Range
 * request and writes it at its own offset. The calling thread polls the shared byte counter every
 * 500 ms for progress until all threads end or exit() is called.
 */
package lmx.jiahexueyuan.com.net.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 多线程下载：文件按线程数分段，各线程用 HTTP Range 请求下载自己的一段，写入同一个文件。
 */
public class FileDownloader {
    private final String downloadUrl;
    private final File saveFile;
    private final int threadNum;
    private final int fileSize;
    private int downloadSize = 0;
    private volatile boolean exit;

    public FileDownloader(Context context, String downloadUrl, File fileSaveDir, int threadNum) throws Exception {
        this.downloadUrl = downloadUrl;
        // Zero or negative thread counts fall back to a single thread.
        this.threadNum = threadNum > 0 ? threadNum : 1;
        if (!fileSaveDir.exists()) {
            fileSaveDir.mkdirs();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("server response: " + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length; without a size the ranges
            // can't be computed, so construction fails.
            fileSize = conn.getContentLength();
            if (fileSize <= 0) {
                throw new IOException("unknown file size");
            }
        } finally {
            // This probe reads only the status and headers; the body is fetched by the range
            // threads.
            conn.disconnect();
        }
        saveFile = new File(fileSaveDir, fileName(downloadUrl));
    }

    private static String fileName(String url) throws IOException {
        String path = new URL(url).getPath();
        // Takes the last path segment and URL-decodes it: a path of /a/b%20c.mp3 gives b c.mp3,
        // and a path ending in / leaves an empty name, which becomes download.
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            // 保留原名
        }
        return name.length() > 0 ? name : "download";
    }

    public int getFileSize() {
        return fileSize;
    }

    public void exit() {
        exit = true;
    }

    /**
     * Synchronized because every DownloadThread adds to the same counter concurrently.
     */
    private synchronized void append(int size) {
        downloadSize += size;
    }

    private synchronized int downloaded() {
        return downloadSize;
    }

    /**
     * 开始下载（阻塞到下载完成或 exit()），返回已下载的字节数。
     */
    public int download(DownloadProgressListener listener) throws Exception {
        RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
        // Sizing the file up front lets each thread seek to its offset and write there whatever
        // the others have done.
        file.setLength(fileSize);
        file.close();
        // Ceiling division so the ranges cover every byte: fileSize 10 with 3 threads gives block
        // 4 and ranges 0-3, 4-7 and 8-9.
        int block = (fileSize + threadNum - 1) / threadNum;
        DownloadThread[] threads = new DownloadThread[threadNum];
        for (int i = 0; i < threadNum; i++) {
            int start = i * block;
            // The last range is clipped to the file end; with fileSize 2 and 3 threads, block is 1
            // and the third thread gets start 2, end 1, an empty range it skips.
            int end = Math.min(fileSize, start + block) - 1;
            threads[i] = new DownloadThread(start, end);
            threads[i].start();
        }
        // exit() ends this wait at once; the threads see the same flag in their read loops and
        // stop on their own.
        while (!exit && !finished(threads)) {
            Thread.sleep(500);
            if (listener != null && !finished(threads)) {
                listener.onDownloadSize(downloaded());
            }
        }
        // join waits for every thread; the first error in thread order is rethrown, but errors are
        // dropped after exit(), so a cancel returns normally with the bytes fetched so far.
        for (DownloadThread thread : threads) {
            thread.join();
            if (thread.error != null && !exit) {
                throw thread.error;
            }
        }
        if (listener != null) {
            listener.onDownloadSize(downloaded());
        }
        // May be less than fileSize after exit().
        return downloaded();
    }

    private static boolean finished(DownloadThread[] threads) {
        for (DownloadThread thread : threads) {
            if (thread.isAlive()) {
                return false;
            }
        }
        return true;
    }

    private final class DownloadThread extends Thread {
        private final int start;
        private final int end;
        /**
         * Set when the range fetch fails and read by download after join, which makes the write
         * visible to it.
         */
        private Exception error;

        DownloadThread(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            if (start > end) {
                return;
            }
            HttpURLConnection conn = null;
            RandomAccessFile file = null;
            try {
                conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                // A server that ignores Range answers 200 with the whole file; requiring 206 keeps
                // this thread from writing the wrong bytes at its offset.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("range not served: " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                // Each thread opens its own RandomAccessFile so one thread's seek never moves
                // another thread's write position.
                file = new RandomAccessFile(saveFile, "rw");
                file.seek(start);
                byte[] buffer = new byte[8192];
                int len;
                while (!exit && (len = in.read(buffer)) != -1) {
                    file.write(buffer, 0, len);
                    append(len);
                }
                in.close();
            } catch (Exception e) {
                error = e;
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
