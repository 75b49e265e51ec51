package lmx.jiahexueyuan.com.object;

/**
 * 明星团长项（推介页的团长列表的元素类型）。
 */
public class mxtz {
}
