/*
 * Writes a bitmap as a full-quality JPEG to a fixed file in the directory named by java.io.tmpdir
 * and returns the file's path.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像上传前把图片存成文件。
 */
public class UtilsImageProcess {

    /**
     * 把图片以 JPEG 存入临时目录（应用的缓存目录），返回文件路径。
     */
    public static String getPath(Bitmap bitmap) {
        // The file name is fixed, so each call overwrites the previous file.
        File file = new File(System.getProperty("java.io.tmpdir"), "head_upload.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when writing failed; the file may then not hold this bitmap.
        return file.getAbsolutePath();
    }
}
