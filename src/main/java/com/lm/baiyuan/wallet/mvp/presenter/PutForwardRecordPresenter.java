/*
 * Fetches one page of put-forward records through MineModel.putforwardRecord and hands the
 * returned entity to the view's getListSuccess.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.entity.PutForwardRecordListEntity;
import com.lm.baiyuan.wallet.mvp.contract.PutForwardRecordListContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PutForwardRecordPresenter extends BasePresenter<PutForwardRecordListContract.View> implements PutForwardRecordListContract.Presenter {
    @Override
    public void getList(int page, int pageSize) {
        MineModel.getInstance().putforwardRecord(page, pageSize, new SimpleCallBack<PutForwardRecordListEntity>() {
            @Override
            public void onError(ApiException e) {
                // On error the message is only logged under the "list-size" tag. Appending ""
                // makes a null message log as the text "null", and the view is not told.
                Log.d("list-size", e.getMessage() + "");
            }

            @Override
            public void onSuccess(PutForwardRecordListEntity t) {
                // The whole page entity goes to the view unchanged; paging state stays with the
                // caller.
                mView.getListSuccess(t);
            }
        });
    }
}
