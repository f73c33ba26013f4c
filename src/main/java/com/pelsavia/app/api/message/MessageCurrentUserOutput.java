/*
 * Holds the current user's messaging profile: head image, id, user type, nickname, and the
 * merchant's auto-translate language kept as two fields, a language value and its full name.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class MessageCurrentUserOutput extends BaseOutput {
    private String headImage;
    /**
     * A primitive long, so a user whose id was never set reads 0.
     */
    private long imUserId;
    /**
     * imUserType is a free string with no check against any set of values.
     */
    private String imUserType;
    /**
     * The language and its full name are stored independently; setting one does not update the
     * other, so both must be set together to stay consistent.
     */
    private String merchantUserAutoTranslateLanguage;
    private String merchantUserAutoTranslateLanguageFullName;
    private String nickname;

    public String getHeadImage() {
        return this.headImage;
    }

    public long getImUserId() {
        return this.imUserId;
    }

    public String getImUserType() {
        return this.imUserType;
    }

    public String getMerchantUserAutoTranslateLanguage() {
        return this.merchantUserAutoTranslateLanguage;
    }

    public String getMerchantUserAutoTranslateLanguageFullName() {
        return this.merchantUserAutoTranslateLanguageFullName;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setImUserId(long imUserId) {
        this.imUserId = imUserId;
    }

    public void setImUserType(String imUserType) {
        this.imUserType = imUserType;
    }

    public void setMerchantUserAutoTranslateLanguage(String merchantUserAutoTranslateLanguage) {
        this.merchantUserAutoTranslateLanguage = merchantUserAutoTranslateLanguage;
    }

    public void setMerchantUserAutoTranslateLanguageFullName(String merchantUserAutoTranslateLanguageFullName) {
        this.merchantUserAutoTranslateLanguageFullName = merchantUserAutoTranslateLanguageFullName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
