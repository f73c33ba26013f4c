/*
 * Returns a comment id and a content user id for a reply, both kept as Strings rather than numbers
 * and null until set.
 */
package com.pelsavia.app.api.output;

public class PostReplyOutput extends BaseOutput {
  private String commentId;
  private String contentUserId;

  public String getCommentId() {
      return commentId;
  }

  public void setCommentId(String commentId) {
      this.commentId = commentId;
  }

  public String getContentUserId() {
      return contentUserId;
  }

  public void setContentUserId(String contentUserId) {
      this.contentUserId = contentUserId;
  }
}
