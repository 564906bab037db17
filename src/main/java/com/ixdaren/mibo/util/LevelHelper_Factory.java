/*
 * Dagger factory that returns a new LevelHelper on every get(), through a single enum instance.
 */
package com.ixdaren.mibo.util;

import dagger.internal.Factory;

public enum LevelHelper_Factory implements Factory<LevelHelper> {
  INSTANCE;

  @Override
  public LevelHelper get() {
    return createLevelHelper();
  }

  public LevelHelper createLevelHelper() {
    return new LevelHelper();
  }

  public static Factory<LevelHelper> create() {
    return INSTANCE;
  }
}
