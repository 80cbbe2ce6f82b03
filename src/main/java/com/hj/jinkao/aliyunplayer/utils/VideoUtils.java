/*
 * Wraps the player's stored settings, kept through SPUtils, along with a few helpers for the
 * course node list and the current lesson. Each setter writes one key, and its getter reads it
 * back with a default: false for the 4G and live playback flags, HQ for audio playback and
 * download, SD for video playback and LD for video download. The node helpers mark which lesson is
 * selected. showHintDialog checks that a play id is the current lesson before building a prompt,
 * and the VidStsBean is stored and read as a whole object under its own key.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.hj.jinkao.aliyunplayer.bean.Node;
import com.hj.jinkao.aliyunplayer.bean.VidStsBean;
import com.hj.jinkao.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.aliyunplayer.view.ConfirmDialog;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.List;

public class VideoUtils {
    private static VideoUtils mInstance;

    private VideoUtils() {
    }

    public static VideoUtils getInstance() {
        if (mInstance == null) {
            synchronized (AnimatorUtils.class) {
                mInstance = new VideoUtils();
            }
        }
        return mInstance;
    }

    /**
     * 设置是否允许4g 播放
     */
    public void setCan4GPlay(boolean mcan) {
        SPUtils.putBoolean(CAN4GPLAY, mcan);
    }

    public boolean getCan4GPlay() {
        // Defaults to false, so 4G playback stays off until setCan4GPlay(true) has been stored.
        return SPUtils.getBoolean(CAN4GPLAY, false);
    }

    public void setLiveBackPlay(boolean mcan) {
        SPUtils.putBoolean(CALPLALIVE, mcan);
    }

    public void setLiveBackPlayFrist(boolean mcan) {
        SPUtils.putBoolean(ISLIVEPLAYFRIST, mcan);
    }
    private static final String ISLIVEPLAYFRIST = "isLivePlayFrist";

    public boolean getLiveBackPlayFrist() {
        return SPUtils.getBoolean(ISLIVEPLAYFRIST, false);
    }

    public boolean getLiveBackPlay() {
        return SPUtils.getBoolean(CALPLALIVE, false);
    }

    private static final String CAN4GPLAY = "can4GPlay";
    private static final String CALPLALIVE = "canPlaLive";

    /**
     * 音频
     */
    public void setEAliVodMusicDefinition(String definition) {
        SPUtils.putString(EALIVODMUSICDEFINITION, definition);
    }
    private static final String EALIVODMUSICDEFINITION = "EAliVodMusicDefinition";

    /**
     * 默认高清
     */
    public String getEAliVodMusicDefinition() {
        return SPUtils.getString(EALIVODMUSICDEFINITION, "HQ");
    }

    /**
     * 视频
     */
    public void setEAliVodVideoDefinition(String definition) {
        SPUtils.putString(EALIVODVIDEODEFINITION, definition);
    }

    /**
     * 默认标清
     */
    public String getEAliVodVideoDefinition() {
        return SPUtils.getString(EALIVODVIDEODEFINITION, "SD");
    }

    /**
     * 下载音频
     */
    public void setDownEAliVodMusicDefinition(String definition) {
        SPUtils.putString(EALIVODMUSICDEFINITIONDOWN, definition);
    }
    private static final String EALIVODMUSICDEFINITIONDOWN = "eAliVodMusicDefinitionDown";
    private static final String currentCourseBuy = "currentCourseBuy";


    /**
     * 默认高清
     */
    public String getDownEAliVodMusicDefinition() {
        return SPUtils.getString(EALIVODMUSICDEFINITIONDOWN, "HQ");
    }

    /**
     * 下载视频
     */
    public void setDownEAliVodVideoDefinition(String definition) {
        SPUtils.putString(EALIVODVIDEODEFINITIONDOWN, definition);
    }

    /**
     * 默认低清
     */
    public String getDownEAliVodVideoDefinition() {
        return SPUtils.getString(EALIVODVIDEODEFINITIONDOWN, "LD");
    }

    private static final String EALIVODVIDEODEFINITION = "eAliVodVideoDefinition";
    private static final String EALIVODVIDEODEFINITIONDOWN = "eAliVodVideoDefinitionDown";

    /**
     * 当前课程是否购买过
     */
    public boolean getCurrentCourseBuy() {
        // This class only reads this key, and with nothing stored it reports false.
        return SPUtils.getBoolean(currentCourseBuy, false);
    }

    /**
     * 根据视频id 设置选择位置
     */
    public void setPlaySelectPosition(List<Node> nodes, String playId) {
        // Nodes of type "3" are skipped and keep their current select state. Every other node is
        // selected exactly when playId is non-empty and equals its play id, so an empty playId
        // clears them all. For example, with nodes [chapter "3", A, B] and B's play id, only B is
        // selected.
        for (Node node : nodes) {
            if (!TextUtils.isEmpty(node.typeId()) && node.typeId().equals("3")) {
                continue;
            }
            if (!TextUtils.isEmpty(playId) && TextUtils.equals(node.getPlayId(), playId)) {
                node.setSelect(true);
                LogUtils.e("setPlaySelectPosition", playId + "1");
            } else {
                node.setSelect(false);
            }
        }
    }

    /**
     * 取消所有选中并收起
     */
    public void setPlayNoSelectPosition(List<Node> nodes) {
        // Unlike setPlaySelectPosition, this touches every node, type "3" included, and also
        // collapses each one.
        for (Node node : nodes) {
            node.setSelect(false);
            node.setIsExpand(false);
        }
    }

    public boolean showHintDialog(Activity activity, int buyStatus, VideoProgressBean videoProgressBean, String playId) {
        // videoProgressBean and its courseware id must be non-null. A play id other than the
        // current lesson returns false with no dialog, and otherwise the result is true whether or
        // not a dialog was built.
        if (!videoProgressBean.getCoursewareId().equals(playId)) {
            return false;
        }
        if (buyStatus == -1){
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setTitle("温馨提示");
            switch (buyStatus) {
                case 0:
                    confirmDialog.setContent("您还未购买该课程,您可以");
                    confirmDialog.setBtLeft("继续逛逛");
                    confirmDialog.setBtRight("立即购买");
                    break;
                case 1:
                    confirmDialog.setContent("试听课程已播放完毕,您可以");
                    confirmDialog.setBtLeft("继续逛逛");
                    confirmDialog.setBtRight("立即购买");
                    break;
                case 2:
                    confirmDialog.setContent("课程已全部播放完毕,您可以");
                    confirmDialog.setBtRight("继续逛逛");
                    break;
            }
            // Status 2 sets only the right button, so it gets the one-button listener, and the
            // other statuses get the two-button one.
            if (buyStatus == 2) {
                confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }
                });
            } else {
                confirmDialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCancelClick() {


                    }
                });
            }
            confirmDialog.show();
        }
        return true;
    }

    public void setVidStsBean(VidStsBean coursewareBean) {
        // The whole bean is stored under VIDSTSBEAN, and getVidStsBean reads it back as a
        // VidStsBean.
        SPUtils.putData(VIDSTSBEAN, coursewareBean);
    }

    public VidStsBean getVidStsBean() {
        return SPUtils.getData(VIDSTSBEAN, VidStsBean.class);
    }
    private static final String VIDSTSBEAN = "vidStsBean";
}
