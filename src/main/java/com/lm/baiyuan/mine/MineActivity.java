/*
 * Profile screen: loads a MineEntity through the presenter and shows the avatar, nickname, sex,
 * phone and real-name text. The avatar row asks for camera and storage permissions and opens the
 * picture selector; the result comes back in onActivityResult and is uploaded. The nickname and
 * real-name rows pass the current values to their edit pages in a Bundle, and the sex row opens a
 * popup that is given the presenter. The last loaded entity is kept in a field so the click
 * handlers read current values.
 */
package com.lm.baiyuan.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.mvp.contract.MineContract;
import com.lm.baiyuan.mine.mvp.presenter.MinePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.PictureSelectorConfig;
import com.lm.baiyuan.wiget.SelectSexPopup;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的页面
 */
public class MineActivity extends BaseMvpAcitivity<MineContract.View, MineContract.presenter> implements MineContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.ll_head_icon)
    LinearLayout llHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_hone)
    LinearLayout llHone;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * The picture selector's current selection. It is passed to the selector and replaced by the
     * result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Starts as an empty MineEntity so the click handlers can read it before the first load
     * finishes. getDataSuccess replaces it.
     */
    private MineEntity entity = new MineEntity();


    @Override
    public MineContract.presenter createPresenter() {
        return new MinePresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();

        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        /**
         * 设置头像：相册，拍照
         */
        RxView.clicks(llHeadIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    // throttleFirst lets the first click through and drops the rest for one
                    // second. rxPermissions.ensure emits true only when all three permissions are
                    // granted, so a partial grant takes the toast branch.
                    if (granted) {
                        //照片选择器
                        PictureSelectorConfig.getInstance().create(mActivity, selectList, false);
                    } else {
                        showToast("请开启权限");
                    }
                });
        /**
         * 跳转修改昵称页面
         */
        RxView.clicks(llNickname)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    Bundle b = new Bundle();
                    // Until the first load finishes, this Bundle carries the values of the empty
                    // MineEntity.
                    b.putString("name", entity.getNick_name());
                    gotoActivity(MineNickNameActivity.class, false, b);
                });
        /**
         * 修改性别
         */
        RxView.clicks(llSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> SelectSexPopup.getInstance().init(mActivity, llSex, mPresenter));
        /**
         * 修改手机号码
         */
        RxView.clicks(llHone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    gotoActivity(MinePhoneActivity.class);
                });
        /**
         * 点击实名认证信息
         */
        RxView.clicks(llInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    Bundle b = new Bundle();
                    // MineInfoActivity reads these "name" and "id" keys to prefill its two inputs.
                    b.putString("name", entity.getReal_name());
                    b.putString("id", entity.getId_num());
                    gotoActivity(MineInfoActivity.class, false, b);
                });
    }

    /**
     * 业务处理
     */
    @Override
    protected void processLogic() {
        // Initial load. onResume issues the same request.
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The result replaces selectList, and the first item's compressed path is sent to the
            // presenter. The selector cache is cleared only after that path has been handed over.
            selectList = PictureSelector.obtainMultipleResult(data);
            mPresenter.uploadIcon(selectList.get(0).getCompressPath());
            PictureSelectorConfig.getInstance().deleteCache(mActivity);
        }
    }

    @Override
    public void getDataSuccess(MineEntity data) {
        entity = data;
        // An empty avatar leaves the current image in place, and an empty real name leaves
        // tvInfo's existing text. Nickname, sex and phone are always overwritten.
        if (!StringUtils.isEmpty(data.getAvatar())) {
            ImageLoaderHelper.getInstance().load(mActivity, data.getAvatar(), ivUserHead);
        }
        tvNickname.setText(data.getNick_name());
        tvSex.setText(data.getSex());
        tvPhone.setText(data.getMobile());
        if (!StringUtils.isEmpty(data.getReal_name())) {
            tvInfo.setText(data.getReal_name());
        }
    }

    /**
     * 修改头像成功
     */
    @Override
    public void uploadIconSuccess(String url) {
        // Shows the new avatar from the returned URL without reloading the whole profile.
        ImageLoaderHelper.getInstance().load(mActivity, url, ivUserHead);
    }

    /**
     * 更改性别成功
     */
    @Override
    public void uploadSexSuccess(String s) {
        // Displays the string passed back by the presenter. The entity field keeps the old sex
        // value until the next getData.
        tvSex.setText(s);
        showToast("修改成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return from the nickname, phone and real-name pages.
        mPresenter.getData();
    }

    @Override
    public MineContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.mine_activity;
    }
}
