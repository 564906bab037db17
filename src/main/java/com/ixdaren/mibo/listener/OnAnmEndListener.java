/*
 * Marker interface with no methods, so implementing it adds no callback obligations.
 */
package com.ixdaren.mibo.listener;

public interface OnAnmEndListener {
}
