/*
 * Stand-in for Android-PickerView (not served by any registry): a picker of one to three
 * linked wheels (e.g. province, city, district). The second and third wheels list the children
 * of what is picked on the wheels before them. An item shows its getPickerViewText() when it has
 * one, otherwise its toString(). Confirm reports the three positions (0 for wheels not used).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        contentContainer.addView(wheel1, wheelParams());
        contentContainer.addView(wheel2, wheelParams());
        contentContainer.addView(wheel3, wheelParams());
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLinked());
        setPicker(null, null, null);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items, 0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refreshLinked();
    }

    /** Moves the wheels to these positions. */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1Items, option1);
        fill(wheel2, level2(), option2);
        fill(wheel3, level3(), option3);
    }

    private List<T> level2() {
        int o1 = wheel1.getValue();
        if (options2Items == null || o1 >= options2Items.size()) {
            return null;
        }
        return options2Items.get(o1);
    }

    private List<T> level3() {
        int o1 = wheel1.getValue();
        int o2 = wheel2.getValue();
        if (options3Items == null || o1 >= options3Items.size()) {
            return null;
        }
        List<List<T>> children = options3Items.get(o1);
        if (children == null || o2 >= children.size()) {
            return null;
        }
        return children.get(o2);
    }

    private void refreshLinked() {
        if (options2Items != null) {
            fill(wheel2, level2(), wheel2.getValue());
        }
        if (options3Items != null) {
            fill(wheel3, level3(), wheel3.getValue());
        }
    }

    private void fill(NumberPicker wheel, List<T> items, int position) {
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = textOf(items.get(i));
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(position, texts.length - 1)));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            method.setAccessible(true);
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return item.toString();
        }
    }

    private static int position(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return Math.min(wheel.getValue(), items.size() - 1);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener == null) {
            return;
        }
        int o1 = position(wheel1, options1Items);
        int o2 = options2Items == null ? 0 : position(wheel2, level2());
        int o3 = options3Items == null ? 0 : position(wheel3, level3());
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, v);
    }
}
