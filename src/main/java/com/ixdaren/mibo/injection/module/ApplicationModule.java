/*
 * Holds the Application and hands it out both as Application and as Context, plus three service
 * interfaces, each obtained from its own Creator.create(). The factory classes below call these
 * methods one per type and reject a null result.
 */
package com.ixdaren.mibo.injection.module;

import android.app.Application;
import android.content.Context;

import com.ixdaren.mibo.retrofit.APIService;
import com.ixdaren.mibo.retrofit.UploadAPIService;
import com.ixdaren.mibo.retrofit.WXAPIService;

public class ApplicationModule {
    /**
     * Set once in the constructor; both getters return this same object.
     */
    protected final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Application getApplication() {
        return application;
    }

    Context getContext() {
        // Same object as getApplication(); only the declared type differs, which lets it be
        // requested as a Context.
        return application;
    }

    APIService provideApiService(){
        return APIService.Creator.create();
    }
    WXAPIService provideWXAPIService(){
        return WXAPIService.Creator.create();
    }
    UploadAPIService provideUploadAPIService(){
        return UploadAPIService.Creator.create();
    }
}
