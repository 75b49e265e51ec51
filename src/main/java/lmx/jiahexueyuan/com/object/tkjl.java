/*
 * Mutable holder for one lesson-history row: six String fields with getters and setters, each null
 * until its setter runs, and none checked or parsed.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 听课记录项
 */
public class tkjl {
    private String biaoti;
    private String id;
    private String pic;
    /**
     * scxxshijian keeps the exact String it was given; no parsing or format check happens here.
     */
    private String scxxshijian;
    private String shiping;
    private String yixue;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScxxshijian() {
        return scxxshijian;
    }

    public void setScxxshijian(String scxxshijian) {
        this.scxxshijian = scxxshijian;
    }

    public String getShiping() {
        return shiping;
    }

    public void setShiping(String shiping) {
        this.shiping = shiping;
    }

    public String getYixue() {
        return yixue;
    }

    public void setYixue(String yixue) {
        this.yixue = yixue;
    }
}
