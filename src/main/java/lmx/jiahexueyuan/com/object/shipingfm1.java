package lmx.jiahexueyuan.com.object;

/**
 * 推介页（第二个分类）课程系列列表项，与 shipingfm 相同
 */
public class shipingfm1 extends shipingfm {
}
