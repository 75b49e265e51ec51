/*
 * Holds one list entry's strings; each field has a getter and setter that store and return the
 * value unchanged, and every field reads null until set.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 精品课程 / 精品 FM 列表项
 */
public class jpfm {
    private String biaoti;
    private String fm;
    private String gkcishu;
    private String id;
    private String leixing;
    /**
     * money stays text here; any numeric use means parsing it, and it may be null when never set.
     */
    private String money;
    private String name;
    /**
     * pic holds whatever string was set; nothing here loads or checks it.
     */
    private String pic;
    private String shijian;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public String getGkcishu() {
        return gkcishu;
    }

    public void setGkcishu(String gkcishu) {
        this.gkcishu = gkcishu;
    }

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
