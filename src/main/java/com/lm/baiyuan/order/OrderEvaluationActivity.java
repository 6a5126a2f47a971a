/*
 * Shows the evaluation of one order, either editable or read-only. processLogic asks the presenter
 * for the order's evaluation info, which comes back through setData. can_evaluate, injected from
 * the intent, decides whether the rating, photo picker and submit row are live. In editable mode,
 * a picked photo's compressed file is uploaded, and uploadIconSuccess stores the returned path.
 * onClick needs that path and a remark before it calls the presenter's evaluation, and
 * evaluationResult then closes the screen.
 */
package com.lm.baiyuan.order;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.order.entity.EvaluationInfoEntity;
import com.lm.baiyuan.order.mvp.contract.OrderEvaluationContract;
import com.lm.baiyuan.order.mvp.presenter.OrderValuationPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.EditTextWithScrollView;
import com.lm.baiyuan.wiget.PictureSelectorConfig;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.widget.RoundImageView.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/order/evaluationActivity")
public class OrderEvaluationActivity extends BaseMvpAcitivity<OrderEvaluationContract.OrderEvaluationView, OrderEvaluationContract.OrderEvaluationPresenter>
        implements OrderEvaluationContract.OrderEvaluationView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_distant)
    TextView tvDistant;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.riv_photo)
    RoundImageView IvPhoto;
    @BindView(R.id.lin_url)
    RelativeLayout linImageUrl;
    @BindView(R.id.id_editor_detail)
    EditTextWithScrollView edReMark;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.lin_ok)
    LinearLayout linOk;
    @BindView(R.id.iv_image_url)
    ImageView IvImageUrl;
    @BindView(R.id.ratingBar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Set and cleared inside editTextDetailChange to show the limit toast.
     */
    boolean islMaxCount;

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the path returned by a successful upload. It stays "" until then, which blocks submit.
     */
    private String path = "";
    /**
     * Updated only by the rating listener in editable mode. If the user never touches the bar, 1
     * is submitted whatever the bar shows.
     */
    private float starRating = 1;

    @Autowired
    public int star;
    @Autowired
    public String order_id;
    @Autowired
    public boolean can_evaluate;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> finish());
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(order_id);
        // Shows the injected star. It is 0 on the evaluate route because no star extra is sent
        // there.
        ratingBar.setRating(star);

        // In editable mode, rating changes go into starRating and the photo area opens the picker.
        if (can_evaluate) {
            ratingBar.setOnRatingChangeListener((baseRatingBar, rating) -> starRating = rating);
            //图片上传
            RxView.clicks(linImageUrl).throttleFirst(1, TimeUnit.SECONDS)
                    .compose(bindToLife())
                    .compose(rxPermissions.ensure(Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                    .subscribe(granted -> {
                        // Clicks are throttled to one per second and tied to the activity
                        // lifecycle. ensure emits true only when camera, write-storage and
                        // read-storage permissions are all granted.
                        if (granted) {
                            PictureSelectorConfig.getInstance().create(mActivity, selectList, false);
                        } else {
                            showToast("请开启权限");
                        }
                    });
        } else {
            // Read-only mode locks the rating bar, hides the submit row, makes the remark
            // uneditable and removes the photo click listener.
            ratingBar.setClickable(false);
            ratingBar.setIsIndicator(true);
            ratingBar.setOnTouchListener(null);
            linOk.setVisibility(View.GONE);
            edReMark.setFocusable(false);
            edReMark.setFocusableInTouchMode(false);
            linImageUrl.setOnClickListener(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled. Of the returned media, only the first entry's
        // compressed path is uploaded, and the result arrives in uploadIconSuccess.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            mPresenter.uploadIcon(selectList.get(0).getCompressPath());
            // 清除
            PictureSelectorConfig.getInstance().deleteCache(mActivity);
            // When a compressed path exists, the placeholder icon is hidden right away, before the
            // upload returns.
            if (selectList.get(0).getCompressPath() != null) {
                IvImageUrl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public OrderEvaluationContract.OrderEvaluationPresenter createPresenter() {
        return new OrderValuationPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public OrderEvaluationContract.OrderEvaluationView createView() {
        return this;
    }

    @Override
    public void setData(EvaluationInfoEntity result) {
        ImageLoaderHelper.getInstance().load(getContext(), result.getAvatar(), ivAvatar);
        tvDriverName.setText(result.getNick_name());
        tvCarNum.setText(result.getCar_number());
        tvOrderNum.setText(result.getNum());
        tvStart.setText(result.getScore());
        tvDistant.setText(result.getDistance());
        tvTime.setText(result.getTime());
        tvMoney.setText(result.getMoney());
        edReMark.setText(result.getComment_remark());
        // comment_url must be non-null. An empty value keeps the placeholder icon and shows no
        // photo.
        if (!result.getComment_url().equals("")) {
            ImageLoaderHelper.getInstance().load(getContext(), result.getComment_url(), IvPhoto);
            IvImageUrl.setVisibility(View.GONE);
        }

    }

    @Override
    public void uploadIconSuccess(String path) {
        // A null path keeps the previous value, so submit stays blocked if no upload has
        // succeeded.
        if (path != null) {
            this.path = path;
            ImageLoaderHelper.getInstance().load(mActivity, path, IvPhoto);
            IvImageUrl.setVisibility(View.GONE);
        }
    }

    @Override
    public void evaluationResult() {
        finish();
    }

    @OnTextChanged(value = {R.id.id_editor_detail}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        // The counter shows count/50. The flag is set and then cleared in the same call, so the
        // toast appears on every change that leaves exactly 50 characters. Typing the 50th
        // character shows it, deleting down to 49 does not, and a later edit back to 50 shows it
        // again.
        int count = s.length();
        idEditorDetailFontCount.setText(count + "/50");
        if (count == 50) {
            islMaxCount = true;
        }
        if (count == 50 && islMaxCount) {
            showToast("亲，已达到输入上限50字");
            islMaxCount = false;
        }
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // Submit needs an uploaded image and a non-empty remark. path is still "" if the upload
        // has not returned yet or failed.
        if (TextUtils.isEmpty(path)) {
            showToast("请上传评价图片");
            return;
        }
        if (TextUtils.isEmpty(edReMark.getText().toString())) {
            showToast("请输入评价内容");
            return;
        }
        // The star value, remark text and uploaded path go to the presenter. On success,
        // evaluationResult closes the screen.
        mPresenter.evaluation(order_id, starRating, edReMark.getText().toString(), path);
    }
}
