/*
 * Lists saved routes and adds new ones in three steps: AliMap opens for a start point, then again
 * for an end point, then a dialog asks for a label. The list comes from mPresenter, which
 * createPresenter supplies, on every onResume and again after a save. Adding a route and loading
 * one route's details go through a second presenter, mAddPresenter, which this activity attaches
 * and detaches itself. Tapping a row loads that route and opens MainActivity with its endpoints.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.alimap.AliMap;
import com.lm.baiyuan.home.adapter.AddressManagementAdapter;
import com.lm.baiyuan.home.entity.AddressInfoEntity;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.AddressManagementEntity;
import com.lm.baiyuan.home.mvp.contract.AddAddressListContract;
import com.lm.baiyuan.home.mvp.contract.AddressListContract;
import com.lm.baiyuan.home.mvp.presenter.AddAddressListPresenter;
import com.lm.baiyuan.home.mvp.presenter.AddressListPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.ArrayList;

/**
 * 常用路线：列表；添加时在地图上先选起点再选终点，最后填标签保存；点击一条路线取出详情，填入首页下单
 */
public class AddressManagementActivity extends BaseMvpAcitivity<AddressListContract.View, AddressListContract.presenter>
        implements AddressListContract.View, AddAddressListContract.View {
    /**
     * Request codes tell onActivityResult which endpoint just came back from the map.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_address_management)
    RecyclerView rvAddressManagement;

    private AddressManagementAdapter mAdapter;
    private AddAddressListPresenter mAddPresenter;
    /**
     * Holds the chosen start while the end is being picked; cleared once both points are known.
     */
    private AddressItemEntity mStart;

    @Override
    public int getContentId() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                //添加：先选起点
                pickPoint(new AddressItemEntity("请选择起点", ""), 0, REQUEST_START);
            }
        });
        mAddPresenter = new AddAddressListPresenter();
        mAddPresenter.attachView(this);

        mAdapter = new AddressManagementAdapter(this, new ArrayList<>());
        rvAddressManagement.setLayoutManager(new LinearLayoutManager(this));
        rvAddressManagement.setAdapter(mAdapter);
        //点击一条路线：取出详情，用它下单
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mAddPresenter.getAddressInfo(mAdapter.getData().get(position).getId()));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not once in processLogic, refreshes the list each time the screen comes
        // back to the front.
        mPresenter.onAddressList();
    }

    /**
     * item is 0 when picking the start and 1 for the end; requestCode routes the answer back to
     * onActivityResult.
     */
    private void pickPoint(AddressItemEntity data, int item, int requestCode) {
        Intent intent = new Intent(this, AliMap.class);
        intent.putExtra("data", data);
        intent.putExtra("from", 1);
        intent.putExtra("item", item);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without data stops the flow; a saved start, if any, stays
        // until the next end result.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        AddressItemEntity entity = data.getParcelableExtra("data");
        if (requestCode == REQUEST_START) {
            mStart = entity;
            //再选终点
            pickPoint(new AddressItemEntity("请选择终点", ""), 1, REQUEST_END);
        } else if (requestCode == REQUEST_END && mStart != null) {
            // The start is copied to a local and the field is cleared, so a later end result
            // without a new start pick is ignored.
            AddressItemEntity start = mStart;
            mStart = null;
            // The dialog title joins both addresses, such as "A → B"; only a non-empty label
            // triggers onAddList with both points, both addresses and both local values.
            showLabelDialog(start.getAddress() + " → " + entity.getAddress(), label ->
                    mAddPresenter.onAddList(lonLat(start), lonLat(entity), start.getAddress(), entity.getAddress(),
                            start.getLocal(), entity.getLocal(), label));
        }
    }

    /**
     * 经纬度按 "经度,纬度" 传给服务端
     */
    private String lonLat(AddressItemEntity entity) {
        // Longitude 113.26 and latitude 23.13 give "113.26,23.13".
        return entity.getLongitude() + "," + entity.getLatitude();
    }

    private void showLabelDialog(String route, OnLabelListener listener) {
        EditText etLabel = new EditText(this);
        etLabel.setHint("请输入标签，如：公司到工地");
        new AlertDialog.Builder(this)
                .setTitle(route)
                .setView(etLabel)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    // Surrounding spaces are trimmed, so a blank label is rejected with a toast
                    // and nothing is sent.
                    String text = etLabel.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        showToast("请输入标签");
                        return;
                    }
                    listener.onLabel(text);
                })
                .show();
    }

    @Override
    public void onSearchSuccess(AddressManagementEntity entity) {
        // A null reply or a null list clears the rows instead of keeping stale ones.
        mAdapter.setNewData(entity == null || entity.getList() == null ? new ArrayList<>() : entity.getList());
    }

    @Override
    public void onAddSuccess() {
        showToast("保存成功");
        // Reloading shows the newly saved route.
        mPresenter.onAddressList();
    }

    /**
     * 首页读 "start"、"end" 填入收发货地址，"start_lon_lat"、"end_lon_lat" 为其经纬度
     */
    @Override
    public void onInfoSuccess(AddressInfoEntity info) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("start", info.getStart());
        intent.putExtra("end", info.getEnd());
        intent.putExtra("start_lon_lat", info.getStart_lon_lat());
        intent.putExtra("end_lon_lat", info.getEnd_lon_lat());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // mAddPresenter is not made by createPresenter, so it is detached here, before
        // super.onDestroy.
        if (mAddPresenter != null) {
            mAddPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Supplies mPresenter, which onResume and onAddSuccess use for onAddressList.
     */
    @Override
    public AddressListContract.presenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public AddressListContract.View createView() {
        return this;
    }

    private interface OnLabelListener {
        void onLabel(String label);
    }
}
