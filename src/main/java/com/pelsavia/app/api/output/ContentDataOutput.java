/*
 * Holds an id, a skuId and a quantity, all set together through the constructor, which takes skuId
 * before quantity.
 */
package com.pelsavia.app.api.output;

public class ContentDataOutput extends BaseOutput {
    private String id;
    private Integer quantity;
    private Long skuId;

    public ContentDataOutput(String id, Long skuId, Integer quantity) {
        this.id = id;
        this.skuId = skuId;
        this.quantity = quantity;
    }

    public String getId() {
        return this.id;
    }

    /**
     * The quantity field is exposed as the bean property num, while field-based serializers such
     * as Gson see the name quantity, so the two naming schemes differ.
     */
    public Integer getNum() {
        return this.quantity;
    }

    public Long getSkuId() {
        return this.skuId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
