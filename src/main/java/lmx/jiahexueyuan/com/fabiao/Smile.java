package lmx.jiahexueyuan.com.fabiao;

/**
 * 评论框里的一个表情（评论页的表情列表的元素类型）。
 */
public class Smile {
}
