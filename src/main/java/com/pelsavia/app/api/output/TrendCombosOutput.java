/*
 * Holds one trend combo post: its id, route url and cover image, the influencer's name, avatar and
 * id, title and content, related goods, tags, coordinates and an image list, plus flags and counts
 * for collecting, liking, favouriting, hiding and replies. Every accessor reads or writes one
 * field directly, so this class keeps no flag and count in step. For example, setLike(true) leaves
 * likeCount unchanged, and setCollect likewise leaves collectCount as it was.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class TrendCombosOutput extends BaseOutput {
    private String combosId;
    private String routeUrl;
    /**
     * image is a single string alongside imageList, and neither is derived from the other, so
     * callers that read both must set both.
     */
    private String image;

    private String influencerName;
    private String influencerAvatarUrl;
    /**
     * influencerId is a long while combosId is a String, so the two ids cannot be handled with one
     * type.
     */
    private long influencerId;
    /**
     * isFavorite and isCollect are separate flags with separate setters, and only collect has a
     * matching count field.
     */
    private boolean isFavorite;
    private boolean isHide;
    private String title;
    private boolean isCollect;
    /**
     * Counts are ints that default to 0, and their setters have no lower-bound check, so a
     * negative count is stored as given.
     */
    private int collectCount;
    private boolean isLike;
    private int likeCount;
    private int replyCount;
    /**
     * The field is goodsInfo but the accessors are getGoodsList/setGoodsList, so code reading by
     * property sees goodsList while the field name is goodsInfo.
     */
    private List<GoodsListOutput> goodsInfo;
    private String content;
    /**
     * tagNameList holds plain names while customTagNameList holds TrendsTagInfoOutput objects; the
     * two lists are independent and neither is built from the other.
     */
    private List<String> tagNameList;
    private List<TrendsTagInfoOutput> customTagNameList;
    private List<CoordinateOutput> coordinates;
    private List<String> imageList;

    public int getCollectCount() {
        return collectCount;
    }

    public String getCombosId() {
        return combosId;
    }

    public String getContent() {
        return content;
    }

    public List<CoordinateOutput> getCoordinates() {
        return coordinates;
    }

    public List<TrendsTagInfoOutput> getCustomTagNameList() {
        return customTagNameList;
    }

    public List<GoodsListOutput> getGoodsList() {
        return goodsInfo;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getInfluencerAvatarUrl() {
        return influencerAvatarUrl;
    }

    public long getInfluencerId() {
        return influencerId;
    }

    public String getInfluencerName() {
        return influencerName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCombosId(String combosId) {
        this.combosId = combosId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoordinates(List<CoordinateOutput> coordinates) {
        this.coordinates = coordinates;
    }

    public void setCustomTagNameList(List<TrendsTagInfoOutput> customTagNameList) {
        this.customTagNameList = customTagNameList;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * The parameter is named after the accessor, but it writes the goodsInfo field.
     */
    public void setGoodsList(List<GoodsListOutput> goodsList) {
        this.goodsInfo = goodsList;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setInfluencerAvatarUrl(String influencerAvatarUrl) {
        this.influencerAvatarUrl = influencerAvatarUrl;
    }

    public void setInfluencerId(long influencerId) {
        this.influencerId = influencerId;
    }

    public void setInfluencerName(String influencerName) {
        this.influencerName = influencerName;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
