/*
 * Holds one order entry's strings; each of the ten fields has a getter and setter that store and
 * return the value unchanged, and every field reads null until set. Nothing here parses money or
 * checks any value.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 商品订单（我的课程）项
 */
public class mespddwdkc {
    private String biaoti;
    /**
     * cid and id are separate strings; setting one never touches the other.
     */
    private String cid;
    private String ddh;
    private String id;
    private String money;
    private String name;
    private String pic;
    private String spfm;
    /**
     * xl and zhuantai are stored as given; no allowed values are checked here.
     */
    private String xl;
    private String zhuantai;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDdh() {
        return ddh;
    }

    public void setDdh(String ddh) {
        this.ddh = ddh;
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

    public String getSpfm() {
        return spfm;
    }

    public void setSpfm(String spfm) {
        this.spfm = spfm;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZhuantai() {
        return zhuantai;
    }

    public void setZhuantai(String zhuantai) {
        this.zhuantai = zhuantai;
    }
}
