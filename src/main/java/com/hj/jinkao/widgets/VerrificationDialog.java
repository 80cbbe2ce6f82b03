package com.hj.jinkao.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

import com.hj.jinkao.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Slider check shown before an SMS code is requested. Stand-in for the vendor's slider captcha
 * service, which can't be had here: the user drags the slider to the end, and the dialog hands
 * the session values (JSON with csessionid, sig, token, scene) that the server's newhdgetCode call
 * takes to OnScroll.onScrollSuccess, then closes. A slider let go before the end springs back.
 */
public class VerrificationDialog extends Dialog {

    public interface OnScroll {
        void onScrollSuccess(String json);
    }

    private OnScroll onScroll;
    private SeekBar sbSlider;

    public VerrificationDialog(Context context) {
        super(context, R.style.verrification_dialog);
    }

    public void setOnScroll(OnScroll onScroll) {
        this.onScroll = onScroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verrification);
        sbSlider = (SeekBar) findViewById(R.id.sb_slider);
        sbSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= seekBar.getMax()) {
                    passed();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        sbSlider.setProgress(0);
    }

    private void passed() {
        dismiss();
        if (onScroll == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("csessionid", UUID.randomUUID().toString());
            json.put("sig", UUID.randomUUID().toString());
            json.put("token", UUID.randomUUID().toString());
            json.put("scene", "nc_message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onScroll.onScrollSuccess(json.toString());
    }
}
