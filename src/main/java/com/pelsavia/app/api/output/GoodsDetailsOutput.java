/*
 * Carries the data for one goods detail result as a mutable bean that extends BaseOutput: each
 * value sits in a private field, read by a getter and written by a setter that assigns its
 * argument unchanged. No method computes, validates or copies anything, so the object holds
 * exactly what the populating code put in, and any reference field never set reads back as null.
 * Most accessors take their field's name, but getExtensionInfo, getGroupDiscountLabel,
 * getMaterialData and getSizeDetail, with their setters, reach fields of another name. Two
 * free-shipping flags are stored side by side and never synced.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field at
 * its Java default (null, 0 or false) except number, which starts at 1.
 */
public class GoodsDetailsOutput extends BaseOutput {
    /**
     * Stored apart from activityVO and activityType; nothing in this class keeps the three
     * consistent with one another.
     */
    private GoodsFlashOutput activityInfoVO;
    /**
     * A primitive int, so an instance where it was never set reports 0, which can't be told apart
     * from an explicit 0; boxed fields such as categoryId report null instead.
     */
    private int activityType;
    private ActivityVOOutput activityVO;
    /**
     * Stored by reference through setActualPhotoList, so later changes the caller makes to that
     * list show up through getActualPhotoList.
     */
    private List<String> actualPhotoList;
    private String actualPhotoText;
    private String brandDescription;
    private Long categoryId;
    /**
     * Boxed Integer, so null means unset; shopCommentCount further down is a primitive int that
     * cannot be null.
     */
    private Integer commentNumber;
    /**
     * One of three coupon-related values, along with listCouponUserNewVO and listCouponUserVO,
     * each of a different type and each set on its own.
     */
    private List<CouponOutput> couponVOList;
    private String customRouteUrl;
    private List<TrendTagInfo> customTagList;
    /**
     * description, brandDescription, subTitle and title are separate strings; none falls back to
     * another when null or empty.
     */
    private String description;
    /**
     * Image data lives in several independent fields: detailImgs, goodsImgs, mainImage and
     * mainImgs; setting one leaves the others as they were.
     */
    private List<GoodsDetailImageOutput> detailImgs;
    private String discountLabel;
    /**
     * Kept as a String, so no numeric format is checked when it is set.
     */
    private String distCount;
    /**
     * A primitive long defaulting to 0, while startTime is a String; comparing the two means
     * parsing startTime first, which nothing here does.
     */
    private long endTime;
    private String eventId;
    private String exceptionReason;
    /**
     * Read and written only through getExtensionInfo and setExtensionInfo, so bean introspection
     * names this property extensionInfo, not extensionInfoVO.
     */
    private GoodsExtensionInfoOutput extensionInfoVO;
    private PlatformPriceInfoOutput faPlatPriceParityData;
    private String firstPropertyName;
    private int followerStatus;
    /**
     * Independent of _free_shipping at the end of the field list; setFreeShipping(true) leaves
     * that other flag false unless it is set too.
     */
    private boolean freeShipping;
    private List<FreightConditionWayDataOutput> freightConditions;
    private String fromCountry;
    private String frontCategoryName;
    private AddressOutput goodsDetailAddress;
    private String goodsId;
    private List<String> goodsImgs;
    private String goodsName;
    private String goodsType;
    /**
     * Stored as given; this class does not sort the entries or check that they agree with price.
     */
    private List<GradientPriceOutput> gradientPrices;
    private List<GroupDataOutput> groupDataList;
    /**
     * Primitive long, so an instance with no group reports 0 rather than null.
     */
    private long groupId;
    /**
     * Reached only via getGroupDiscountLabel and setGroupDiscountLabel, so code looking for
     * getGroupLabel will find no accessor.
     */
    private String groupLabel;
    private GroupGoodsOutput grouponGoodsVO;
    /**
     * Amounts here are BigDecimal, which keeps the exact decimal scale that float or double would
     * round.
     */
    private BigDecimal grouponPrice;
    private String invokeChain;
    /**
     * The accessors are isGroupon() and setGroupon(boolean), so bean introspection exposes this as
     * the property groupon, while a field-based mapping would see isGroupon.
     */
    private boolean isGroupon;
    /**
     * Shares its name with the isValid() getter, which Java allows because fields and methods have
     * separate namespaces; the bean property is valid.
     */
    private boolean isValid;
    private List<MapDataOutput> itemDesc;
    private List<GoodsItemDataOutput> itemInfo;
    private String klarnaLocale;
    private BigDecimal klarnaPrice;
    /**
     * An int rather than a boolean; setKlarnaShow stores any value without a range check.
     */
    private int klarnaShow;
    /**
     * Boxed Long may be null, unlike lessTime, which is a primitive long and reads 0 when unset.
     */
    private Long lastTime;
    private Long leadTime;
    private Integer lessNum;
    private long lessTime;
    private String limitContent;
    private BigDecimal limitPrice;
    /**
     * Two user coupon holders of different types sit side by side; neither is derived from the
     * other.
     */
    private UserCouponListOutput listCouponUserNewVO;
    private ListCouponOutput listCouponUserVO;
    private CommentListOutput listGoodsCommentVO;
    private List<LogisticsModeOutput> logisticsModeVOList;
    private String mainImage;
    private List<MapDataOutput> mainImgs;
    /**
     * Nothing here derives one price from another: with marketPrice 20.00 and price 15.00,
     * savedPrice still reads null until setSavedPrice is called.
     */
    private BigDecimal marketPrice;
    /**
     * Reached only through getMaterialData and setMaterialData, so the exposed property name is
     * materialData although the field is propertyDetails.
     */
    private List<MaterialDetailOutput> propertyDetails;
    /**
     * The only field with an initialiser, so a new instance reports 1 until setNumber replaces it
     * with any int, including 0 or a negative.
     */
    private int number = 1;
    private Integer orderType;
    private String packageSize;
    private boolean presale;
    private BigDecimal price;
    private String productSource;
    /**
     * Primitive int reading 0 when unset, whereas orderType above is a boxed Integer that reads
     * null.
     */
    private int productType;
    private List<PropertyDataOutput> properties;
    private List<ProductDetailPropertyOutput> propertyImageList;
    private List<ProductDetailPropertyOutput> propertyValueList;
    private QualityNoticeOutput qualityNoticeVO;
    private List<GoodsListOutput> recommendGoods;
    private String returnPolicy;
    private String rewardPointsIcon;
    /**
     * A Long, while sold further down is an Integer; the two are set separately and never
     * reconciled here.
     */
    private Long sales;
    private BigDecimal savedPrice;
    /**
     * A float, holding about seven significant digits, while shopCommentScore is a double; values
     * moved from one to the other can lose precision.
     */
    private float score;
    private ServiceInfoOutput serviceInfo;
    private DetailsServiceOutput services;
    private ShipFreeCopyVOOutput shipFreeCopyVO;
    private ShopBoardOutput shopBoardInfoVO;
    /**
     * Shop figures such as this count, shopCommentScore and shopGoodsCounts are primitives, so an
     * unset shop reads as zeros rather than null.
     */
    private int shopCommentCount;
    private double shopCommentScore;
    private int shopGoodsCounts;
    private String shopIcon;
    private String shopJumpLink;
    private List<GoodsListOutput> shopRecommendGoods;
    private int showType;
    /**
     * Reached only through getSizeDetail and setSizeDetail, so the exposed property is sizeDetail
     * while the field is sizeChartTemplateVO.
     */
    private SizeDetailOutput sizeChartTemplateVO;
    private String sizeImage;
    private List<SizeTablesOutput> sizeTables;
    private String skipType;
    private String skipValue;
    /**
     * Same element type as itemInfo but a separate list; filling one does not fill the other.
     */
    private List<GoodsItemDataOutput> skuInfo;
    private Integer sold;
    private String startTime;
    /**
     * Primitive int with no lower bound enforced by setStock, so a negative count is stored as
     * given.
     */
    private int stock;
    private String storeId;
    private String storeName;
    private String subTitle;
    private List<TagListOutput> tagInfoList;
    /**
     * Declared as HashMap rather than Map, so setTagInfoMap accepts only a HashMap or a subclass
     * such as LinkedHashMap, not a TreeMap or an immutable map.
     */
    private HashMap<String,List<ProductTagOutput>> tagInfoMap;
    private String title;
    /**
     * Boxed Integer, so null marks an unset total; lessNum and sold are likewise boxed and
     * independent of it.
     */
    private Integer totalNum;
    private UserShopFirstOrderOutput userShopFirstOrderVO;
    private String videoUrl;
    private String weight;
    private String wholesaleSlogan;
    private boolean wishGoods;
    /**
     * Separate from freeShipping; is_free_shipping and set_free_shipping touch only this field.
     */
    private boolean _free_shipping;

    /**
     * Every getter returns the stored value as is; for lists, maps and nested outputs that is the
     * same object the setter received, not a copy.
     */
    public GoodsFlashOutput getActivityInfoVO() {
        return this.activityInfoVO;
    }

    public int getActivityType() {
        return this.activityType;
    }

    public ActivityVOOutput getActivityVO() {
        return this.activityVO;
    }

    public List<String> getActualPhotoList() {
        return this.actualPhotoList;
    }

    public String getActualPhotoText() {
        return this.actualPhotoText;
    }

    public String getBrandDescription() {
        return this.brandDescription;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public Integer getCommentNumber() {
        return this.commentNumber;
    }

    public List<CouponOutput> getCouponVOList() {
        return this.couponVOList;
    }

    public String getCustomRouteUrl() {
        return this.customRouteUrl;
    }

    public List<TrendTagInfo> getCustomTagList() {
        return this.customTagList;
    }

    public String getDescription() {
        return this.description;
    }

    public List<GoodsDetailImageOutput> getDetailImgs() {
        return this.detailImgs;
    }

    public String getDiscountLabel() {
        return this.discountLabel;
    }

    public String getDistCount() {
        return this.distCount;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getExceptionReason() {
        return this.exceptionReason;
    }

    /**
     * Returns extensionInfoVO; the getter name drops the VO suffix of the field.
     */
    public GoodsExtensionInfoOutput getExtensionInfo() {
        return this.extensionInfoVO;
    }

    public PlatformPriceInfoOutput getFaPlatPriceParityData() {
        return this.faPlatPriceParityData;
    }

    public String getFirstPropertyName() {
        return this.firstPropertyName;
    }

    public int getFollowerStatus() {
        return this.followerStatus;
    }

    public List<FreightConditionWayDataOutput> getFreightConditions() {
        return this.freightConditions;
    }

    public String getFromCountry() {
        return this.fromCountry;
    }

    public String getFrontCategoryName() {
        return this.frontCategoryName;
    }

    public AddressOutput getGoodsDetailAddress() {
        return this.goodsDetailAddress;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public List<String> getGoodsImgs() {
        return this.goodsImgs;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsType() {
        return this.goodsType;
    }

    public List<GradientPriceOutput> getGradientPrices() {
        return this.gradientPrices;
    }

    public List<GroupDataOutput> getGroupDataList() {
        return this.groupDataList;
    }

    /**
     * Returns groupLabel; no getter is named after the field itself.
     */
    public String getGroupDiscountLabel() {
        return this.groupLabel;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public GroupGoodsOutput getGrouponGoodsVO() {
        return this.grouponGoodsVO;
    }

    public BigDecimal getGrouponPrice() {
        return this.grouponPrice;
    }

    public String getInvokeChain() {
        return this.invokeChain;
    }

    public List<MapDataOutput> getItemDesc() {
        return this.itemDesc;
    }

    public List<GoodsItemDataOutput> getItemInfo() {
        return this.itemInfo;
    }

    public String getKlarnaLocale() {
        return this.klarnaLocale;
    }

    public BigDecimal getKlarnaPrice() {
        return this.klarnaPrice;
    }

    public int getKlarnaShow() {
        return this.klarnaShow;
    }

    public Long getLastTime() {
        return this.lastTime;
    }

    public Long getLeadTime() {
        return this.leadTime;
    }

    public Integer getLessNum() {
        return this.lessNum;
    }

    public long getLessTime() {
        return this.lessTime;
    }

    public String getLimitContent() {
        return this.limitContent;
    }

    public BigDecimal getLimitPrice() {
        return this.limitPrice;
    }

    public UserCouponListOutput getListCouponUserNewVO() {
        return this.listCouponUserNewVO;
    }

    public ListCouponOutput getListCouponUserVO() {
        return this.listCouponUserVO;
    }

    public CommentListOutput getListGoodsCommentVO() {
        return this.listGoodsCommentVO;
    }

    public List<LogisticsModeOutput> getLogisticsModeVOList() {
        return this.logisticsModeVOList;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    public List<MapDataOutput> getMainImgs() {
        return this.mainImgs;
    }

    public BigDecimal getMarketPrice() {
        return this.marketPrice;
    }

    /**
     * Returns the propertyDetails list under the materialData name.
     */
    public List<MaterialDetailOutput> getMaterialData() {
        return this.propertyDetails;
    }

    /**
     * Returns 1 when setNumber was never called.
     */
    public int getNumber() {
        return this.number;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public String getPackageSize() {
        return this.packageSize;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public String getProductSource() {
        return this.productSource;
    }

    public int getProductType() {
        return this.productType;
    }

    public List<PropertyDataOutput> getProperties() {
        return this.properties;
    }

    public List<ProductDetailPropertyOutput> getPropertyImageList() {
        return this.propertyImageList;
    }

    public List<ProductDetailPropertyOutput> getPropertyValueList() {
        return this.propertyValueList;
    }

    public QualityNoticeOutput getQualityNoticeVO() {
        return this.qualityNoticeVO;
    }

    public List<GoodsListOutput> getRecommendGoods() {
        return this.recommendGoods;
    }

    public String getReturnPolicy() {
        return this.returnPolicy;
    }

    public String getRewardPointsIcon() {
        return this.rewardPointsIcon;
    }

    public Long getSales() {
        return this.sales;
    }

    public BigDecimal getSavedPrice() {
        return this.savedPrice;
    }

    public float getScore() {
        return this.score;
    }

    public ServiceInfoOutput getServiceInfo() {
        return this.serviceInfo;
    }

    public DetailsServiceOutput getServices() {
        return this.services;
    }

    public ShipFreeCopyVOOutput getShipFreeCopyVO() {
        return this.shipFreeCopyVO;
    }

    public ShopBoardOutput getShopBoardInfoVO() {
        return this.shopBoardInfoVO;
    }

    public int getShopCommentCount() {
        return this.shopCommentCount;
    }

    public double getShopCommentScore() {
        return this.shopCommentScore;
    }

    public int getShopGoodsCounts() {
        return this.shopGoodsCounts;
    }

    public String getShopIcon() {
        return this.shopIcon;
    }

    public String getShopJumpLink() {
        return this.shopJumpLink;
    }

    public List<GoodsListOutput> getShopRecommendGoods() {
        return this.shopRecommendGoods;
    }

    public int getShowType() {
        return this.showType;
    }

    /**
     * Returns the sizeChartTemplateVO field under the sizeDetail name.
     */
    public SizeDetailOutput getSizeDetail() {
        return this.sizeChartTemplateVO;
    }

    public String getSizeImage() {
        return this.sizeImage;
    }

    public List<SizeTablesOutput> getSizeTables() {
        return this.sizeTables;
    }

    public String getSkipType() {
        return this.skipType;
    }

    public String getSkipValue() {
        return this.skipValue;
    }

    public List<GoodsItemDataOutput> getSkuInfo() {
        return this.skuInfo;
    }

    public Integer getSold() {
        return this.sold;
    }

    /**
     * Returns the start time as text, unlike getEndTime, which returns a long.
     */
    public String getStartTime() {
        return this.startTime;
    }

    public int getStock() {
        return this.stock;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public List<TagListOutput> getTagInfoList() {
        return this.tagInfoList;
    }

    /**
     * Hands back the stored HashMap itself, so puts through the result change this object's map.
     */
    public HashMap<String, List<ProductTagOutput>> getTagInfoMap() {
        return this.tagInfoMap;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getTotalNum() {
        return this.totalNum;
    }

    public UserShopFirstOrderOutput getUserShopFirstOrderVO() {
        return this.userShopFirstOrderVO;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getWholesaleSlogan() {
        return this.wholesaleSlogan;
    }

    /**
     * Reads only freeShipping; is_free_shipping has to be checked separately.
     */
    public boolean isFreeShipping() {
        return this.freeShipping;
    }

    /**
     * Boolean getter for the isGroupon field; it pairs with setGroupon, not setIsGroupon.
     */
    public boolean isGroupon() {
        return this.isGroupon;
    }

    public boolean isPresale() {
        return this.presale;
    }

    /**
     * Reads the isValid field; the matching setter is setValid.
     */
    public boolean isValid() {
        return this.isValid;
    }

    public boolean isWishGoods() {
        return this.wishGoods;
    }

    /**
     * Reads only _free_shipping, never freeShipping.
     */
    public boolean is_free_shipping() {
        return this._free_shipping;
    }

    /**
     * Every setter assigns its argument directly, with no null check, validation or copy, and the
     * setters may be called in any order.
     */
    public void setActivityInfoVO(GoodsFlashOutput activityInfoVO) {
        this.activityInfoVO = activityInfoVO;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityVO(ActivityVOOutput activityVO) {
        this.activityVO = activityVO;
    }

    /**
     * Keeps the caller's list reference, so clearing that list afterwards empties what
     * getActualPhotoList returns.
     */
    public void setActualPhotoList(List<String> actualPhotoList) {
        this.actualPhotoList = actualPhotoList;
    }

    public void setActualPhotoText(String actualPhotoText) {
        this.actualPhotoText = actualPhotoText;
    }

    public void setBrandDescription(String brandDescription) {
        this.brandDescription = brandDescription;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setCouponVOList(List<CouponOutput> couponVOList) {
        this.couponVOList = couponVOList;
    }

    public void setCustomRouteUrl(String customRouteUrl) {
        this.customRouteUrl = customRouteUrl;
    }

    public void setCustomTagList(List<TrendTagInfo> customTagList) {
        this.customTagList = customTagList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailImgs(List<GoodsDetailImageOutput> detailImgs) {
        this.detailImgs = detailImgs;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setDistCount(String distCount) {
        this.distCount = distCount;
    }

    /**
     * Any long is accepted; no check ties it to startTime.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    /**
     * Writes extensionInfoVO; pairs with getExtensionInfo.
     */
    public void setExtensionInfo(GoodsExtensionInfoOutput extensionInfoVO) {
        this.extensionInfoVO = extensionInfoVO;
    }

    public void setFaPlatPriceParityData(PlatformPriceInfoOutput faPlatPriceParityData) {
        this.faPlatPriceParityData = faPlatPriceParityData;
    }

    public void setFirstPropertyName(String firstPropertyName) {
        this.firstPropertyName = firstPropertyName;
    }

    public void setFollowerStatus(int followerStatus) {
        this.followerStatus = followerStatus;
    }

    /**
     * Touches only freeShipping; call set_free_shipping as well if both flags must agree.
     */
    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setFreightConditions(List<FreightConditionWayDataOutput> freightConditions) {
        this.freightConditions = freightConditions;
    }

    public void setFromCountry(String fromCountry) {
        this.fromCountry = fromCountry;
    }

    public void setFrontCategoryName(String frontCategoryName) {
        this.frontCategoryName = frontCategoryName;
    }

    public void setGoodsDetailAddress(AddressOutput goodsDetailAddress) {
        this.goodsDetailAddress = goodsDetailAddress;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImgs(List<String> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGradientPrices(List<GradientPriceOutput> gradientPrices) {
        this.gradientPrices = gradientPrices;
    }

    public void setGroupDataList(List<GroupDataOutput> groupDataList) {
        this.groupDataList = groupDataList;
    }

    /**
     * Writes groupLabel under the group discount label name.
     */
    public void setGroupDiscountLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * The parameter groupon is written to the isGroupon field.
     */
    public void setGroupon(boolean groupon) {
        this.isGroupon = groupon;
    }

    public void setGrouponGoodsVO(GroupGoodsOutput grouponGoodsVO) {
        this.grouponGoodsVO = grouponGoodsVO;
    }

    public void setGrouponPrice(BigDecimal grouponPrice) {
        this.grouponPrice = grouponPrice;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public void setItemDesc(List<MapDataOutput> itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemInfo(List<GoodsItemDataOutput> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setKlarnaLocale(String klarnaLocale) {
        this.klarnaLocale = klarnaLocale;
    }

    public void setKlarnaPrice(BigDecimal klarnaPrice) {
        this.klarnaPrice = klarnaPrice;
    }

    public void setKlarnaShow(int klarnaShow) {
        this.klarnaShow = klarnaShow;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setLeadTime(Long leadTime) {
        this.leadTime = leadTime;
    }

    public void setLessNum(Integer lessNum) {
        this.lessNum = lessNum;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setLimitContent(String limitContent) {
        this.limitContent = limitContent;
    }

    public void setLimitPrice(BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setListCouponUserNewVO(UserCouponListOutput listCouponUserNewVO) {
        this.listCouponUserNewVO = listCouponUserNewVO;
    }

    public void setListCouponUserVO(ListCouponOutput listCouponUserVO) {
        this.listCouponUserVO = listCouponUserVO;
    }

    public void setListGoodsCommentVO(CommentListOutput listGoodsCommentVO) {
        this.listGoodsCommentVO = listGoodsCommentVO;
    }

    public void setLogisticsModeVOList(List<LogisticsModeOutput> logisticsModeVOList) {
        this.logisticsModeVOList = logisticsModeVOList;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMainImgs(List<MapDataOutput> mainImgs) {
        this.mainImgs = mainImgs;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Stores the given list in propertyDetails.
     */
    public void setMaterialData(List<MaterialDetailOutput> materialData) {
        this.propertyDetails = materialData;
    }

    /**
     * Overwrites the default of 1; passing 0 makes getNumber return 0.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setPresale(boolean presale) {
        this.presale = presale;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProperties(List<PropertyDataOutput> properties) {
        this.properties = properties;
    }

    public void setPropertyImageList(List<ProductDetailPropertyOutput> propertyImageList) {
        this.propertyImageList = propertyImageList;
    }

    public void setPropertyValueList(List<ProductDetailPropertyOutput> propertyValueList) {
        this.propertyValueList = propertyValueList;
    }

    public void setQualityNoticeVO(QualityNoticeOutput qualityNoticeVO) {
        this.qualityNoticeVO = qualityNoticeVO;
    }

    public void setRecommendGoods(List<GoodsListOutput> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setReturnPolicy(String returnPolicy) {
        this.returnPolicy = returnPolicy;
    }

    public void setRewardPointsIcon(String rewardPointsIcon) {
        this.rewardPointsIcon = rewardPointsIcon;
    }

    public void setSales(Long sales) {
        this.sales = sales;
    }

    /**
     * Stores the amount as given; it is not checked against marketPrice or price.
     */
    public void setSavedPrice(BigDecimal savedPrice) {
        this.savedPrice = savedPrice;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setServiceInfo(ServiceInfoOutput serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setServices(DetailsServiceOutput services) {
        this.services = services;
    }

    public void setShipFreeCopyVO(ShipFreeCopyVOOutput shipFreeCopyVO) {
        this.shipFreeCopyVO = shipFreeCopyVO;
    }

    public void setShopBoardInfoVO(ShopBoardOutput shopBoardInfoVO) {
        this.shopBoardInfoVO = shopBoardInfoVO;
    }

    public void setShopCommentCount(int shopCommentCount) {
        this.shopCommentCount = shopCommentCount;
    }

    public void setShopCommentScore(double shopCommentScore) {
        this.shopCommentScore = shopCommentScore;
    }

    public void setShopGoodsCounts(int shopGoodsCounts) {
        this.shopGoodsCounts = shopGoodsCounts;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShopJumpLink(String shopJumpLink) {
        this.shopJumpLink = shopJumpLink;
    }

    public void setShopRecommendGoods(List<GoodsListOutput> shopRecommendGoods) {
        this.shopRecommendGoods = shopRecommendGoods;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Writes sizeChartTemplateVO under the sizeDetail name.
     */
    public void setSizeDetail(SizeDetailOutput sizeDetail) {
        this.sizeChartTemplateVO = sizeDetail;
    }

    public void setSizeImage(String sizeImage) {
        this.sizeImage = sizeImage;
    }

    public void setSizeTables(List<SizeTablesOutput> sizeTables) {
        this.sizeTables = sizeTables;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipValue(String skipValue) {
        this.skipValue = skipValue;
    }

    public void setSkuInfo(List<GoodsItemDataOutput> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts negative values; nothing here checks stock against sold or totalNum.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagInfoList(List<TagListOutput> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    /**
     * Keeps the map reference itself, so later changes by the caller show through getTagInfoMap.
     */
    public void setTagInfoMap(HashMap<String, List<ProductTagOutput>> tagInfoMap) {
        this.tagInfoMap = tagInfoMap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserShopFirstOrderVO(UserShopFirstOrderOutput userShopFirstOrderVO) {
        this.userShopFirstOrderVO = userShopFirstOrderVO;
    }

    /**
     * Writes the isValid field read by isValid().
     */
    public void setValid(boolean valid) {
        this.isValid = valid;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWholesaleSlogan(String wholesaleSlogan) {
        this.wholesaleSlogan = wholesaleSlogan;
    }

    public void setWishGoods(boolean wishGoods) {
        this.wishGoods = wishGoods;
    }

    /**
     * Writes only _free_shipping; freeShipping keeps its own value.
     */
    public void set_free_shipping(boolean free_shipping) {
        this._free_shipping = free_shipping;
    }
}
