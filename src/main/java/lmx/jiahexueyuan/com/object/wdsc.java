/*
 * Mutable holder for one favourites row with five String fields that default to null; values are
 * stored exactly as passed in.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 我的收藏项
 */
public class wdsc {
    private String biaoti;
    private String id;
    /**
     * liulan, like every field here, is not parsed; a reader that wants a number must parse it and
     * handle null.
     */
    private String liulan;
    private String name;
    private String pic;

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

    public String getLiulan() {
        return liulan;
    }

    public void setLiulan(String liulan) {
        this.liulan = liulan;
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
}
