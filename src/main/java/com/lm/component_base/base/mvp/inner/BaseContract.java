package com.lm.component_base.base.mvp.inner;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The view and presenter every screen's contract extends.
 */
public interface BaseContract {

    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        /**
         * Code -1 means the failure is shown by other means, so no message is shown.
         */
        void showFaild(int code, String msg);

        void showSuccess(String msg);

        void showNormalView();

        void showEmptyView();

        void showNoNet();

        void showLoadingView();

        void showErrorView();

        void showToast(String msg);

        void showLoading(boolean showLoading);

        void hideLoading(boolean hideLoading);

        void onRetry();

        Context getContext();

        /**
         * Binds a stream to the lifecycle of the screen behind this view.
         */
        <T> LifecycleTransformer<T> bindToLife();
    }
}
