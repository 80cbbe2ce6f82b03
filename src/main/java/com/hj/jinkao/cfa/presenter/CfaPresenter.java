/*
 * Requests the CFA course index, the exam-calendar data and the list of switchable courses through
 * NetworkRequestAPI, with itself as the callback, then turns each JSON reply into bean data for a
 * view. It serves either the main CFA view or the download view, depending on which constructor
 * built it. The other view field stays null, which is why the shared callbacks check both before
 * use. onBefore and onAfter open and close a loading dialog around each request, onSuccess
 * dispatches on the request code, and onError forwards the error text. Exam-calendar replies that
 * carry data also copy their fields into the shared Myapplication object.
 */
package com.hj.jinkao.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.cfa.bean.ChangeCourserRequestBean;
import com.hj.jinkao.cfa.bean.StageListRequestResultBean;
import com.hj.jinkao.cfa.bean.StageListResultBean;
import com.hj.jinkao.cfa.contract.CfaContract;
import com.hj.jinkao.cfa.contract.CfaDownLoadContract;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class CfaPresenter implements CfaContract.Presenter, MyStringCallback {
    /**
     * Used for the network calls and the login-out dialogs, and to reach the Myapplication
     * instance through getApplicationContext.
     */
    private Context mContext;
    /**
     * Set only by the first constructor; null when the presenter was built for the download
     * screen.
     */
    private CfaContract.View mView;
    /**
     * Set only by the second constructor; null when the presenter was built for the main CFA
     * screen.
     */
    private CfaDownLoadContract.View mCfaDownLoadView;

    public CfaPresenter(Context mContext, CfaContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    public CfaPresenter(Context mContext, CfaDownLoadContract.View view) {
        this.mContext = mContext;
        this.mCfaDownLoadView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getCfaCourseInfo(String courseId) {
        // Because this object is passed as the callback, the reply arrives in its own onBefore,
        // onSuccess, onError and onAfter with a request code that onSuccess switches on.
        NetworkRequestAPI.getCfaCourseIndex(mContext, courseId, this);
    }

    @Override
    public void getMyExamCalc() {
        NetworkRequestAPI.getMyExamCalc(mContext, this);
    }

    @Override
    public void getSwitchCfaCourse() {
        NetworkRequestAPI.getSwitchCfaCourse(mContext, this);
    }

    @Override
    public void onBefore(int requestCode) {
        if (mView != null) {
            mView.showLoadingDialog();
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Each case parses the reply into a different bean; request codes not listed here fall
        // through with no view update.
        switch (requestCode) {
            case 1092://获取CfaCourseIndex
                // A null bean from GsonToBean counts as a parse failure, which the outer else
                // reports to whichever view is set.
                StageListRequestResultBean stageListRequestResultBean = JsonUtils.GsonToBean(result, StageListRequestResultBean.class);
                if (stageListRequestResultBean != null) {
                    String stateCode = stageListRequestResultBean.getStateCode();
                    String message = stageListRequestResultBean.getMessage();
                    // StateCodeUitls maps the server state code: "success" shows the data, "9"
                    // opens the login-out dialog, and any other value shows the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        StageListResultBean stageListResultBean = stageListRequestResultBean.getResult();
                        if (stageListResultBean != null) {
                            if (mView != null) {
                                // The main view also gets the course name from the outer bean and
                                // the xiyi and hasread values, while the download view below
                                // receives only the course id and stages.
                                mView.showCfaInfo(stageListResultBean.getCourseId(), stageListRequestResultBean.getCourseName(), stageListResultBean.getStages(), stageListResultBean.getXiyi(), stageListResultBean.getHasread());
                            }
                            if (mCfaDownLoadView != null) {
                                mCfaDownLoadView.showCfaInfo(stageListResultBean.getCourseId(), stageListResultBean.getStages());
                            }
                        } else {
                            // With no result body, the outer bean still carries the course ids,
                            // and the main view uses them for its empty state; the download view
                            // gets no update in this case.
                            String courseId = stageListRequestResultBean.getCourseId();
                            if (mView != null) {
                                mView.showEmpView(courseId, stageListRequestResultBean.getBigcourseId());
                            }
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        // The server message goes into the login-out dialog instead of to either
                        // view.
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }
                        if (mCfaDownLoadView != null) {
                            mCfaDownLoadView.showMessage(message);
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                    if (mCfaDownLoadView != null) {
                        mCfaDownLoadView.showMessage("解析错误");
                    }
                }
                break;
            case 1149://获取考试维护信息
                GetMyExamCalcRequestBean data = JsonUtils.GsonToBean(result, GetMyExamCalcRequestBean.class);
                if (data != null) {
                    String stateCode = data.getStateCode();
                    String msg = data.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        // Values are stored and shown only when hasdata is "1"; any other value
                        // leaves both the application fields and the view untouched.
                        if ("1".equals(data.getHasdata())) {
                            ((Myapplication) mContext.getApplicationContext()).bigCourseId = data.getCourseId();
                            ((Myapplication) mContext.getApplicationContext()).hasExam = data.getHasexam();
                            ((Myapplication) mContext.getApplicationContext()).ExamCaldate = data.getCdate();
                            ((Myapplication) mContext.getApplicationContext()).studyPm = data.getPm1();
                            ((Myapplication) mContext.getApplicationContext()).examPm = data.getPm2();
                            ((Myapplication) mContext.getApplicationContext()).hasdata = data.getHasdata();
                            ((Myapplication) mContext.getApplicationContext()).day = data.getDay();
                            ((Myapplication) mContext.getApplicationContext()).courseName = data.getCourseName();
                            // Runs after the application fields are filled, so the view already
                            // sees the updated values.
                            mView.showMyExamCalc(data);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
                    mView.showMessage("解析失败");
                }
                break;
            case 1157://切换cfa考试科目
                ChangeCourserRequestBean changeCfaBean = JsonUtils.GsonToBean(result, ChangeCourserRequestBean.class);
                if (changeCfaBean != null) {
                    String message = changeCfaBean.getMessage();
                    String stateCode = changeCfaBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        // Unlike ChangeCoursePresenter, which hands the same kind of result to a
                        // display method, this presenter passes the switch result to
                        // findSelectedCourseId.
                        mView.findSelectedCourseId(changeCfaBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestCode, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // The failure text goes to whichever view this presenter was built with.
        if (mView != null) {
            mView.showMessage(message);
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.showMessage(message);
        }
    }

    @Override
    public void onAfter(int requestCode) {
        // Closes the loading dialog that onBefore opened for the same request, on whichever view
        // is set.
        if (mView != null) {
            mView.closeLoadingDialog();
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.closeLoadingDialog();
        }
    }

}
