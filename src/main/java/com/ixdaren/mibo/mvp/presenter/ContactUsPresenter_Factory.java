/*
 * Builds ContactUsPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * create is the static way to wrap both dependencies. The constructor's non-null asserts take
 * effect only when assertions are enabled.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.ixdaren.mibo.retrofit.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
    private final MembersInjector<ContactUsPresenter> contactUsPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ContactUsPresenter_Factory(
            MembersInjector<ContactUsPresenter> contactUsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        assert contactUsPresenterMembersInjector != null;
        this.contactUsPresenterMembersInjector = contactUsPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ContactUsPresenter get() {
        // Injection runs after construction on the new instance, and that same instance is
        // returned.
        return MembersInjectors.injectMembers(
                contactUsPresenterMembersInjector, new ContactUsPresenter(dataManagerProvider.get()));
    }

    public static Factory<ContactUsPresenter> create(
            MembersInjector<ContactUsPresenter> contactUsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ContactUsPresenter_Factory(contactUsPresenterMembersInjector, dataManagerProvider);
    }
}
