/*
 * Dagger factory for SoundPoolHelper: each get() builds a new helper from the provider's Context,
 * so every call creates its own SoundPool and loads the clips again.
 */
package com.ixdaren.mibo.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPoolHelper_Factory implements Factory<SoundPoolHelper> {
  private final Provider<Context> contextProvider;

  public SoundPoolHelper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundPoolHelper get() {
    return new SoundPoolHelper(contextProvider.get());
  }

  public static Factory<SoundPoolHelper> create(Provider<Context> contextProvider) {
    return new SoundPoolHelper_Factory(contextProvider);
  }
}
