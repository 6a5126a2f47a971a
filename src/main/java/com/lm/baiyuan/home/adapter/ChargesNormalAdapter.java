/*
 * Holds the charges adapters as static nested classes with no state of their own. ExtraAdapter
 * lists ExtraBean rows. NoAppointAdapter renders ChargesNoAppointEntity sections whose headers are
 * text rows and whose content rows each host a nested RecyclerView filled by NoAppointItemAdapter.
 * AppointAdapter lists AppointCarTypeEntity.ChildBean rows with the same money formatting as
 * NoAppointItemAdapter.
 */
package com.lm.baiyuan.home.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;

import java.util.List;

public class ChargesNormalAdapter {
    public static class ExtraAdapter extends BaseQuickAdapter<ChargesNormalEntity.ExtraBean, BaseViewHolder> {
        public ExtraAdapter(@Nullable List<ChargesNormalEntity.ExtraBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNormalEntity.ExtraBean item) {
            helper.setText(R.id.tv_left, item.getTitle())
                    .setText(R.id.tv_center, item.getDesc())
                    .setText(R.id.tv_right, "计价标准");
            // The fixed right-hand label shows only when link_url is non-empty; null or "" hides
            // it.
            helper.setGone(R.id.tv_right, !TextUtils.isEmpty(item.getLink_url()));
            helper.getView(R.id.tv_right).setOnClickListener(v -> {
            });
        }
    }

    /**
     * Private because only NoAppointAdapter creates it, once per bound section row.
     */
    private static class NoAppointItemAdapter extends BaseQuickAdapter<ChargesNormalEntity.GoodsBean.ChildBean, BaseViewHolder> {
        NoAppointItemAdapter(@Nullable List<ChargesNormalEntity.GoodsBean.ChildBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNormalEntity.GoodsBean.ChildBean item) {
            helper.setText(R.id.tv_left, item.getTitle());
            // Example: money 20 and unit "/km" build "<font color='#ff4546'>20</font>/km", which
            // renders as a red 20 followed by /km in the default color.
            String text = "<font color='#ff4546'>" + item.getMoney() + "</font>" + item.getUnit();
            TextView tvCenter = helper.getView(R.id.tv_center);
            // The two-argument fromHtml exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvCenter.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvCenter.setText(Html.fromHtml(text));
            }
        }
    }

    public static class NoAppointAdapter extends BaseSectionQuickAdapter<ChargesNoAppointEntity, BaseViewHolder> {
        public NoAppointAdapter(List<ChargesNoAppointEntity> data) {
            // The first layout is used for content rows and the second for header rows.
            super(R.layout.view_recyclerview, R.layout.view_textview, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ChargesNoAppointEntity item) {
            // Header rows carry only the header string, with the text tinted color38a3eb.
            helper.setText(R.id.tv, item.header)
                    .setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color38a3eb));
        }

        @Override
        protected void convert(BaseViewHolder helper, ChargesNoAppointEntity item) {
            // Each bind creates a fresh LinearLayoutManager and NoAppointItemAdapter for the
            // nested list, so a recycled row never shows the previous section's items.
            RecyclerView rvList = helper.getView(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            NoAppointItemAdapter adapter = new NoAppointItemAdapter(item.t);
            rvList.setAdapter(adapter);
        }
    }

    public static class AppointAdapter extends BaseQuickAdapter<AppointCarTypeEntity.ChildBean, BaseViewHolder> {
        public AppointAdapter(@Nullable List<AppointCarTypeEntity.ChildBean> data) {
            super(R.layout.view_charges_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppointCarTypeEntity.ChildBean item) {
            helper.setText(R.id.tv_left, item.getTitle());
            // The money value is formatted the same way as in NoAppointItemAdapter, red then the
            // plain unit.
            String text = "<font color='#ff4546'>" + item.getMoney() + "</font>" + item.getUnit();
            TextView tvCenter = helper.getView(R.id.tv_center);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvCenter.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvCenter.setText(Html.fromHtml(text));
            }
        }
    }
}
