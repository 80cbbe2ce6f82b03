// Small replacement for the Android-PickerView library's OptionsPickerView: a bottom dialog with
// one wheel of options (their toString texts); confirm reports the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Has one wheel only, because setPicker takes a single list, and confirm always reports 0 for the
 * second and third levels that the library fills from linked lists. An empty list disables the
 * wheel, and confirm then reports nothing.
 */
public class OptionsPickerView<T> extends BasePickerDialog {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private int selected;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        wheel = addWheel(1f);
    }

    public void setPicker(List<T> options) {
        int count = options == null ? 0 : options.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setEnabled(count > 0);
        setSelectOptions(selected);
    }

    public void setSelectOptions(int option) {
        selected = option;
        if (option >= wheel.getMinValue() && option <= wheel.getMaxValue()) {
            wheel.setValue(option);
        }
    }

    @Override
    protected void onConfirm(View confirmButton) {
        if (listener != null && wheel.isEnabled()) {
            selected = wheel.getValue();
            listener.onOptionsSelect(selected, 0, 0, confirmButton);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
