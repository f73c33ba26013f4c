/*
 * Holds a feedback record: three ints, type, sceneType and configId, plus free text and the
 * product id.
 */
package com.pelsavia.app.api.input;

/**
 * The reason a user gave for not liking a recommended product.
 */
public class SaveFeedbackInput extends BaseInput {

    /**
     * The three ints default to 0, so an unset type or scene cannot be told apart from a real 0.
     */
    private int type;
    private int sceneType;
    private int configId;
    private String content;
    private String productId;

    public void setType(int type) {
        this.type = type;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
