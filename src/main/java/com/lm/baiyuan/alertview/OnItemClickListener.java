package com.lm.baiyuan.alertview;

/**
 * AlertView 的选项点击：o 为 AlertView 本身，position 为选项下标，取消为 -1
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
