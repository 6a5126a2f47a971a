package com.lm.component_base.base.mvp.inner;

/**
 * What a screen supplies to build and hold its view and presenter.
 */
public interface MvpCallback<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> {

    V createView();

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    void setMvpView(V view);
}
