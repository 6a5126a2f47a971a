/*
 * Shows an action sheet with a take-photo option and a choose-from-album option. Choosing one
 * requests the runtime permissions it needs and, once they are granted, hands off to
 * SelectAvatarUtil, whose onFinish result is passed to the registered SelectAvatarListener. The
 * host activity must forward its onActivityResult here so that SelectAvatarUtil can finish the
 * capture or pick. A denial shows a toast, and a permanent denial also opens a dialog that leads
 * to the settings page through GoSettingPermission.
 */
package com.lm.component_base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lm.baiyuan.alertview.AlertView;
import com.lm.baiyuan.alertview.OnItemClickListener;
import com.lm.component_base.dialog.DefaultAlertDialog;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

public class SelectAvatarAlertDialog implements  OnItemClickListener {

    private SelectAvatarUtil selectAvatarUtil;
    private AppCompatActivity activity;

    public void setSelectAvatarListener(SelectAvatarListener selectAvatarListener) {
        this.selectAvatarListener = selectAvatarListener;
    }

    private SelectAvatarListener selectAvatarListener;

    public interface SelectAvatarListener {
        void selectAvatarSuccess(File file, Uri uri);
    }

    public SelectAvatarAlertDialog(AppCompatActivity activity) {
        this.activity = activity;
        // The callback reads selectAvatarListener only when a photo finishes, so
        // setSelectAvatarListener may be called after construction but must be called before then,
        // because there is no null check.
        selectAvatarUtil = new SelectAvatarUtil(activity, new SelectAvatarUtil.PhotoSelectListener() {
            @Override
            public void onFinish(File outFile, Uri outUri) {
                selectAvatarListener.selectAvatarSuccess(outFile, outUri);
            }
        }, true);
    }


    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(Object o, int position) {
        // Positions follow the item array in show(): 0 is take photo and 1 is the album; any other
        // position does nothing.
        if (position == 0) { //拍照
            // requestEachCombined emits one combined Permission: granted only if all three are
            // granted, shouldShowRequestPermissionRationale if any was denied without "don't ask
            // again", and otherwise at least one is permanently denied, which leads to the
            // settings dialog.
            new RxPermissions(activity)
                    .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@NonNull Permission permission) throws Exception {
                            if (permission.granted) {
                                selectAvatarUtil.takePhoto();
                            } else if (permission.shouldShowRequestPermissionRationale){
                                ToastUtils.showShort("请开启" + "相机" + "和" + "读写手机存储权限");
                            }
                            else {
                                ToastUtils.showShort("已拒绝"+ "相机" +"和"+"读写手机存储权限，请到设置页面开启权限");
                                showAlertDialog("开启相机和读写手机存储权限");
                            }
                        }
                    });

        } else if ((position == 1)) { //相册
            //判断是否开启读写手机存储权限
            new RxPermissions(activity)
                    .requestEachCombined( Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@NonNull Permission permission) throws Exception {
                            if (permission.granted) {
                                selectAvatarUtil.selectPhoto();
                            } else if (permission.shouldShowRequestPermissionRationale){
                                ToastUtils.showShort("请开启" + "读写手机存储权限");
                            }
                            else {
                                ToastUtils.showShort("已拒绝"+ "读写手机存储权限，请到设置页面开启权限");
                                showAlertDialog("读写手机存储权限");
                            }
                        }
                    });
        }
    }

    /**
     * Must be called from the host's onActivityResult; without it, camera and album results never
     * reach SelectAvatarUtil.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        selectAvatarUtil.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * Each call builds a new AlertView with this object as its item listener, so taps arrive in
     * onItemClick.
     */
    public void show() {
        new AlertView(null, null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                activity, AlertView.Style.ActionSheet, this).show();
    }


    /**
     * Kept as a field so the negative button's listener can dismiss it; it is assigned before
     * show(), so it is set by the time a button is clicked.
     */
    DefaultAlertDialog dialog;

    private void showAlertDialog(String message) {
        dialog = new DefaultAlertDialog(activity).builder().setTitle("权限设置")
                .setMsg(message)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("去设置", new DefaultAlertDialog.OnClickListenerAlertDialog() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // This dialog is the callback's parameter, which shadows the field.
                        dialog.dismiss();
                        GoSettingPermission.start(activity,false);
                    }
                });
        dialog.show();
    }
}
