/*
 * Section entry for the live hall list: one constructor makes a header row holding a title, the
 * other wraps a RoomsBean as an item row.
 */
package com.hj.jinkao.main.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LiveRadioHallSection extends SectionEntity<LiveRadioHallResultListBean.RoomsBean> {


    public LiveRadioHallSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LiveRadioHallSection(LiveRadioHallResultListBean.RoomsBean t) {
        super(t);
    }
}
