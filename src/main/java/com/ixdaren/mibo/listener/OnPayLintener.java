/*
 * Payment callbacks: a ready PayOrderBean, or a failure with an error code string.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.PayOrderBean;

public interface OnPayLintener {
  void onPayOrderReady(PayOrderBean payOrderBean);

  void onPayFailed(String errCode);
}
