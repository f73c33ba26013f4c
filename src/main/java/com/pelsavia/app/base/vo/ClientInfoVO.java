/*
 * Holds a flat record of details about the calling client and app, almost all as strings, each
 * reached only through a getter and setter that store or return the value unchanged, with no
 * validation, trimming or cross-field checks. No field is derived from another, so related pairs
 * such as lng and longitude, or registrationId and registrationId2, must each be set by whoever
 * fills the object. It implements Serializable without a declared serialVersionUID, so adding,
 * removing or retyping a field changes the default serial version, and copies serialized before
 * that change will no longer read back.
 */
package com.pelsavia.app.base.vo;

import java.io.Serializable;

public class ClientInfoVO implements Serializable {
  private String afAdset;
  private String afChannel;
  private String appName;
  private String appSystem;
  private String appSystemVersion;
  private String appVersion;
  private String campaign;
  /**
   * A boxed Byte, so it stays null until setChannel is called; code that unboxes getChannel() into
   * a byte gets a NullPointerException on an object whose channel was never set.
   */
  private Byte channel;
  private String clientIp;
  private String country;
  private String currency;
  private String deviceCode;
  private String forterMobileUid;
  private String gender;
  private String interfaceVersion;
  private String language;
  /**
   * Latitude, lng and longitude are kept as raw strings, so parsing them into numbers and
   * rejecting malformed input is left to whoever reads them.
   */
  private String latitude;
  /**
   * The only field given an initial value, so a new object returns an empty string here while
   * every other String getter returns null.
   */
  private String lbsCountry = "";
  /**
   * Independent of longitude: writing one never updates the other, so the two can disagree.
   */
  private String lng;
  private String longitude;
  private String mediaSource;
  private String netType;
  private String phoneType;
  private String registrationId;
  private String registrationId2;
  private String routeData;
  /**
   * A primitive int, so an object that never had setSimState called reports 0, which cannot be
   * told apart from an explicit 0.
   */
  private int simState;
  private String systemCountry;
  private String systemLanguage;
  private String systemZone;
  private String tradeName;
  /**
   * Stored as an ordinary field, so the token is included whenever the object is serialized.
   */
  private String userToken;
  private String vgUnion;

  public String getAfAdset() {
    return this.afAdset;
  }

  public String getAfChannel() {
    return this.afChannel;
  }

  public String getAppName() {
    return this.appName;
  }

  public String getAppSystem() {
    return this.appSystem;
  }

  public String getAppSystemVersion() {
    return this.appSystemVersion;
  }

  public String getAppVersion() {
    return this.appVersion;
  }

  public String getCampaign() {
    return this.campaign;
  }

  public Byte getChannel() {
    return this.channel;
  }

  public String getClientIp() {
    return this.clientIp;
  }

  public String getCountry() {
    return this.country;
  }

  public String getCurrency() {
    return this.currency;
  }

  public String getDeviceCode() {
    return this.deviceCode;
  }

  public String getForterMobileUid() {
    return this.forterMobileUid;
  }

  public String getGender() {
    return this.gender;
  }

  public String getInterfaceVersion() {
    return this.interfaceVersion;
  }

  public String getLanguage() {
    return this.language;
  }

  public String getLatitude() {
    return this.latitude;
  }

  public String getLbsCountry() {
    return this.lbsCountry;
  }

  public String getLng() {
    return this.lng;
  }

  public String getLongitude() {
    return this.longitude;
  }

  public String getMediaSource() {
    return this.mediaSource;
  }

  public String getNetType() {
    return this.netType;
  }

  public String getPhoneType() {
    return this.phoneType;
  }

  public String getRegistrationId() {
    return this.registrationId;
  }

  public String getRegistrationId2() {
    return this.registrationId2;
  }

  public String getRouteData() {
    return this.routeData;
  }

  public int getSimState() {
    return this.simState;
  }

  public String getSystemCountry() {
    return this.systemCountry;
  }

  public String getSystemLanguage() {
    return this.systemLanguage;
  }

  public String getSystemZone() {
    return this.systemZone;
  }

  public String getTradeName() {
    return this.tradeName;
  }

  public String getUserToken() {
    return this.userToken;
  }

  public String getVgUnion() {
    return this.vgUnion;
  }

  public void setAfAdset(String afAdset) {
    this.afAdset = afAdset;
  }

  public void setAfChannel(String afChannel) {
    this.afChannel = afChannel;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppSystem(String appSystem) {
    this.appSystem = appSystem;
  }

  public void setAppSystemVersion(String appSystemVersion) {
    this.appSystemVersion = appSystemVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setCampaign(String campaign) {
    this.campaign = campaign;
  }

  /**
   * Accepts null, which puts the channel back into its unset state.
   */
  public void setChannel(Byte channel) {
    this.channel = channel;
  }

  public void setClientIp(String clientIp) {
    this.clientIp = clientIp;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setDeviceCode(String deviceCode) {
    this.deviceCode = deviceCode;
  }

  public void setForterMobileUid(String forterMobileUid) {
    this.forterMobileUid = forterMobileUid;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setInterfaceVersion(String interfaceVersion) {
    this.interfaceVersion = interfaceVersion;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  /**
   * Passing null drops the empty-string default, so after this call getLbsCountry can return null
   * like the other getters.
   */
  public void setLbsCountry(String lbsCountry) {
    this.lbsCountry = lbsCountry;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setMediaSource(String mediaSource) {
    this.mediaSource = mediaSource;
  }

  public void setNetType(String netType) {
    this.netType = netType;
  }

  public void setPhoneType(String phoneType) {
    this.phoneType = phoneType;
  }

  public void setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
  }

  public void setRegistrationId2(String registrationId2) {
    this.registrationId2 = registrationId2;
  }

  public void setRouteData(String routeData) {
    this.routeData = routeData;
  }

  /**
   * Any int is accepted; no range is enforced.
   */
  public void setSimState(int simState) {
    this.simState = simState;
  }

  public void setSystemCountry(String systemCountry) {
    this.systemCountry = systemCountry;
  }

  public void setSystemLanguage(String systemLanguage) {
    this.systemLanguage = systemLanguage;
  }

  public void setSystemZone(String systemZone) {
    this.systemZone = systemZone;
  }

  public void setTradeName(String tradeName) {
    this.tradeName = tradeName;
  }

  public void setUserToken(String userToken) {
    this.userToken = userToken;
  }

  public void setVgUnion(String vgUnion) {
    this.vgUnion = vgUnion;
  }
}
