/*
 * Acts as the presenter for two video-list screens. Each public request method hands its arguments
 * to NetworkRequestAPI with this object as the callback, and replies come back through the
 * MyStringCallback methods, told apart only by an integer request code. onBefore and onAfter open
 * and close a loading dialog around most requests. onSuccess parses the body into a bean for each
 * request code and pushes the result, a message or a logout dialog to the attached view, and
 * onError forwards the error text. Each instance holds one of the two view types, chosen by the
 * constructor, so every view call is guarded by a null check.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;
import android.util.Log;

import com.hj.jinkao.cfa.bean.VideoListModleRequestResultBean;
import com.hj.jinkao.cfa.bean.VideoListPiontReqeustBean;
import com.hj.jinkao.cfa.bean.VideoListReadingRequestBean;
import com.hj.jinkao.cfa.contract.CfaDownVideoListContract;
import com.hj.jinkao.cfa.contract.VideoListContract;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own network callback, so one instance can have several requests in flight at once
 * and separates their replies only by the request code passed back with them.
 */
public class VideoListPresenter implements VideoListContract.Presenter, MyStringCallback {
    /**
     * Shared by every NetworkRequestAPI call, every state-code lookup and every logout dialog,
     * whichever view is attached.
     */
    private Context mContext;
    /**
     * Set only by the first constructor; it is the only view that receives the results for codes
     * 1104 to 1107.
     */
    private VideoListContract.View mView;
    /**
     * Set only by the second constructor; it receives results only for codes 1100, 1101 and 1102,
     * plus error messages and loading-dialog calls.
     */
    private CfaDownVideoListContract.View mCfaDownVideoListView;


    /**
     * Leaves mCfaDownVideoListView null, so every result-carrying branch in onSuccess reaches this
     * view.
     */
    public VideoListPresenter(Context mContext, VideoListContract.View view) {
        this.mContext = mContext;
        this.mView = view;
    }

    /**
     * Leaves mView null, so replies for codes 1104 to 1107 show nothing on this view except the
     * logout dialog, which is built from mContext alone.
     */
    public VideoListPresenter(Context mContext, CfaDownVideoListContract.View view) {
        this.mContext = mContext;
        this.mCfaDownVideoListView = view;
    }


    /**
     * Does nothing; no request starts until one of the get or save methods is called.
     */
    @Override
    public void start() {

    }

    /**
     * Each request method below passes this presenter as the callback, so its reply is handled in
     * onSuccess or onError according to the request code NetworkRequestAPI sends with it.
     */
    @Override
    public void getAllModleWithOneModleVideos(String courseId, String modleId) {
        Log.i("tag", "getAllModleWithOneModleVideos");
        NetworkRequestAPI.getAllModleWithOneModleVideos(mContext, courseId, modleId, this);
    }

    @Override
    public void getAllReadingsByModleId(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelId(mContext, modleId, this);
    }

    @Override
    public void getAllPointsByReadingId(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingId(mContext, readingId, this);
    }

    @Override
    public void saveUserSeeCfaCourseRecord(String courseId, String modleId, String readingId, String pointId) {
        NetworkRequestAPI.saveUserSeeCfaCourseRecord(mContext, courseId, modleId, readingId, pointId, this);
    }

    @Override
    public void getAllReadingsByModleIdWithNext(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelIdWithNext(mContext, modleId, this);
    }

    @Override
    public void getAllPointsByReadingIdWithNext(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingIdWithNext(mContext, readingId, this);
    }

    @Override
    public void getAllReadingsByModleIdWithPre(String modleId) {
        NetworkRequestAPI.getAllReadinsByModelIdWithPre(mContext, modleId, this);
    }

    @Override
    public void getAllPointsByReadingIdWithPre(String readingId) {
        NetworkRequestAPI.getAllPointsByReadingIdWithPre(mContext, readingId, this);
    }

    /**
     * Shows the loading dialog on each attached view for every code except 1100 and 1103. This
     * switch must list the same codes as the one in onAfter so that each dialog opened is also
     * closed.
     */
    @Override
    public void onBefore(int requestCode) {

        // the modle list and course record requests run without a loading dialog
        switch (requestCode) {
            case 1100:

                break;

            case 1103:

                break;
            default:
                if (mView != null) {
                    mView.showLoadingDialog();
                }

                if (mCfaDownVideoListView != null) {
                    mCfaDownVideoListView.showLoadingDialog();
                }

                break;
        }
    }

    /**
     * Has no default branch, so a successful reply with a code outside 1100 to 1107 is ignored.
     * Most cases follow one pattern: parse into a bean, check for null, look up the state code,
     * then branch three ways.
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 1100:
                // Only this code logs the raw body, and it does so before parsing.
                LogUtils.e(response);
                // If the parse yields null, the outer else branch shows a fixed message on both
                // views instead of any data.
                VideoListModleRequestResultBean modleRequestResultBean = JsonUtils.GsonToBean(response, VideoListModleRequestResultBean.class);
                if (modleRequestResultBean != null) {
                    String stateCode = modleRequestResultBean.getStateCode();
                    String message = modleRequestResultBean.getMessage();
                    // getEorrInfoByStateCode turns the request code and state code into a result
                    // string. "success" shows the data, "9" opens the logout dialog, and any other
                    // value shows the server's message. The lookup runs a second time with the
                    // same arguments in the else-if below.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            // The module list and the danmu value both come from the same bean and
                            // go to whichever view is attached.
                            mView.showAllModles(modleRequestResultBean.getResult(), modleRequestResultBean.getDanmu());
                        }
                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showAllModles(modleRequestResultBean.getResult(), modleRequestResultBean.getDanmu());
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        // The logout dialog is built from mContext and the server message, and no
                        // showMessage follows it, so no view is told anything on this path.
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showMessage(message);
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }

                    if (mCfaDownVideoListView != null) {
                        mCfaDownVideoListView.showMessage("解析错误");
                    }

                }
                break;

            case 1102:
                // Follows the same three-way flow as 1100 but with the point bean and showPoints,
                // and it does not log the raw body.
                VideoListPiontReqeustBean piontReqeustBean = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if (piontReqeustBean != null) {
                    String stateCode = piontReqeustBean.getStateCode();
                    String message = piontReqeustBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showPoints(piontReqeustBean.getResult());
                        }

                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showPoints(piontReqeustBean.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showMessage(message);
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }

                    if (mCfaDownVideoListView != null) {
                        mCfaDownVideoListView.showMessage("解析错误");
                    }
                }
                break;
            case 1101:
                // Follows the same flow for the reading bean, delivered through showReadings to
                // both possible views.
                VideoListReadingRequestBean readingRequestBean = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if (readingRequestBean != null) {
                    String stateCode = readingRequestBean.getStateCode();
                    String message = readingRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showReadings(readingRequestBean.getResult());
                        }

                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showReadings(readingRequestBean.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                        if (mCfaDownVideoListView != null) {
                            mCfaDownVideoListView.showMessage(message);
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                    if (mCfaDownVideoListView != null) {
                        mCfaDownVideoListView.showMessage("解析错误");
                    }

                }
                break;

            case 1103:
                try {
                    // Parsed with org.json rather than a bean. getString throws JSONException when
                    // either key is missing, and the catch below only prints the stack trace, so a
                    // malformed reply shows nothing to the user.
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        // nothing to show when the record was saved
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 1104:
                // From here on, only mView is notified. On an instance made with the second
                // constructor, the data, the server message and the fixed parse message are all
                // skipped, but the logout dialog still appears. For example, a 1104 reply whose
                // state maps to "9" opens that dialog, while one mapping to any other value calls
                // mView.showMessage with the server text.
                VideoListReadingRequestBean readingRequestBean1 = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if (readingRequestBean1 != null) {
                    String stateCode = readingRequestBean1.getStateCode();
                    String message = readingRequestBean1.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showReadingsWithNext(readingRequestBean1.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;

            case 1105:
                // Reuses the point bean from 1102 but delivers the result through
                // showPointsWithNext, and only to mView.
                VideoListPiontReqeustBean piontReqeustBean2 = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if (piontReqeustBean2 != null) {
                    String stateCode = piontReqeustBean2.getStateCode();
                    String message = piontReqeustBean2.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showPointsWithNext(piontReqeustBean2.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;

            case 1106:
                // Reuses the reading bean from 1101 and 1104 but delivers the result through
                // showReadingsWithPre, and only to mView.
                VideoListReadingRequestBean readingRequestBean3 = JsonUtils.GsonToBean(response, VideoListReadingRequestBean.class);
                if (readingRequestBean3 != null) {
                    String stateCode = readingRequestBean3.getStateCode();
                    String message = readingRequestBean3.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showReadingsWithPre(readingRequestBean3.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;

            case 1107:
                // Is the last code handled. It parses the point bean and delivers the result
                // through showPointsWithPre, and only to mView.
                VideoListPiontReqeustBean piontReqeustBean3 = JsonUtils.GsonToBean(response, VideoListPiontReqeustBean.class);
                if (piontReqeustBean3 != null) {
                    String stateCode = piontReqeustBean3.getStateCode();
                    String message = piontReqeustBean3.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        if (mView != null) {
                            mView.showPointsWithPre(piontReqeustBean3.getResult());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }

                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;
        }
    }

    /**
     * Ignores requestCode, so any failed request, including 1100 and 1103 which never show a
     * loading dialog, passes errorMessage to each attached view. It does not close the loading
     * dialog itself; that is left to onAfter.
     */
    @Override
    public void onError(int requestCode, String errorMessage) {
        if (mView != null) {
            mView.showMessage(errorMessage);
        }
        if (mCfaDownVideoListView != null) {
            mCfaDownVideoListView.showMessage(errorMessage);
        }

    }

    /**
     * Closes the loading dialog for exactly the codes onBefore opened it for. Skipping 1100 and
     * 1103 here keeps closeLoadingDialog from running where no dialog was shown, so a new code
     * added to one switch must be added to the other.
     */
    @Override
    public void onAfter(int requestCode) {
        switch (requestCode) {
            case 1100:

                break;

            case 1103:

                break;
            default:
                if (mView != null) {
                    mView.closeLoadingDialog();
                }
                if (mCfaDownVideoListView != null) {
                    mCfaDownVideoListView.closeLoadingDialog();
                }
                break;
        }


    }
}
