/*
 * Holds one banner's strings; setPath, setName, setType and setFs store the argument and also
 * return it, so a call can be used as an expression, while setImgUrl returns nothing.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 轮播图项：图片地址、c_id、c_type、播放方式；set 方法返回所设的值。
 */
public class Banner {
    private String path;
    private String name;
    private String type;
    private String fs;
    /**
     * imgUrl is kept apart from path; of the five fields, only name and imgUrl have getters.
     */
    private String imgUrl;

    public String setPath(String path) {
        this.path = path;
        return path;
    }

    public String getName() {
        return name;
    }

    public String setName(String name) {
        this.name = name;
        return name;
    }

    public String setType(String type) {
        this.type = type;
        return type;
    }

    public String setFs(String fs) {
        this.fs = fs;
        return fs;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
