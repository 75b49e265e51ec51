/*
 * Holds one reply's strings, each with a getter and setter that store and return it unchanged;
 * nothing is parsed, checked or defaulted, so every field reads null until set.
 */
package lmx.jiahexueyuan.com.object;

/**
 * 一条回复：回复者（reply*）回复被回复者（comment*）。
 */
public class ReplyBean {
    /**
     * lc_id and coid are separate strings; nothing in this class links them to a CommentBean,
     * which is left to the code that builds the lists.
     */
    private String lc_id;
    private String coid;
    private String replyAccount;
    private String replyNickname;
    /**
     * lmx and rym are opaque strings to this class; their meaning comes from whoever fills them.
     */
    private String lmx;
    private String commentAccount;
    private String commentNickname;
    private String rym;
    private String replyContent;

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getCoid() {
        return coid;
    }

    public void setCoid(String coid) {
        this.coid = coid;
    }

    public String getReplyAccount() {
        return replyAccount;
    }

    public void setReplyAccount(String replyAccount) {
        this.replyAccount = replyAccount;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public String getLmx() {
        return lmx;
    }

    public void setLmx(String lmx) {
        this.lmx = lmx;
    }

    public String getCommentAccount() {
        return commentAccount;
    }

    public void setCommentAccount(String commentAccount) {
        this.commentAccount = commentAccount;
    }

    public String getCommentNickname() {
        return commentNickname;
    }

    public void setCommentNickname(String commentNickname) {
        this.commentNickname = commentNickname;
    }

    public String getRym() {
        return rym;
    }

    public void setRym(String rym) {
        this.rym = rym;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
