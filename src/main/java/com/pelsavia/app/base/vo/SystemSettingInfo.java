/*
 * Carries a single serializable notification flag through a getter and setter; a new instance
 * reports false until setNotificationEnable(true) is called.
 */
package com.pelsavia.app.base.vo;

import java.io.Serializable;

public class SystemSettingInfo implements Serializable {
  private boolean notificationEnable;

  public boolean isNotificationEnable() {
    return this.notificationEnable;
  }

  public void setNotificationEnable(boolean notificationEnable) {
    this.notificationEnable = notificationEnable;
  }
}
