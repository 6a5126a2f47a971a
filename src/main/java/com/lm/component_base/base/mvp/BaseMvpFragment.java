/*
 * Base fragment that joins an MVP view and presenter to an RxFragment and loads data lazily when
 * used in a pager or with show/hide. onCreateView inflates getContentId(), binds ButterKnife,
 * builds the view and presenter through the no-argument onViewCreated(), sets up the status bar
 * and marks isInit. The framework's onViewCreated then calls initWidget, processLogic and the load
 * check. Data loads through initEventAndData only once isInit is set and the user-visible hint is
 * true, either right after creation or later from setUserVisibleHint(true). onDestroy unbinds the
 * views, tears down the status bar and clears the presenter and view.
 */
package com.lm.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.gyf.barlibrary.ImmersionBar;
import com.lm.component_base.R;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.base.mvp.inner.MvpCallback;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.component_base.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

/*带Mvp的RxFragment基类*/
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> extends RxFragment implements MvpCallback<V, P>, BaseContract.BaseView {

    /**
     * Filled by onViewCreated() from createPresenter only while it is still null, so a presenter
     * given earlier through setPresenter is kept; set to null in onDestroy.
     */
    public P mPresenter;
    protected V mView;
    /**
     * Host context stored in onAttach; it is later cast to Activity for RxPermissions and to
     * AppCompatActivity when gotoActivity finishes, so those paths need such a host.
     */
    protected Context mContext;
    protected View view;

    public ImmersionBar mImmersionBar;

    /**
     * isInit is true from onCreateView until onDestroyView; isLoad becomes true once
     * initEventAndData has run and is reset only in onDestroy.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;


    /*每个fragment绑定的RxPermissions对象*/
    protected RxPermissions rxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getContentId(), container, false);
        // Binding right after inflation lets bound fields be used by onViewCreated() and the later
        // init hooks; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        //业务操作
        onViewCreated();
        initImmersionBar();
        // Set before returning, so the framework's onViewCreated, which runs next, passes the
        // isInit guard in isCanLoadData.
        isInit = true;
        // The loading dialog exists only from here on, so showLoading and hideLoading must be
        // called after the view has been created.
        gifLoadingView = new AVLoadingIndicatorView(mContext);
        dialog = new LoadingDialog(mContext);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after onAttach has stored mContext; the cast throws ClassCastException if that
        // context is not an Activity.
        rxPermissions = new RxPermissions((Activity) mContext);
        // initWidget runs before processLogic and the first load check, so widgets are set up
        // before any data is loaded.
        initWidget();
        initView();
    }


    /*初始化沉浸式状态栏的带背景透明条*/
    private void initImmersionBar() {
        // The null guard builds the bar once per instance; onHiddenChanged reapplies it later
        // through init().
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    private void initView() {
        processLogic();
        isCanLoadData(); //初始化的时候去加载数据
    }

    /**
     * Example: in a pager, an offscreen page is created with the hint false, so nothing loads;
     * swiping to it calls setUserVisibleHint(true), which reaches initEventAndData and sets
     * isLoad. A view recreated with the hint false after an earlier load, with isLoad still true,
     * gets stopLoad instead.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // There is no isLoad check here, so each time the hint turns true on an initialised view,
        // initEventAndData runs again.
        if (getUserVisibleHint()) {
            initEventAndData();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUse) {
        super.setUserVisibleHint(isVisibleToUse);
        // Only a true hint triggers the check, so stopLoad is never reached from here; before
        // onCreateView the isInit guard drops the call and the first load is left to
        // onViewCreated.
        if (isVisibleToUse) {
            isCanLoadData();
        }
    }

    /*隐藏和显示不会调用的生命周期*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide transactions onResume is not called again, so updateUI runs here when the
        // fragment is visible while resumed, stopGetData when it is hidden, and showing it
        // reapplies the immersion bar to restore its status bar style.
        if (isVisible() && isResumed()) {
            updateUI();
        }
        if (isHidden()) {
            stopGetData();
        }
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }


    /*切换回来会调用的方法*/
    @Override
    public void onResume() {
        super.onResume();
        // The isVisible check keeps a fragment that is resumed while hidden or detached from
        // refreshing.
        if (isVisible()) {
            updateUI();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means the fragment is being recreated from saved state, so the UI is
        // refreshed once.
        if (savedInstanceState != null) {
            updateUI();
        }
    }

    private Unbinder unbinder;

    /**
     * Called from onCreateView before any init hook. createView supplies mView, and attachView
     * receives getMvpView(), so the view and presenter are joined before processLogic and
     * initEventAndData run. If createPresenter returns null, no view is attached and mPresenter
     * stays null.
     */
    public void onViewCreated() {
        mView = createView();
        if (getPresenter() == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter = getPresenter();
        mPresenter.attachView(getMvpView());
    }

    /**
     * updateUI, stopLoad and stopGetData are empty hooks that subclasses override: for becoming
     * visible again, for an initialised view that is hidden after a load, and for being hidden.
     */
    protected void updateUI() {

    }

    protected void stopLoad() {

    }

    protected void stopGetData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A kept fragment whose view is gone loads again only once its view is recreated, and
        // the loading dialog made with that view goes with it.
        isInit = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        isLoad = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy(); //不调用该方法,如果界面bar发生改变,在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        }
        // Both references are nulled after unbinding, so any use of mPresenter after onDestroy
        // sees null.
        setPresenter(null);
        setMvpView(null);
    }

    public abstract int getContentId();

    protected abstract void processLogic();

    protected abstract void initWidget();

    protected abstract void initEventAndData();


    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false, null);
    }

    public void gotoActivity(Class<?> clazz, boolean finish) {
        gotoActivity(clazz, finish, null);
    }

    /**
     * Starts clazz from mContext with optional extras; with finish true the host is finished right
     * after startActivity, which needs mContext to be an AppCompatActivity.
     */
    public void gotoActivity(Class<?> clazz, boolean finish, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            ((AppCompatActivity) mContext).finish();
        }
    }


    //跳转至某个路由路径下的Activity
    public void gotoActivity(String path) {
        // Builds the ARouter route for path and navigates at once, with no extras.
        ARouter.getInstance().build(path).navigation();
    }

    //包装跳转,返回包装背包，调用者在包装上扩展携带数据，最后调用navigation跳转
    public Postcard withValueActivity(String path){
        // Returns the Postcard without navigating, for chains such as
        // withValueActivity(path).withString(key, value).navigation().
        return ARouter.getInstance().build(path);
    }


    /*获取mvp架构中的presenter*/
    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public V getMvpView() {
        return mView;
    }

    @Override
    public void setMvpView(V view) {
        this.mView = view;
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNormalView() {

    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void showNoNet() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showSuccess(String json) {
    }

    @Override
    public void onRetry() {

    }

    private LoadingDialog dialog;
    private AVLoadingIndicatorView gifLoadingView;
    Handler handler = new Handler();
    Thread dismissLoading = new Thread() {
        @Override
        public void run() {
            super.run();
            dialog.dismiss();
        }
    };


    /*LoadingView*/
    @Override
    public void showLoading(boolean showLoading) {
        // Only true does anything: showLoading(false) is a no-op, and hiding goes through
        // hideLoading(true).
        if (showLoading) {
            handler.removeCallbacks(dismissLoading);
            dialog.show();

        }
    }

    @Override
    public void hideLoading(boolean isHidden) {
        if (isHidden) {
            dialog.dismiss();
        }
    }


    /*弹出Toast提示信息*/
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * An errorCode of -1 suppresses the toast; any other code shows msg.
     */
    @Override
    public void showFaild(int errorCode, String msg) {
        if (-1 != errorCode) {
            showToast(msg);
        }
    }

    /*绑定当前fragment的生命周期*/
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Uses RxFragment's transformer, which ends the stream at the lifecycle event that matches
        // the one it was bound in; for example, a subscription made in onResume ends at onPause.
        return bindToLifecycle();
    }

    /*隐藏控件，根据控件或id”变长参数支持“*/
    protected void gone(View... views) {
        // A null array, an empty array and null entries are all skipped without error.
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null == view) {
                    continue;
                }
                view.setVisibility(View.GONE);
            }
        }
    }

    /*显示控件，根据控件或id”变长参数支持“*/
    protected void visible(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null == view) continue;
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each id is looked up in the root view through $; ids that are not found, and every id before
     * the view is inflated, are skipped, and found views go through the View varargs overload.
     */
    protected void gone(@IdRes int... ids) {
        if (null != ids && ids.length > 0) {
            for (@IdRes int id : ids) {
                View view = $(id);
                if (view == null) {
                    continue;
                }
                gone(view);
            }
        }
    }

    protected void visible(@IdRes int... ids) {
        if (null != ids && ids.length > 0) {
            for (@IdRes int id : ids) {
                View view = $(id);
                if (view == null) {
                    continue;
                }
                visible(view);
            }
        }
    }


    /*获取该视图的子视图，委托给view*/
    public View $(@IdRes int id) {
        // Searches only this fragment's inflated root view and returns null until onCreateView has
        // set view.
        if (null != view) {
            return view.findViewById(id);
        }
        return null;
    }
}
