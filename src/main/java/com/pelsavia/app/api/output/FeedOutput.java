/*
 * Models one video feed entry. It holds author, video, shop and goods details, the like and follow
 * state, playback duration and position, and an isLoading flag. With that flag, one list type can
 * carry both real entries and a loading placeholder. Every member is a plain field with a getter
 * and setter and no logic. Underscored names such as video_url and like_total become the matching
 * property names under JavaBeans naming.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class FeedOutput {

    private String authorName;
    /**
     * is_attention, is_product and is_like are int flags, not booleans; they default to 0, and the
     * setters accept any int.
     */
    private int is_attention;
    /**
     * The entry, goods and shop ids are Strings here, so they are compared as text, not as
     * numbers.
     */
    private String id;
    private String video_name;
    private String describe;
    private String video_url;
    private int is_product;
    private String goods_id;
    private String shop_id;
    private String shop_name;
    private String cover_url;
    private int is_like;
    private int like_total;
    /**
     * good_info is a single goods item and goods is a separate list; neither is derived from the
     * other or from goods_id.
     */
    private GoodsListOutput good_info;
    private List<GoodsListOutput> goods;
    /**
     * Duration and position are longs that start at 0. No clamping keeps the position within the
     * duration.
     */
    private long videoDuration;
    private long videoLocation;

    public String getAuthorName() {
        return authorName;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDescribe() {
        return describe;
    }


    public GoodsListOutput getGood_info() {
        return good_info;
    }

    public List<GoodsListOutput> getGoods() {
        return goods;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_product() {
        return is_product;
    }

    public int getLike_total() {
        return like_total;
    }


    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoLocation() {
        return videoLocation;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    public void setGood_info(GoodsListOutput good_info) {
        this.good_info = good_info;
    }

    public void setGoods(List<GoodsListOutput> goods) {
        this.goods = goods;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_product(int is_product) {
        this.is_product = is_product;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }


    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoLocation(long videoLocation) {
        this.videoLocation = videoLocation;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * false:正常数据  true：loading提示
     */
    private boolean isLoading;

    /**
     * isLoading is declared after the other methods and defaults to false, so entries are treated
     * as normal data unless this flag is set.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Sets the placeholder flag that isLoading() returns; under JavaBeans naming the property is
     * "loading".
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

}
