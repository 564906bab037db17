/*
 * Builds ApplyAnchorPresenter instances for Dagger. Each get call takes a DataManager from its
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * The static create method wraps the two dependencies. The constructor asserts both are non-null,
 * which is checked only when assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyAnchorPresenter_Factory implements Factory<ApplyAnchorPresenter> {
    private final MembersInjector<ApplyAnchorPresenter> applyAnchorPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ApplyAnchorPresenter_Factory(
            MembersInjector<ApplyAnchorPresenter> applyAnchorPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert applyAnchorPresenterMembersInjector != null;
        this.applyAnchorPresenterMembersInjector = applyAnchorPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ApplyAnchorPresenter get() {
        // The presenter is constructed first and members are injected afterwards, so field
        // injection sees a fully built object.
        return MembersInjectors.injectMembers(
                applyAnchorPresenterMembersInjector,
                new ApplyAnchorPresenter(dataManagerProvider.get()));
    }

    public static Factory<ApplyAnchorPresenter> create(
            MembersInjector<ApplyAnchorPresenter> applyAnchorPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ApplyAnchorPresenter_Factory(
                applyAnchorPresenterMembersInjector, dataManagerProvider);
    }
}
