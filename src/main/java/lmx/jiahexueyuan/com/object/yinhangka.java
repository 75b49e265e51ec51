/*
 * Mutable holder for one bank-card row: four Strings, null by default, set and returned unchanged.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 银行卡项
 */
public class yinhangka {
    private String id;
    /**
     * leixing and yinhang are free text; nothing here limits them to a fixed set of values.
     */
    private String leixing;
    private String pic;
    private String yinhang;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getYinhang() {
        return yinhang;
    }

    public void setYinhang(String yinhang) {
        this.yinhang = yinhang;
    }
}
