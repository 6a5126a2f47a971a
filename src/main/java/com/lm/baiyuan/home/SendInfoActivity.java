/*
 * Edits one address entry's house number, contact name and phone, then returns the updated entity
 * to the caller. initWidget fills the screen from the "item", "address", "data" and "sel_item"
 * extras. The contact-book button asks for READ_CONTACTS and opens the system contact picker, and
 * onActivityResult copies the picked name and number into the fields. confirm requires all three
 * fields to be non-empty before it writes them into the held entity and finishes with RESULT_OK.
 */
package com.lm.baiyuan.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.Objects;

public class SendInfoActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.id_send)
    ImageView idSend;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_house_num)
    EditText etHouseNum;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_contract_book)
    TextView tvContractBook;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * The entity received under "data"; confirm updates this same object and sends it back, so any
     * of its fields not edited here keep the caller's values.
     */
    private AddressItemEntity mItemEntity;

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.home_send_info;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        titleBar.setListener((view, action, extra) -> finish());
        tvOk.setOnClickListener(v -> confirm());
        tvContractBook.setOnClickListener(v -> {
            // The picker opens only when the permission is granted; a denial does nothing. Request
            // code 0 matches case 0 in onActivityResult.
            rxPermissions
                    .request(Manifest.permission.READ_CONTACTS)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(i, 0);
                        }
                    });
        });

        String item = getIntent().getStringExtra("item");
        String address = getIntent().getStringExtra("address");
        tvArea.setText(item);
        tvAddress.setText(address);

        mItemEntity = getIntent().getParcelableExtra("data");
        // The caller must supply the "data" extra, because its floor, contact and phone are read
        // here to prefill the form.
        etHouseNum.setText(mItemEntity.getFloor());
        tvContract.setText(mItemEntity.getContact_man());
        tvPhone.setText(mItemEntity.getContact_mobile());

        // 0 sets the shipper-information title and any other value sets the consignee title; -1,
        // the default when the extra is absent, leaves the layout's title.
        int selItem = getIntent().getIntExtra("sel_item",-1);
        if(selItem != -1){
            if(selItem == 0){
                titleBar.getCenterTextView().setText("发货人信息");
            }else {
                titleBar.getCenterTextView().setText("收货人信息");
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            ContentResolver contentResolver = getContentResolver();

            switch (requestCode) {
                case 0:
                    Uri contactData = Objects.requireNonNull(data).getData();
                    if (contactData == null) return;
                    // The first query gives the picked contact's display name and _ID. The _ID is
                    // needed because phone numbers are kept in a separate table keyed by
                    // contact_id.
                    @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    Objects.requireNonNull(cursor).moveToFirst();
                    String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    cursor.close();

                    Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    if (cursorPhone == null) return;
                    // Each phone row overwrites both fields, so a contact with several numbers
                    // ends with the last row. A contact with no number leaves the name and phone
                    // unchanged.
                    while (cursorPhone.moveToNext()) {
                        String phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        tvContract.setText(contactName);
                        // Runs of spaces are removed, so "138 0000 0000" becomes "13800000000".
                        tvPhone.setText(phoneNumber.replaceAll(" +", ""));
                    }
                    cursorPhone.close();
                    break;
            }
        }

    }

    @SuppressLint("CheckResult")
    private void confirm() {
        // Each source emits a single boolean when subscribed, and zip pairs those three values for
        // the Function3. A false result shows a toast and the subscriber returns early.
        // TextUtils.isEmpty checks length only, so text of spaces counts as filled.
        Observable.zip(Observable.create(e -> {
            e.onNext(!TextUtils.isEmpty(etHouseNum.getText().toString()));
        }), Observable.create(e -> {
            e.onNext(!TextUtils.isEmpty(tvContract.getText().toString()));
        }), Observable.create(e -> {
            e.onNext(!TextUtils.isEmpty(tvPhone.getText().toString()));
        }), new Function3<Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean hasFloor, Boolean hasContact, Boolean hasPhone) throws Exception {
                if (hasFloor && hasContact && hasPhone) {
                    return true;
                } else {
                    ToastUtils.showShort("请补全发货人信息");
                    return false;
                }
            }
        }).subscribe(aBoolean -> {
            if (!aBoolean) return;
            Intent intent = new Intent();
            mItemEntity.setFloor(etHouseNum.getText().toString());
            mItemEntity.setContact_man(tvContract.getText().toString());
            mItemEntity.setContact_mobile(tvPhone.getText().toString());
            intent.putExtra("data", mItemEntity);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
