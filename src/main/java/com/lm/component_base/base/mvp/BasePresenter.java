package com.lm.component_base.base.mvp;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Holds the attached view in mView; it is null before attachView and after detachView.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
