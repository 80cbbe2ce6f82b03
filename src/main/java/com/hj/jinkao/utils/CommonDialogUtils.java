/*
 * Builds and shows CommonDialog instances: a forced re-login prompt plus one- and two-button
 * dialogs whose clicks are forwarded to a ButtonOnClick callback. In every button handler the
 * dialog is dismissed before the caller's callback runs. The re-login dialog reads and clears
 * login flags held on Myapplication, so it appears only while the application still believes it is
 * logged in.
 */
package com.hj.jinkao.utils;

import android.content.Context;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.widgets.CommonDialog;
import com.fenvera.commonlibrary.ActivityManager;

public class CommonDialogUtils {

    /**
     * 弹出重新登录提示框，确认后关闭所有页面并进入登录页
     */
    public static void CreateLoginOutDialog(Context mContext, String message) {
        // The application context must be a Myapplication, or this cast throws ClassCastException.
        final Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
        //是否在登录状态，登录状态提示重新登录
        if (myapplication.loginState) {
            final CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.setMessage(message).setTitle("系统提示").setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    // Order matters: dismiss first, then close every activity, then open the login
                    // screen, so the user lands on login with no older screens left in the stack.
                    commonDialog.dismiss();
                    ActivityManager.getInstance().killAllActivity();
                    LoginActivity.start(mContext);
                }

                // Nothing happens on the negative click; the dialog is set single.
                @Override
                public void onNegtiveClick() {

                }
            })
                    .show();
            myapplication.loginState = false;
            myapplication.isLogin = false;
        }
    }


    /**
     * 展示包含两个按钮的对话框（可自定义两个按钮的内容）
     * @param context
     * @param message 提示内容
     * @param title 标题
     * @param positive positive按钮内容
     * @param negtive negtive按钮内容
     * @param buttonOnClick
     */
    public static void showDoubleButtonDialoag(Context context,final String message,String title, String positive,String negtive,final ButtonOnClick buttonOnClick){
        // Both texts are caller-supplied. buttonOnClick is not checked for null here, so a null
        // callback throws when either button is pressed.
        final CommonDialog commonDialog=new CommonDialog(context);
        commonDialog.dismiss();
        commonDialog.setMessage(message)
                .setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(false)
                .setPositive(positive)
                .setNegtive(negtive)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        // The callback runs after the dismiss, so it can open another dialog
                        // without this one staying on screen.
                        buttonOnClick.onPositiveClick();
                    }
                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                        buttonOnClick.onNegtiveClick();
                    }
                })
                .show();
    }
    /**
     * 展示包含两个按钮的对话框（使用默认按钮内容）
     * @param context
     * @param message 提示内容
     * @param title 标题
     * @param buttonOnClick
     */
    public static void showDoubleButtonDialoag(Context context,final String message,String title,final ButtonOnClick buttonOnClick){
        // Button texts are whatever CommonDialog uses by default, since setPositive and setNegtive
        // are not called. buttonOnClick must not be null.
        final CommonDialog commonDialog=new CommonDialog(context);
        commonDialog.dismiss();
        commonDialog.setMessage(message)
                .setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        buttonOnClick.onPositiveClick();
                    }
                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                        buttonOnClick.onNegtiveClick();
                    }
                })
                .show();
    }

    /**
     * 按钮点击事件接口
     */

    public interface ButtonOnClick{
         /**
          * Called after the dialog has already been dismissed.
          */
         void onPositiveClick();
         /**
          * Single-button dialogs may still route here from CommonDialog; those variants null-check
          * the callback first.
          */
         void onNegtiveClick();
    }

    /**
     * 自定义显示一个按钮的对话框
     * @param context
     * @param message 要显示的内容
     * @param title 要显示的标题
     * @param buttonOnClick 按钮点击事件
     */
    public static void showSingleButtonDialoag(Context context,final String message,String title,final ButtonOnClick buttonOnClick){
        // A null buttonOnClick is allowed; the dialog then just closes on click.
        final CommonDialog commonDialog=new CommonDialog(context);
        commonDialog.setMessage(message)
                .setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onPositiveClick();
                        }
                    }
                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onNegtiveClick();
                        }
                    }
                })
                .show();
    }




    /**
     * 自定义显示一个按钮的对话框
     * @param context
     * @param message 要显示的内容
     * @param title 要显示的标题
     * @param positive 要显示的按钮文字
     * @param buttonOnClick 按钮点击事件
     */
    public static void showSingleButtonDialoag(Context context,final String message,String title,String positive,final ButtonOnClick buttonOnClick){
        // Like the single-button variant above, but with a caller-chosen positive text.
        final CommonDialog commonDialog=new CommonDialog(context);
        commonDialog.setMessage(message)
                .setImageResId(R.mipmap.ic_launcher)
                .setTitle(title)
                .setSingle(true)
                .setPositive(positive)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onPositiveClick();
                        }
                    }
                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                        if (buttonOnClick != null) {
                            buttonOnClick.onNegtiveClick();
                        }
                    }
                })
                .show();
    }
}
