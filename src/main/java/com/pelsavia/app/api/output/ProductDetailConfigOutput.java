/*
 * Holds one boolean config flag for product detail, which reads false until the setter runs.
 */
package com.pelsavia.app.api.output;

public class ProductDetailConfigOutput extends BaseOutput {
  /**
   * 是否需要填写地址
   */
  private boolean needFillAddress;

  public boolean isNeedFillAddress() {
    return needFillAddress;
  }

  public void setNeedFillAddress(boolean needFillAddress) {
    this.needFillAddress = needFillAddress;
  }
}
