/*
 * Reports a single favorited flag, which reads false until the setter is called.
 */
package com.pelsavia.app.api.output;

public class PostFavoriteStatusOutput extends BaseOutput {

  /**
   * 收藏状态：true 已收藏，false 未收藏
   */
  private boolean favorited;

  public boolean isFavorited() {
    return favorited;
  }

  public void setFavorited(boolean favorited) {
    this.favorited = favorited;
  }
}
