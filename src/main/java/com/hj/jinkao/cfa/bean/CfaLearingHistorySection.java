/*
 * Section entry for a grouped list: the first constructor makes a header row from a title, and the
 * second makes a content row holding one history entry.
 */
package com.hj.jinkao.cfa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CfaLearingHistorySection extends SectionEntity<CfaLearingHistoryResultBean.HistoryListBean> {
	public CfaLearingHistorySection(boolean isHeader, String header) {
		super(isHeader, header);
	}
	public CfaLearingHistorySection(CfaLearingHistoryResultBean.HistoryListBean bean) {
		super(bean);
	}
}
