/*
 * Pairs the view and presenter for video authentication. The presenter runs the request, and the
 * view shows the loading and error states and receives the built video info.
 */
package com.hj.jinkao.aliyunplayer.http;

import com.hj.jinkao.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.aliyunplayer.model.AliVodVideoInfo;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface AliVideoContract {
    interface View extends BaseView {
        void showLoadingDialog();
        void closeLoadingDialog();
        void showLoadingEorr(String msg);
        void authenCallBack(AliVodVideoInfo vidSts);//鉴权的回调
    }
    interface Presenter extends BasePresenter{
        void authentication(AliVideoBean item);//请求鉴权
    }
}
