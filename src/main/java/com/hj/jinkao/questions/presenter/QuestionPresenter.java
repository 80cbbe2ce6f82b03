/*
 * Drives the question screens for a QuestionContract view. Each public request method gathers what
 * it needs, such as the stored user ID or the course and exam IDs, and hands the call to
 * NetworkRequestAPI with this object as the callback. Replies come back through onBefore,
 * onSuccess, onError and onAfter. onSuccess picks a branch by request ID, parses the JSON into the
 * matching bean and routes the outcome to the view. Most branches treat the state code alike:
 * "success" shows data, "9" opens the log-out dialog with the server message, and anything else
 * shows that message. The exam-schedule reply also writes its fields into the shared Myapplication
 * instance.
 */
package com.hj.jinkao.questions.presenter;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.network.JsonUtils;
import com.hj.jinkao.network.NetworkRequestAPI;
import com.hj.jinkao.network.StateCodeUitls;
import com.hj.jinkao.questions.bean.DataReportRequestBean;
import com.hj.jinkao.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.questions.bean.QuestionRequestResultBean;
import com.hj.jinkao.questions.bean.QuestionResultBean;
import com.hj.jinkao.questions.contract.QuestionContract;
import com.hj.jinkao.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

/**
 * Acts as both presenter and network callback, so every request issued here reports back to the
 * same onSuccess dispatcher.
 */
public class QuestionPresenter implements QuestionContract.Presenter, MyStringCallback {
    private Context mContext;
    private QuestionContract.View mView;

    public QuestionPresenter(Context mContext, QuestionContract.View view) {
        this.mContext = mContext;
        mView = view;
        // Registers itself with the view during construction, so the view holds this presenter as
        // soon as it exists.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getQuestionIndex(String major, String major_id) {
        // The user ID is read from shared preferences under the "userID" key with an empty
        // default, then turned into text with String.valueOf.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getNewQuestionIndex(mContext, userId, major, major_id, QuestionPresenter.this);
    }

    @Override
    public void getDataRrport(String taskId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getDataRrportList(mContext,taskId,"1",userId,this);
    }

    @Override
    public boolean isLogin() {
        // Reads the login flag held on the application object. When the flag is false, the login
        // screen is opened with true as its second argument and false is returned.
        boolean isLogin = ((Myapplication) mContext.getApplicationContext()).isLogin;
        if (!isLogin) {
            LoginActivity.start(mContext, true);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getEaxmList(String courseId) {
        NetworkRequestAPI.getExamList(mContext,courseId,this);
    }

    @Override
    public void signUpExam(String subjectId, String courseId, String examId) {
        NetworkRequestAPI.signUpExam(mContext,subjectId,courseId,examId,"1",this);
    }

    @Override
    public void getMyExamCalc() {
        NetworkRequestAPI.getMyExamCalc(mContext,this);
    }


    @Override
    public void onBefore(int request) {
        // Shows the loading dialog for each request; onAfter closes it.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestId, String json) {
        // Dispatches on the request ID passed back by the network layer; an ID that matches no
        // branch is ignored.
        if (requestId == 1028) {
            QuestionRequestResultBean questionRequestResultBean = JsonUtils.GsonToBean(json, QuestionRequestResultBean.class);
            if (questionRequestResultBean != null) {
                String stateCode = questionRequestResultBean.getStateCode();
                String message = questionRequestResultBean.getMessage();
                // StateCodeUitls translates the state code per request ID. Only the translations
                // "success" and "9" get their own handling, and the translation is looked up a
                // second time for the "9" test.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    QuestionResultBean result = questionRequestResultBean.getResult();
                    // A success reply that carries no result object gets the same fixed
                    // parse-error text as an unparseable reply.
                    if (result != null) {
                        mView.showQuesitonData(result);
                    }else {
                        mView.showMessage("解析错误，请重试");
                    }
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                // A null bean means the JSON could not be mapped, so a fixed parse-error text is
                // shown instead of a server message.
                mView.showMessage("解析错误，请重试");
            }
        } else if (requestId == 1041) {
            DataReportRequestBean dataReportRequestBean = JsonUtils.GsonToBean(json, DataReportRequestBean.class);
            if (dataReportRequestBean != null) {
                String message = dataReportRequestBean.getMessage();
                String stateCode = dataReportRequestBean.getStateCode();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    // The whole bean goes to the view, not just its result.
                    mView.showDataReport(dataReportRequestBean);
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            } else {
                mView.showMessage("解析错误，请重试");
            }
        }else if (requestId == 1084)//考试列表
        {
            // The raw reply is written to the error log before it is parsed.
            LogUtils.e(json);
            ExamDryRunRequestionBean requestionBean= JsonUtils.GsonToBean(json,ExamDryRunRequestionBean.class);
            if(requestionBean != null)
            {
                String message=  requestionBean.getMessage();
                String stateCode= requestionBean.getStateCode();
                if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext)))
                {
                    // The result is passed to the view as it is, without a null check.
                    mView.showDryRunInfo(requestionBean.getResult());
                }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            }else {
                mView.showMessage("解析错误，请重试");
            }
        }else if (requestId==1085)
        {
            // For sign-up, JsonUtils.jsonResultSuccess performs the state-code check itself. Only
            // a true result reaches the view, and this branch shows nothing otherwise.
            if(JsonUtils.jsonResultSuccess(mContext,json,"signUpExam"))
            {
                mView.singUpExamSeccuss();
            }
        }else if (requestId == 1149)//考试安排
        {
            GetMyExamCalcRequestBean getMyExamCalcBean=JsonUtils.GsonToBean(json,GetMyExamCalcRequestBean.class);
            if (getMyExamCalcBean!=null)
            {
                String stateCode=getMyExamCalcBean.getStateCode();
                String message=getMyExamCalcBean.getMessage();
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId,stateCode, mContext)))
                {
                    // Data is stored and shown only when hasdata is "1". Any other value,
                    // including null, leaves both the application fields and the view untouched.
                    if ("1".equals(getMyExamCalcBean.getHasdata()))
                    {
                        // The schedule is copied into fields on the shared Myapplication instance
                        // before the view is notified, so those values are already in place when
                        // showMyExamCalc runs.
                        Myapplication myapplication=(Myapplication) mContext.getApplicationContext();
                        myapplication.bigCourseId=getMyExamCalcBean.getCourseId();
                        myapplication.hasExam= getMyExamCalcBean.getHasexam();
                        myapplication.ExamCaldate= getMyExamCalcBean.getCdate();
                        myapplication.studyPm= getMyExamCalcBean.getPm1();
                        myapplication.examPm= getMyExamCalcBean.getPm2();
                        myapplication.hasdata= getMyExamCalcBean.getHasdata();
                        myapplication.day= getMyExamCalcBean.getDay();
                        myapplication.courseName= getMyExamCalcBean.getCourseName();
                        mView.showMyExamCalc(getMyExamCalcBean);
                    }
                }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                }else
                {
                    mView.showMessage(message);
                }
            }else
            {
                // This branch uses a different fixed failure text from the other parse branches.
                mView.showMessage("解析失败");
            }
        }
    }

    @Override
    public void onError(int requestId, String errorInfo) {
        // Network failures show the error text exactly as given, with no log-out handling.
        mView.showMessage(errorInfo);
    }

    @Override
    public void onAfter(int request) {
        mView.closeLoadingDialog();
    }
}
