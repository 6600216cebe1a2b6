/*
 * Carries a list of SkuData for the shop; the constructor stores the caller's list reference and
 * getSkuData returns that same reference, so changes to the list are shared.
 */
package com.melsaro.mobilepoker.communication.local.messages.data;

import com.melsaro.mobilepoker.googlePay.SkuData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;
import java.util.List;

public class LocalShopSkuData extends BaseObject implements Serializable {

  private List<SkuData> skuData;

  public LocalShopSkuData(List<SkuData> skuData) {
    this.skuData = skuData;
  }

  public List<SkuData> getSkuData() {
    return skuData;
  }
}
