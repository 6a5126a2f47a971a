/*
 * Runs the order confirmation screen: it reads the order passed in the intent, fills the contact,
 * time and price fields, and passes the user's choices to the presenter. Side screens (extra
 * needs, vouchers, the contact picker) report back through onActivityResult, which updates fields
 * and may ask the presenter to reprice. The presenter answers through the view callbacks:
 * refreshMoney after an extra need, useSuccess with a repriced amount, IsSetPayPsd before the
 * order is placed, confirmResult to open payment, and payResult to leave for the main screen. Most
 * handlers act only when the order is present.
 */
package com.lm.baiyuan.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.home.entity.IsSetPayPsdEntity;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.baiyuan.home.mvp.contract.OrderConfirmContract;
import com.lm.baiyuan.home.mvp.presenter.OrderConfirmPresenter;
import com.lm.baiyuan.pay.widget.PassValitationPopwindow;
import com.lm.baiyuan.setting.SettingPayPsdActivity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.PaymentPopup;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.umeng.message.PushAgent;

import java.util.Objects;

/**
 * Order confirmation screen. The order comes from the "data" extra; if it is absent, the fields
 * and handlers that depend on it stay unset or do nothing. Points and a voucher cannot both be
 * used, and this is checked from both sides: the points checkbox and the voucher entry.
 */
public class OrderConfirmActivity extends BaseMvpAcitivity<OrderConfirmContract.OrderConfirmView,
        OrderConfirmContract.OrderConfirmPresenter> implements OrderConfirmContract.OrderConfirmView {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_house_num)
    TextView etHouseNum;
    @BindView(R.id.tv_contract)
    EditText tvContract;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_contract_book)
    TextView tvContractBook;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.et_input_mark)
    EditText etInputMark;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cb_ok)
    CheckBox cbOk;
    @BindView(R.id.tv_read_service)
    TextView tvReadService;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_vouchers)
    TextView tvVouchers;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_ksy)
    TextView tv_ksy;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.radio_button_1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button_2)
    RadioButton radioButton2;
    @BindView(R.id.tv_rclear)
    TextView tvRclear;
    /**
     * Order taken from the intent, or null when the extra is absent; refreshMoney writes the new
     * total back into it so the price detail screen gets the updated amount.
     */
    private OrderResult mOrderResult;
    /**
     * Request code for the extra-need screen, also sent as the "from" extra to the price detail
     * screen.
     */
    public static final int FROM_ORDER_CONFIRM = 100;
    /**
     * Request code for the voucher list screen.
     */
    public static final int FROM_VOUCHERS = 101;
    /**
     * Current voucher result, set by the voucher screen or by useSuccess; null means no voucher,
     * so onConfirm sends an empty coupon id.
     */
    private VouchersChooseEntity mChooseEntity;

    /**
     * Value from the radio group: 0 for none, 1 or 2 for the two buttons; passed unchanged to
     * onConfirm.
     */
    private int followers = 0;
    /**
     * Dimming overlay that setDarkWindow creates once and then only shows or hides.
     */
    private View mDialogView;
    /**
     * Last value given to setWXPayResult, -1 until then; onResume finishes the screen when it is
     * 1.
     */
    private int wxPayResult = -1;
    /**
     * Maximum points amount as text, "0" when there is no order; it is sent as the points value
     * whenever the points box is checked.
     */
    String max_integral_money = "0";
    private String temporary_id;
    /**
     * Becomes true only when the voucher screen returns a voucher; while it is true, the points
     * checkbox listener refuses the change and unchecks itself.
     */
    private Boolean isUserDJQ = false;
    /**
     * Reads the order and wires the listeners; when the "data" extra is missing, the
     * order-dependent setup is skipped and defaults such as max_integral_money "0" stay.
     */
    @Override
    protected void initWidget() {
        tvHint.setText("若产生高速费、停车费、超时费请用户额外支付");
        PushAgent.getInstance(this).onAppStart();
        mOrderResult = getIntent().getParcelableExtra("data");
        if (mOrderResult != null) {
            // The presenter gets the temporary id here, before any presenter call that may use it.
            mPresenter.setTempId(mOrderResult.getTemporary_id());
            // Concatenating with "" turns the order's value into the string form that the points
            // calls send.
            max_integral_money = mOrderResult.getMax_integral_money() + "";
            temporary_id = mOrderResult.getTemporary_id();
            tv_ksy.setText(mOrderResult.getMax_integral_str());
            if (mOrderResult.getContact_man() != null) {
                tvContract.setText(mOrderResult.getContact_man());

            }
            // An empty points description hides the whole points row, so the checkbox cannot be
            // reached.
            if (TextUtils.isEmpty(mOrderResult.getMax_integral_str())) {
                ll_jifen.setVisibility(View.GONE);
            }
        }
        titleBar.setListener((view, action, extra) -> {
            finish();
        });
        // The id of the last chosen extra need is sent along, and it is empty before any choice.
        tvExtra.setOnClickListener((view) -> {
            Intent intent = new Intent(this, OrderExtraNeedActivity.class);
            intent.putExtra("id", extraNeedId);
            startActivityForResult(intent, FROM_ORDER_CONFIRM);
        });
        tvPriceDetail.setOnClickListener(view -> {
            if (mOrderResult == null) return;
            Intent intent = new Intent(this, HomePriceDetailActivity.class);
            intent.putExtra("temp_id", mOrderResult.getTemporary_id());
            // If a voucher is chosen, the detail screen gets the discounted amount; otherwise it
            // gets the order amount, with any extra needs that refreshMoney stored.
            intent.putExtra("money", mChooseEntity == null ? mOrderResult.getMoney() : mChooseEntity.getNew_money());
            intent.putExtra("from", FROM_ORDER_CONFIRM);
            startActivity(intent);
        });
        // The agreement box must be checked first; the presenter then checks for a payment
        // password, and its reply in IsSetPayPsd decides between the settings screen and placing
        // the order.
        tvOk.setOnClickListener(view -> {
            if (!cbOk.isChecked()) {
                this.showToast("请先阅读并同意《货物托运协议》");
            } else {
                mPresenter.onIsPayPsd();
            }

        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_1:
                    followers = 1;
                    break;
                case R.id.radio_button_2:
                    followers = 2;
                    break;
                default:
                    break;
            }
        });
        // clearCheck notifies the group listener with -1, which falls to the default case, so
        // followers has to be reset here explicitly.
        tvRclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioButton1.isChecked()||radioButton2.isChecked()){
                    radioGroup.clearCheck();
                    followers=0;
                }

            }
        });
        tvReadService.setOnClickListener(view -> ARouter.getInstance()
                .build("/goodsLaLa/webViewActivity")
                .withString("url", App.model.getConsign_agreement())
                .navigation());

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setChecked(false) re-enters this listener with isChecked false. It lands in the same
                // branch again and stops there, because the box is already unchecked.
                if (!isUserDJQ){
                    if (isChecked) {
                        // Checked sends the order's maximum points amount and unchecked sends "0",
                        // and the presenter reprices with it.
                        mPresenter.onSelectJF(temporary_id, max_integral_money);
                    } else {
                        mPresenter.onSelectJF(temporary_id, "0");
                    }
                }else {
                    ToastUtils.showLong("积分与代金券不能共同使用");
                    checkbox.setChecked(false);
                }

            }
        });
    }

    /**
     * Shows or hides a 60%-opaque black overlay. The first call always creates and adds it, even
     * when the call hides it.
     */
    public void setDarkWindow(boolean visable) {
        if (mDialogView == null) {
            mDialogView = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialogView.setLayoutParams(layoutParams);
            mDialogView.setVisibility(View.VISIBLE);
            mDialogView.setBackgroundColor(Color.parseColor("#000000"));
            mDialogView.setAlpha(0.6f);
            // Adding the overlay to android.R.id.content lays it over the whole content area,
            // above the screen's layout.
            FrameLayout lf = getWindow().getDecorView().findViewById(android.R.id.content);
            lf.addView(mDialogView);
        }
        if (visable) {
            mDialogView.setVisibility(View.VISIBLE);
        } else {
            mDialogView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the order fields and attaches the voucher and contact-book click handlers; with no
     * order, none of this runs and those two views get no handler.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void processLogic() {
        if (mOrderResult != null) {
            etHouseNum.setText(mOrderResult.getUse_time());
            Log.d("sssss", mOrderResult.getUse_time());
            tvPhone.setText(mOrderResult.getMobile());
            tvPrice.setText("￥" + mOrderResult.getMoney());
            // The count shows only when it is above zero; for example 3 gives "3张可用", and 0 leaves
            // the label empty.
            tvVouchers.setText(mOrderResult.getCan_use_coupon() > 0 ? String.format("%s张可用", mOrderResult.getCan_use_coupon()) : "");
            tvVouchers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refuses a voucher while points are on, the other half of the rule that the
                    // points listener enforces.
                    if (checkbox.isChecked()){
                        ToastUtils.showLong("积分与代金券不能共同使用");
                    }else {
                        Intent intent = new Intent(mActivity, VouchersCanUseActivity.class);
                        intent.putExtra("temporary_id", mOrderResult.getTemporary_id());
                        startActivityForResult(intent, FROM_VOUCHERS);
                    }

                }
            });
            tvContractBook.setOnClickListener(view -> {
                // The contacts permission is requested on each tap; a denial just returns, and a
                // grant opens the system contact picker with request code 0.
                rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(aBoolean -> {
                            if (!aBoolean) {
                                return;
                            }
                            startActivityForResult(new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI), 0);
                        });

            });
        }
    }

    /**
     * Id of the last extra need returned from its screen; empty until one is picked.
     */
    private String extraNeedId = "";

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored for all three request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                ContentResolver contentResolver = getContentResolver();
                Uri contactData = Objects.requireNonNull(data).getData();
                if (contactData == null) {
                    return;
                }
                // The picked contact's first row gives its name and contact id, and the id then
                // selects that contact's phone rows.
                Cursor query = getContentResolver().query(contactData, null, null, null, null);
                Objects.requireNonNull(query).moveToFirst();
                String name = query.getString(query.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = query.getString(query.getColumnIndex(ContactsContract.Contacts._ID));
                query.close();
                Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phones == null) {
                    return;
                }
                // Each phone row overwrites the fields, so when a contact has several numbers the
                // last one stays; runs of spaces are removed, turning "12 34  56" into "123456".
                while (phones.moveToNext()) {
                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // 手机号格式处理
                    tvContract.setText(name);
                    tvPhone.setText(number.replaceAll(" +", ""));
                }
                phones.close();
                break;
            case FROM_ORDER_CONFIRM://额外需求
                // The order's temporary id is needed; the presenter adds the need and replies with
                // the new total through refreshMoney.
                if (data != null && mOrderResult != null) {
                    extraNeedId = data.getStringExtra("id");
                    String id = data.getStringExtra("id");
                    String title = data.getStringExtra("title");
                    mPresenter.addExtraNeed(mOrderResult.getTemporary_id(), id);
                    tvExtra.setText(title);
                }
                break;
            case FROM_VOUCHERS://代金券
                if (data != null) {

                    mChooseEntity = (VouchersChooseEntity) data.getSerializableExtra("vouchers");
                    if (mChooseEntity != null) {
                        isUserDJQ=true;
                        tvTag.setVisibility(View.VISIBLE);
                        tvPriceOld.setVisibility(View.VISIBLE);
                        String format = String.format("￥%s", mChooseEntity.getNew_money());
                        // Keeps one digit after the point, so "￥12.35" becomes "￥12.3"; an amount
                        // without a point is shown whole.
                        if (format.contains(".")) {
                            Log.d("123123", format.length()-(format.indexOf(".")+1)+"---format"+format+"-----.index"+ format.indexOf("."));
                            format = format.substring(0, format.indexOf(".") + 2);
                            Log.d("123123", format);
                        }
                        tvPrice.setText(format);
                        tvPriceOld.setText(String.format("￥%s", mChooseEntity.getOld_money()));
                        tvPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.color_eb5538));
                        // setFlags replaces all of the paint flags with strike-through alone.
                        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvVouchers.setText(String.format("-￥%s", mChooseEntity.getCoupon_money()));
                    }
                }

                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.home_confirm_order;
    }

    /**
     * Receives the new total after an extra need is added; storing it on the order makes the price
     * detail screen pass the same amount.
     */
    @Override
    public void refreshMoney(String money) {
        mOrderResult.setMoney(money);
        tvPrice.setText("￥" + money);
        // Once the extra need is added, the current points choice is sent again, so its reply
        // (which useSuccess shows) is reckoned with the extra need.
        if (checkbox.isChecked()) {
            mPresenter.onSelectJF(temporary_id, max_integral_money);
        } else {
            mPresenter.onSelectJF(temporary_id, "0");
        }
    }

    @Override
    public OrderConfirmContract.OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    /**
     * A null reply does nothing. An Is_set_password of "0" opens the password settings; any other
     * value places the order with contact, voucher id (empty if none), phone, remark, followers
     * and the points amount or "0".
     */
    @Override
    public void IsSetPayPsd(IsSetPayPsdEntity mIsSetPayPsdEntity) {
        if (mIsSetPayPsdEntity != null) {
            if (mIsSetPayPsdEntity.getIs_set_password().equals("0")) {
                gotoActivity(SettingPayPsdActivity.class);
            } else {
                Log.d("aaaaaa",followers+"");
                mPresenter.onConfirm(tvContract.getText().toString(),
                        mChooseEntity == null ? "" : mChooseEntity.getCoupon_id(),
                        tvPhone.getText().toString(), etInputMark.getText().toString(),
                        followers,checkbox.isChecked()?max_integral_money:"0");
            }
        }
    }

    @Override
    public OrderConfirmContract.OrderConfirmView createView() {
        return this;
    }

    /**
     * Opens the payment chooser on the confirm button. After a pay type is picked, the screen is
     * dimmed and a password popup is shown; the entered password goes to onPay with the order
     * number and the type, and dismissing the popup removes the dimming.
     */
    @Override
    public void confirmResult(String orderSn, String money, String balance, boolean canBalance) {
        new PaymentPopup()
                .setCanBalance(canBalance)
                .setBalance(balance)
                .init(getContext(), tvOk, money, (payType) -> {
                    setDarkWindow(true);
                    new PassValitationPopwindow(this, tvOk, new PassValitationPopwindow.OnInputNumberCodeCallback() {
                        @Override
                        public void onSuccess(String psd) {
                            mPresenter.onPay(orderSn, payType, psd);
                        }
                    }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    setDarkWindow(false);
                                }
                            }
                    );
                });

    }

    /**
     * A status of 1 shows success and any other status shows failure, while a null result shows no
     * toast; in all cases the main screen opens and this one finishes.
     */
    @Override
    public void payResult(VerificationPayResult payResult) {
        if (payResult != null) {
            if (payResult.getStatus() == 1) {
                showToast("支付完成");
            } else {
                showToast("支付失败");
            }
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Shows the presenter's repriced amount. A real discount shows the new price, untrimmed, in
     * the highlight colour next to the old price struck through.
     */
    @Override
    public void useSuccess(VouchersChooseEntity mChooseEntity) {
        this.mChooseEntity = mChooseEntity;
        if (this.mChooseEntity != null) {
            Log.e("123123",Double.valueOf(this.mChooseEntity.getNew_money())+"-----"+Double.valueOf(this.mChooseEntity.getOld_money()));
            // A voucher that leaves the price unchanged is treated as none. The display reverts to
            // the order amount (with any extra needs), and the entity is dropped so onConfirm sends
            // an empty coupon id.
            if (Double.valueOf(this.mChooseEntity.getNew_money()) - Double.valueOf(this.mChooseEntity.getOld_money())==0){
                Log.e("123123","zhixingl");
                tvTag.setVisibility(View.GONE);
                tvPriceOld.setVisibility(View.GONE);
                tvPrice.setText("￥" + this.mChooseEntity.getOld_money());
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                this.mChooseEntity=null;
            }else {
                tvTag.setVisibility(View.VISIBLE);
                tvPriceOld.setVisibility(View.VISIBLE);
                String format = String.format("￥%s", this.mChooseEntity.getNew_money());
                tvPrice.setText(format);
                tvPriceOld.setText(String.format("￥%s", this.mChooseEntity.getOld_money()));
                tvPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.color_eb5538));
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Only stores the flag; the screen acts on it in onResume when the user returns to it.
     */
    @Override
    public void setWXPayResult(int success) {
        wxPayResult = success;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wxPayResult == 1) {
            finish();
        }
    }
}
