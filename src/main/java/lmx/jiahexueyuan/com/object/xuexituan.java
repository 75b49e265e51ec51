/*
 * Mutable holder for one study-team leader row: five String fields, each null until its setter
 * stores the given value unchanged.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 学习团团长列表项
 */
public class xuexituan {
    private String id;
    private String name;
    private String pic;
    /**
     * sqjr and zhiwei are plain Strings with no check on allowed values, so any text a caller sets
     * is kept.
     */
    private String sqjr;
    private String zhiwei;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSqjr() {
        return sqjr;
    }

    public void setSqjr(String sqjr) {
        this.sqjr = sqjr;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }
}
