/*
 * Abstract base activity that wires an MVP view and presenter into the Android lifecycle and gives
 * subclasses shared helpers. onCreate registers the activity with AppManager, sets the layout,
 * binds views, styles the status bar, locks portrait, injects route extras, attaches the
 * presenter, then runs the subclass hooks initWidget and processLogic in that order. onDestroy
 * detaches the presenter, releases bindings and the exit subscription, and unregisters from
 * AppManager. It also offers navigation helpers, null-safe visibility helpers, and hides the soft
 * keyboard when a touch lands outside the focused EditText.
 */
package com.lm.component_base.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.gyf.barlibrary.ImmersionBar;
import com.lm.component_base.R;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.base.mvp.inner.MvpCallback;
import com.lm.component_base.base.rx.RxBus;
import com.lm.component_base.event.Event;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.component_base.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 1、自动绑定ButterKnife
 * （如需要增加其他绑定，重写onCreate即可)
 * 2、一个Activity只绑定一个Presenter
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> extends RxAppCompatActivity implements MvpCallback<V, P>, BaseContract.BaseView {

    /**
     * Set to this in onCreate; the navigation helpers use it to finish the current screen.
     */
    public BaseMvpAcitivity mActivity;

    public P mPresenter;

    protected V mView;

    /**
     * Created in onCreate; hideLoading dismisses it, while showLoading here is empty.
     */
    private LoadingDialog dialog;

    private AVLoadingIndicatorView gifLoadingView;

    private Unbinder unbinder;

    private Disposable exitDisposable;


    String acTag = "";

    Handler handler = new Handler();

    Thread dismissLoading = new Thread() {
        @Override
        public void run() {
            super.run();
            dialog.dismiss();
        }
    };


    public void setTag(String tag) {
        acTag = tag;
    }

    public String getTag() {
        return acTag;
    }

    public ImmersionBar mImmersionBar;

    protected RxPermissions rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // A subclass returning 0 skips setContentView and must provide its own content.
        if (getContentId() != 0) {
            setContentView(getContentId());
        }

        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        mActivity = this;

        // Creates mImmersionBar before setImmersionBar uses it, so subclasses overriding
        // setImmersionBar can rely on it being non-null.
        initImmersionBar();
        //设置状态栏颜色
        setImmersionBar();
        // 设置Activity 方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        rxPermissions = new RxPermissions(this);

        // Injects route extras into the activity before the subclass hooks below read them.
        ARouter.getInstance().inject(this);
        gifLoadingView = new AVLoadingIndicatorView(this);
        dialog = new LoadingDialog(this);

        // The presenter is attached before initWidget and processLogic, so both hooks can use
        // mPresenter.
        attachView();
        initWidget();
        processLogic();

        //设置退出实践
        initExit();
    }

    private void initExit() {
        // Every live activity listens for ExitEvent until onDestroy. With exit true, it finishes
        // itself and asks AppManager to exit.
        exitDisposable = RxBus.getInstance().toDefaultFlowable(Event.ExitEvent.class, new Consumer<Event.ExitEvent>() {
            @Override
            public void accept(Event.ExitEvent exitEvent) throws Exception {
                if (exitEvent.exit) {
                    finish();
                    AppManager.getAppManager().exit();
                }
            }
        });
    }

    /**
     * 初始化沉浸式
     */
    private void initImmersionBar() {
        // Creates the bar only once per activity.
        if (mImmersionBar == null)
            mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setImmersionBar() {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 得到布局id
     *
     * @return
     */
    public abstract int getContentId();

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    /**
     * 逻辑处理
     */
    protected abstract void processLogic();

    public void onResult(Object certainActivityResult) {

    }

    /**
     * 绑定view，初始化presenter
     */
    private void attachView() {
        // mView comes from createView; on a fresh activity getPresenter returns null, so
        // createPresenter runs. If that also yields null, no presenter is attached and mPresenter
        // stays null.
        mView = createView();

        if (getPresenter() == null) {
            mPresenter = createPresenter();
        }

        if (mPresenter == null) {
            return;
        }

        // Reads back through getPresenter, so a subclass overriding it decides which presenter
        // gets attached.
        mPresenter = getPresenter();

        mPresenter.attachView(getMvpView());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, while the activity is still a valid
        // view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();

        if (mImmersionBar != null)
            mImmersionBar.destroy();

        // Disposing stops a destroyed activity from reacting to a later ExitEvent.
        if (exitDisposable != null)
            exitDisposable.dispose();

        // Clears presenter and view references last, after detach and cleanup have used them.
        setPresenter(null);
        setMvpView(null);

        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 打开一个新的Activity
     *
     * @param clazz
     */
    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false, null);
    }

    public void gotoActivity(Class<?> clazz, boolean finish) {
        gotoActivity(clazz, finish, null);
    }

    /**
     * The bundle is optional; when finish is true the current activity ends right after the new
     * one is started.
     */
    public void gotoActivity(Class<?> clazz, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        if (finish)
            mActivity.finish();
    }

    public void gotoActivity(String arouterPath) {
        gotoActivity(arouterPath, false);
    }

    /**
     * Navigates by route path with no extras; use withValueActivity to attach values.
     */
    public void gotoActivity(String arouterPath, boolean finish) {
        ARouter.getInstance().build(arouterPath).navigation();
        if (finish)
            mActivity.finish();
    }

    public Postcard withValueActivity(String arouterPath) {
        return withValueActivity(arouterPath, false);
    }

    /**
     * Returns the Postcard without navigating; the caller adds extras and calls navigation(). With
     * finish true, this activity ends before that navigation happens.
     */
    public Postcard withValueActivity(String arouterPath, boolean finish) {
        Postcard postcard = ARouter.getInstance().build(arouterPath);
        if (finish)
            mActivity.finish();
        return postcard;
    }

    @Override
    public void showFaild(int code, String msg) {
        // Code -1 suppresses the toast; any other code shows msg.
        if (-1 != code)
            showToast(msg);
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showNormalView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(boolean showloading) {

    }

    @Override
    public void hideLoading(boolean hideLoading) {
        if (hideLoading) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public V getMvpView() {
        return mView;
    }

    @Override
    public void setMvpView(V mvpView) {
        mView = mvpView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /***
     * View隐藏
     */
    protected void gone(View... views) {
        // Null arrays, empty arrays and null entries are skipped, so callers can pass views that
        // may be absent.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /***
     * View显示
     */
    protected void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each id is looked up in this activity's layout; ids with no matching view are skipped.
     */
    protected void gone(@IdRes int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                View view = $(id);
                if (view != null) {
                    gone(view);
                }
            }
        }
    }

    protected void visible(@IdRes int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                View view = $(id);
                if (view != null) {
                    visible(view);
                }
            }
        }
    }

    private View $(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Checks only on ACTION_DOWN, and the event is always passed on to super whether or not
        // the keyboard was hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The keyboard is hidden only when the focused view is an EditText and the touch falls
            // outside its bounds.
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow writes the view's top-left corner into l. Example: at (100, 200)
            // with size 300 x 80 the bounds are right 400 and bottom 280, so a touch at (50, 250)
            // lies outside and returns true.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
