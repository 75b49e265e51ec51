/*
 * Holds one top-level comment's strings and its ReplyBean replies. The reply list is never null,
 * because it starts empty and setReplyList swaps a null argument for a new empty list.
 */
package lmx.jiahexueyuan.com.object;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级评论，带它的回复列表（从不为 null）。
 */
public class CommentBean {
    private String id;
    private String uid;
    private String louceng_id;
    private String commentImgId;
    private String commentNickname;
    private String commentTime;
    private String commentContent;
    private String commentAccount;
    /**
     * Starts as an empty list, so getReplyList can be iterated or appended to before any set call.
     */
    private List<ReplyBean> replyList = new ArrayList<ReplyBean>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLouceng_id() {
        return louceng_id;
    }

    public void setLouceng_id(String louceng_id) {
        this.louceng_id = louceng_id;
    }

    public String getCommentImgId() {
        return commentImgId;
    }

    public void setCommentImgId(String commentImgId) {
        this.commentImgId = commentImgId;
    }

    public String getCommentNickname() {
        return commentNickname;
    }

    public void setCommentNickname(String commentNickname) {
        this.commentNickname = commentNickname;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Spelled setCommnetAccount; callers must use that spelling.
     */
    public void setCommnetAccount(String commentAccount) {
        this.commentAccount = commentAccount;
    }

    /**
     * Returns the held list itself, so adding or removing items through it changes this comment's
     * replies.
     */
    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    /**
     * A non-null list is kept by reference, not copied, so later changes to it show up here.
     */
    public void setReplyList(List<ReplyBean> replyList) {
        this.replyList = replyList != null ? replyList : new ArrayList<ReplyBean>();
    }
}
