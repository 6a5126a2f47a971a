/*
 * Backs the profile screen with MineModel requests: loading user info, changing sex, and changing
 * the avatar. Each success is reported to the view through its own callback. The avatar change
 * chains two requests: the first uploads the image file, and the second sends the first uploaded
 * entry to obtain the avatar value the view receives.
 */
package com.lm.baiyuan.mine.mvp.presenter;

import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.entity.UploadImageEntity;
import com.lm.baiyuan.mine.entity.UploadImageEntity2;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.mine.mvp.contract.MineContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.presenter {

    @Override
    public void getData() {
        MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onSuccess(MineEntity mineEntity) {
                // The MineEntity from the server is passed to the view unchanged.
                mView.getDataSuccess(mineEntity);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void uploadIcon(String path) {
        // First step: the local file at path is uploaded. Only if this succeeds does the second
        // request run.
        MineModel.getInstance().uploadHead(new File(path), new SimpleCallBack<UploadImageEntity>() {
            @Override
            public void onError(ApiException e) {
                // Either step failing shows the same short toast, and the view gets no callback.
                ToastUtils.showShort("系统异常请稍后再试");
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                // Second step: the first element of the upload list is sent to the other
                // uploadHead overload. This requires a non-empty list; an empty list would make
                // get(0) throw IndexOutOfBoundsException inside this callback.
                MineModel.getInstance().uploadHead(uploadImageEntity.getUpload_list().get(0),new SimpleCallBack<UploadImageEntity2>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort("系统异常请稍后再试");
                    }

                    @Override
                    public void onSuccess(UploadImageEntity2 uploadImageEntity2) {
                        // The avatar from the second response is what the view displays, rather
                        // than the local path.
                        mView.uploadIconSuccess(uploadImageEntity2.getAvatar());
                    }
                });
            }
        });
    }

    @Override
    public void uploadSex(String sex) {
        MineModel.getInstance().changeSex(sex,new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The view receives the sex string that was sent, since the response is not read.
                mView.uploadSexSuccess(sex);
            }
            @Override
            public void onError(ApiException e) {

            }
        });

    }
}
