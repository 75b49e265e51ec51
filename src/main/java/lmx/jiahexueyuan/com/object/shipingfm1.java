package lmx.jiahexueyuan.com.object;

/**
 * 推介页（第二个分类）课程系列列表项
 */
public class shipingfm1 {
    private String biaoti;
    private String eid;
    private String goumai;
    private String guankanshu;
    private String id;
    private String money;
    private String name;
    private String pic;
    private String qishu;
    private String shijian;
    private String shiping;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setGoumai(String goumai) {
        this.goumai = goumai;
    }

    public String getGuankanshu() {
        return guankanshu;
    }

    public void setGuankanshu(String guankanshu) {
        this.guankanshu = guankanshu;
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

    public String getQishu() {
        return qishu;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getShiping() {
        return shiping;
    }

    public void setShiping(String shiping) {
        this.shiping = shiping;
    }
}
