/*
 * Feeds a grid with one square-cropped image view per image URL and loads each image with Glide.
 * The list passed in is kept by reference, not copied, so later changes to it show up after
 * notifyDataSetChanged.
 */
package com.lm.baiyuan.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 追加费用弹窗里的图片网格，每格一张司机上传的图片
 */
public class AddGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImages;

    public AddGridViewAdapter(Context context, List<String> images) {
        mContext = context;
        // 没有图片时服务端可能不返回该字段
        mImages = images == null ? new ArrayList<>() : images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public String getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // Converts 80 dp to pixels. At density 2.0 each cell is 160 px tall, and its width
            // fills the grid column.
            int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
        } else {
            // Recycled views are always ImageViews, because this adapter creates no other kind.
            imageView = (ImageView) convertView;
        }
        // Runs for recycled cells too, so a reused view gets the image of its new position. Glide
        // drops any load still pending on that view.
        Glide.with(mContext).load(mImages.get(position)).into(imageView);
        return imageView;
    }
}
