/*
 * Shows each PoiItem of a keyword search as one item_map_search row, with its title and snippet
 * written into two TextViews by convert.
 */
package com.lm.baiyuan.alimap;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;

import java.util.List;

/**
 * 地图关键字搜索结果：地点名和地址
 */
public class MapSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public MapSearchAdapter(@Nullable List<PoiItem> data) {
        // The layout id is handed to the base adapter, which inflates it for every row.
        super(R.layout.item_map_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_poi_title, item.getTitle())
                .setText(R.id.tv_poi_snippet, item.getSnippet());
    }
}
