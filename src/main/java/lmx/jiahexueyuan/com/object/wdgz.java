/*
 * Mutable holder for one followed-item row; all five fields are Strings that start null and are
 * stored as given, without checks.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 我的关注项
 */
public class wdgz {
    /**
     * eid and id are separate fields; nothing here ties one to the other or checks that either one
     * is set.
     */
    private String eid;
    private String gzsj;
    private String id;
    private String name;
    private String pic;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getGzsj() {
        return gzsj;
    }

    public void setGzsj(String gzsj) {
        this.gzsj = gzsj;
    }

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
}
