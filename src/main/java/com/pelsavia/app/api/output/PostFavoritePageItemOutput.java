/*
 * Describes one entry in a page of favorites: who favorited and when, the favorited target with
 * its id, type and owner, the post's title, summary, cover and images, tag lists, like data and an
 * influencer's details. It is the record type of PostFavoritePageOutput's list. Each accessor
 * reads or writes one field without checks or conversion, and list fields are kept by reference
 * and stay null until a caller sets them.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PostFavoritePageItemOutput extends BaseOutput {
  private long favoriteUserId;
  private String favoriteUserAvatar;
  /**
   * favoriteTime is a String, not a number, so its format is whatever the code filling it
   * supplies.
   */
  private String favoriteTime;
  private String favoriteUserName;
  /**
   * favorited is a primitive and defaults to false, while isLike below is a Boolean that can also
   * be null.
   */
  private boolean favorited;
  private String influencerAvatarUrl;
  private long influencerId;
  private String influencerName;
  /**
   * image is a single reference and imageList a separate list; nothing here keeps the two in step.
   */
  private String image;
  private List<String> imageList;
  /**
   * Its accessors are getLike and setLike rather than getIsLike, and a null value stays distinct
   * from false.
   */
  private Boolean isLike;
  /**
   * A long, unlike the int like count in PostAuthorOutput.
   */
  private long likeCount;
  private String postCover;
  private String postSummary;
  private String postTitle;
  /**
   * tagNameList holds plain names, while customTagNameList holds TrendsTagInfoOutput objects; the
   * two lists are set independently.
   */
  private List<String> tagNameList;
  private long targetId;
  /**
   * An int with no values defined here; it reads 0 until set.
   */
  private int targetType;
  private String targetUserAvatar;
  private long targetUserId;
  private String targetUserName;
  private List<TrendsTagInfoOutput> customTagNameList;

  public List<TrendsTagInfoOutput> getCustomTagNameList() {
    return customTagNameList;
  }

  public void setCustomTagNameList(List<TrendsTagInfoOutput> customTagNameList) {
    this.customTagNameList = customTagNameList;
  }

  public long getFavoriteUserId() {
    return favoriteUserId;
  }

  public void setFavoriteUserId(long favoriteUserId) {
    this.favoriteUserId = favoriteUserId;
  }

  public String getFavoriteUserAvatar() {
    return favoriteUserAvatar;
  }

  public void setFavoriteUserAvatar(String favoriteUserAvatar) {
    this.favoriteUserAvatar = favoriteUserAvatar;
  }

  public String getFavoriteTime() {
    return favoriteTime;
  }

  public void setFavoriteTime(String favoriteTime) {
    this.favoriteTime = favoriteTime;
  }

  public String getFavoriteUserName() {
    return favoriteUserName;
  }

  public void setFavoriteUserName(String favoriteUserName) {
    this.favoriteUserName = favoriteUserName;
  }

  public boolean isFavorited() {
    return favorited;
  }

  public void setFavorited(boolean favorited) {
    this.favorited = favorited;
  }

  public String getInfluencerAvatarUrl() {
    return influencerAvatarUrl;
  }

  public void setInfluencerAvatarUrl(String influencerAvatarUrl) {
    this.influencerAvatarUrl = influencerAvatarUrl;
  }

  public long getInfluencerId() {
    return influencerId;
  }

  public void setInfluencerId(long influencerId) {
    this.influencerId = influencerId;
  }

  public String getInfluencerName() {
    return influencerName;
  }

  public void setInfluencerName(String influencerName) {
    this.influencerName = influencerName;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public List<String> getImageList() {
    return imageList;
  }

  public void setImageList(List<String> imageList) {
    this.imageList = imageList;
  }

  public Boolean getLike() {
    return isLike;
  }

  public void setLike(Boolean like) {
    isLike = like;
  }

  public long getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(long likeCount) {
    this.likeCount = likeCount;
  }

  public String getPostCover() {
    return postCover;
  }

  public void setPostCover(String postCover) {
    this.postCover = postCover;
  }

  public String getPostSummary() {
    return postSummary;
  }

  public void setPostSummary(String postSummary) {
    this.postSummary = postSummary;
  }

  public String getPostTitle() {
    return postTitle;
  }

  public void setPostTitle(String postTitle) {
    this.postTitle = postTitle;
  }

  public List<String> getTagNameList() {
    return tagNameList;
  }

  public void setTagNameList(List<String> tagNameList) {
    this.tagNameList = tagNameList;
  }

  public long getTargetId() {
    return targetId;
  }

  public void setTargetId(long targetId) {
    this.targetId = targetId;
  }

  public int getTargetType() {
    return targetType;
  }

  public void setTargetType(int targetType) {
    this.targetType = targetType;
  }

  public String getTargetUserAvatar() {
    return targetUserAvatar;
  }

  public void setTargetUserAvatar(String targetUserAvatar) {
    this.targetUserAvatar = targetUserAvatar;
  }

  public long getTargetUserId() {
    return targetUserId;
  }

  public void setTargetUserId(long targetUserId) {
    this.targetUserId = targetUserId;
  }

  public String getTargetUserName() {
    return targetUserName;
  }

  public void setTargetUserName(String targetUserName) {
    this.targetUserName = targetUserName;
  }
}
