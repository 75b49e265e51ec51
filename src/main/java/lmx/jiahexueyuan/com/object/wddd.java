/*
 * Mutable holder for one row of the user's orders: five String fields, null until set, with ddh
 * and money stored exactly as given and not validated.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 我的订单项
 */
public class wddd {
    private String ddh;
    private String huiyuanming;
    private String id;
    /**
     * Kept as a String, so the amount's format is whatever the source supplied.
     */
    private String money;
    private String pic;

    public String getDdh() {
        return ddh;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public String getHuiyuanming() {
        return huiyuanming;
    }

    public void setHuiyuanming(String huiyuanming) {
        this.huiyuanming = huiyuanming;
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
}
