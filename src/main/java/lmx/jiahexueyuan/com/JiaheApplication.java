/*
 * Configures the shared ImageLoader at application start so that displayImage calls without their
 * own options cache images in memory and on disk. ImageLoader must be initialised before its first
 * displayImage call, and Application.onCreate runs before any activity is created.
 */
package lmx.jiahexueyuan.com;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载器（内存缓存 + 磁盘缓存）。
 */
public class JiaheApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }
}
