/*
 * Mutable holder for one row of the user's study teams, with four String fields that start null.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 我的学习团列表项
 */
public class xuext {
    private String id;
    /**
     * jianjie has no length limit here; whatever text is set is returned as is.
     */
    private String jianjie;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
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
