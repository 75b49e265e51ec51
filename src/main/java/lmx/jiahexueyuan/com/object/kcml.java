/*
 * Holds one course entry's strings with plain getters and setters; values are stored and returned
 * unchanged and read null until set. listkcml extends this class, so these six fields and their
 * accessors also serve that type.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 播放页课程目录项
 */
public class kcml {
    private String biaoti;
    private String cishu;
    private String id;
    /**
     * money stays text here; any numeric use means parsing it, with null possible when it was
     * never set.
     */
    private String money;
    private String pic;
    private String shijian;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getCishu() {
        return cishu;
    }

    public void setCishu(String cishu) {
        this.cishu = cishu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
