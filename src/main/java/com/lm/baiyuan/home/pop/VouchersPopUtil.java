/*
 * Shows a full-screen voucher popup and lets the user claim every listed voucher at once. A single
 * shared instance is built lazily by getInstance; init inflates the layout, wires the close and
 * claim buttons, and requests the voucher list through OrderModel. The response callback stores
 * the list in the list field and creates popWindow. The button handlers then read both fields, so
 * they only act after a successful load.
 */
package com.lm.baiyuan.home.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.VouchersPopAdapter;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.component_base.widget.CustomPopWindow;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class VouchersPopUtil {
    /**
     * Created lazily on the first getInstance call, with no locking, so it is meant to be used
     * from one thread.
     */
    public static VouchersPopUtil instance;
    CustomPopWindow popWindow;
    /**
     * Set by the load callback in init and read by the claim button to build the id string.
     */
    List<VouchersCenterEntity> list;
    private VouchersPopUtil() {
    }

    public static VouchersPopUtil getInstance() {
        if (instance == null) {
            instance = new VouchersPopUtil();
        }
        return instance;
    }

    /**
     * Builds the voucher popup and loads vouchers. The popup is shown, centred on mLayoutPopup,
     * only if the request returns a non-empty list while mLayoutPopup is still in its window.
     */
    public void init(final Context context, View mLayoutPopup) {

        // The view is inflated without a parent, so the popup builder supplies the layout
        // parameters.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_vouchers, null);
        RecyclerView rl_vouchers=contentView.findViewById(R.id.rl_vouchers);
        rl_vouchers.setLayoutManager(new LinearLayoutManager(context));
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> popWindow.dissmiss());
        // Claiming sends every loaded voucher id in one request and closes the popup only on
        // success; with nothing loaded it just closes.
        contentView.findViewById(R.id.iv_get).setOnClickListener(view -> {
            if(list!=null&&list.size()>0){
                String ids="";
                // Each id is followed by a comma, so ids 5 and 7 give "5,7,".
                for (VouchersCenterEntity r:list
                     ) {
                    ids+=r.getId()+",";
                }
                OrderModel.getInstance().getVouchers(ids,new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        popWindow.dissmiss();
                    }
                });
            }else{
                popWindow.dissmiss();
            }


        });
        // The adapter is attached whatever the size of the list, so the RecyclerView holds the
        // data even when the popup is not shown.
        OrderModel.getInstance().vouchersCenter("1",1,10,new SimpleCallBack<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> vouchersCenterEntities) {
                list=vouchersCenterEntities;
                VouchersPopAdapter adapter=new VouchersPopAdapter(vouchersCenterEntities);
                rl_vouchers.setAdapter(adapter);
                // popWindow is assigned only here, after a successful response with at least one
                // voucher, and only while the anchor's window is still there.
                if(vouchersCenterEntities.size()>0&&mLayoutPopup.getWindowToken()!=null){
                    popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setView(contentView)
                            .enableBackgroundDark(true)   //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.3f)
                            .setAnimationStyle(R.style.pop_bottom_anim)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            .create()
                            .showAtLocation(mLayoutPopup, Gravity.CENTER, 0, 0);
                }
            }
        });

    }

}
