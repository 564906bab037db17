/*
 * Holds one view between attachView and detachView, and getView returns null once detached, which
 * isViewAttached reports.
 */
package com.ixdaren.mibo.base;

import com.ixdaren.mibo.mvp.view.MvpView;

public class BasePresenter <T extends MvpView>{

    private T view;

    public void attachView(T view){
        this.view = view;
    }

    public void detachView(){
        this.view = null;
    }

    public T getView(){
        return this.view;
    }

    public boolean isViewAttached(){
        return this.view != null;
    }

}
