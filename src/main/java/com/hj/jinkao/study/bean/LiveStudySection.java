/*
 * Wraps one room order bean as a list entry, or builds a header entry that holds only a title, for
 * the sectioned adapter.
 */
package com.hj.jinkao.study.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class LiveStudySection extends SectionEntity<RequestNewMyRoomInfoListResultBean.OrderlistBean> {

    public LiveStudySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LiveStudySection(RequestNewMyRoomInfoListResultBean.OrderlistBean orderlistBean) {
        super(orderlistBean);
    }
}
