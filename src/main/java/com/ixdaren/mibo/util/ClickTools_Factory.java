/*
 * Hands out a new ClickTools on every get(), so each caller keeps its own last-tap state.
 */
package com.ixdaren.mibo.util;

import dagger.internal.Factory;

public enum ClickTools_Factory implements Factory<ClickTools> {
  INSTANCE;

  @Override
  public ClickTools get() {
    return new ClickTools();
  }

  public static Factory<ClickTools> create() {
    return INSTANCE;
  }
}
