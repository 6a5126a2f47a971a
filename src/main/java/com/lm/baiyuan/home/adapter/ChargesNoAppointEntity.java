/*
 * Section wrapper for the no-appoint charges list. The header constructor makes a title row that
 * carries only its string, and the list constructor makes a content row whose t holds ChildBean
 * entries for one nested list.
 */
package com.lm.baiyuan.home.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;

import java.util.List;

public class ChargesNoAppointEntity extends SectionEntity<List<ChargesNormalEntity.GoodsBean.ChildBean>> {
    public ChargesNoAppointEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChargesNoAppointEntity(List<ChargesNormalEntity.GoodsBean.ChildBean> childBeanList) {
        super(childBeanList);
    }
}
