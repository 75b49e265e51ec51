/*
 * Holds one display row of up to five team members, each member stored as an id, name and pic
 * triple. The first member uses the unsuffixed fields and members two to five use the fields
 * ending in 2 to 5, so member k of a row goes into the fields ending in k.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 团员行（每行五人）
 */
public class tuanyuan {
    /**
     * Slot one has no numeric suffix, unlike slots two to five, so code that maps a slot index to
     * fields has to treat index 1 separately.
     */
    private String id;
    private String name;
    private String pic;
    /**
     * Slot two; the three fields of a slot are independent, and nothing here keeps a slot's id,
     * name and pic set together.
     */
    private String id2;
    private String name2;
    private String pic2;
    private String id3;
    private String name3;
    private String pic3;
    private String id4;
    private String name4;
    private String pic4;
    /**
     * Slot five is the last one. A row with fewer than five members leaves its unused slots null
     * unless the caller sets them, so readers must expect a null id, name and pic in the trailing
     * slots.
     */
    private String id5;
    private String name5;
    private String pic5;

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

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getId4() {
        return id4;
    }

    public void setId4(String id4) {
        this.id4 = id4;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getId5() {
        return id5;
    }

    public void setId5(String id5) {
        this.id5 = id5;
    }

    public String getName5() {
        return name5;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }
}
