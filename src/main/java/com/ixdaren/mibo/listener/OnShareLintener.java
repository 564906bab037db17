/*
 * Delivers the outcome of a share as a single integer result code.
 */
package com.ixdaren.mibo.listener;

public interface OnShareLintener {
  void onShareResult(int result);
}
