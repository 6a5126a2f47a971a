/*
 * Shows the user's invitation code and a QR code, and lets the user share the link or save the
 * image. initWidget wires the title bar and the save button, then calls the presenter's submit.
 * The submitSuccess callback fills two fields, url and mBitmap, which both click handlers read
 * later. Until that callback arrives, the save button does nothing and the share popup receives a
 * null url. The other two view callbacks in the contract are left empty here.
 */
package com.lm.baiyuan.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.pop.ShareWXPop;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.lm.baiyuan.setting.mvp.contract.ShareContract;
import com.lm.baiyuan.setting.mvp.presenter.SharePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lxj.xpopup.XPopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Share_QRcodeActivity extends BaseMvpAcitivity<ShareContract.View,ShareContract.presenter>implements ShareContract.View{
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.share_qr_code)
    TextView shareQrCode;
    @BindView(R.id.share_qr_image)
    ImageView shareQrImage;
    @BindView(R.id.share_qr_bc)
    TextView shareQrBc;
    /**
     * The QR link from the last submitSuccess. The share popup receives it.
     */
    String url;

    /**
     * The QR image made in submitSuccess. It is null until then, so the save handler checks for
     * null.
     */
    Bitmap mBitmap = null;
    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button closes the screen. Every other title-bar action opens the share
                // popup.
                if (CommonTitleBar.ACTION_LEFT_BUTTON==action){
                    finish();
                }else {
                    new XPopup.Builder(Share_QRcodeActivity.this)
                            .asCustom(new ShareWXPop(Share_QRcodeActivity.this,url))
                            .show();
                }
            }
        });
        // The save button (bc) keeps the QR image in the gallery; sharing is the title bar's.
        shareQrBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBitmap != null) {
                    saveBitmap(mBitmap, "share_qrcode.jpg");
                }
            }
        });
        // Sent last, after both listeners are in place, so that taps handled after the reply can
        // use url and mBitmap.
        mPresenter.submit();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public ShareContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_share_qrcode;
    }

    @Override
    public void submitSuccess(ShareBean bean) {
        shareQrCode.setText("您的邀请码:"+bean.getQr_code());
        url = bean.getQr_url();
        // Encodes the returned URL as a 400 by 400 pixel bitmap and passes the launcher icon as
        // the logo image.
        mBitmap = CodeUtils.createImage(bean.getQr_url(), 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        shareQrImage.setImageBitmap(mBitmap);
    }

    @Override
    public void setDate(ShareDateBean bean) {

    }

    @Override
    public void setInvitation(InvitationBean bean) {

    }

    public void saveBitmap(Bitmap bitmap , String fileName){
        String path;
        // Two specific brand values save under DCIM/Camera, and all other brands save directly
        // under DCIM. For example, "share_qrcode.jpg" on an unlisted brand becomes <external
        // storage>/DCIM/share_qrcode.jpg. The comparison is exact and case-sensitive.
        if (Build.BRAND.equals("xiaomi")){
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        }else if (Build.BRAND.equals("Huawei")){
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        }else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+ fileName;
        }
        File file = new File(path);
        //将要保存图片的路径
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is saved as JPEG at quality 90. The file is registered with MediaStore
            // only when compress returns true; the stream is closed either way.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), fileName, null);

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        }
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
        showToast("保存成功");
    }
}
