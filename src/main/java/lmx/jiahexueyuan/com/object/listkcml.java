/*
 * Adds one more string, work, to everything kcml carries, with a plain getter and setter.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 课程目录列表项：kcml 加上课程类型（work）
 */
public class listkcml extends kcml {
    private String work;

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
