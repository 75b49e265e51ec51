/*
 * Builds a full-width popup with a button bar and three NumberPicker wheels, filled from a JSON
 * array in assets/region.json. Each province there carries a "name" and a "city" array, and each
 * city carries a "name" and an "area" array of strings. The wheels are linked: the city list is
 * read from the current province and the area list from the current city, so turning a wheel
 * rebuilds every wheel to its right at the first entry. Confirming passes the three displayed
 * names to the registered listener and dismisses the popup.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A bottom popup with three linked wheels (province, city, area) read from assets/region.json;
 * "确定" hands the chosen names to the OnAddressCListener.
 */
public class ChangeAddressPopwindow extends PopupWindow {
    /**
     * Parsed once in the constructor; a missing or malformed file makes construction throw
     * IllegalStateException.
     */
    private final JSONArray provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    /**
     * May stay null; confirming then only dismisses the popup.
     */
    private OnAddressCListener addressListener;

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    public ChangeAddressPopwindow(Context context) {
        super(context);
        provinces = loadRegions(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("选择地区");
        TextView ok = barButton(context, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = wheel(context, wheels);
        cityPicker = wheel(context, wheels);
        areaPicker = wheel(context, wheels);
        root.addView(wheels);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets city and area to index 0. Cities must be refreshed before
                // areas because areas() reads the city wheel.
                showCities(0);
                showAreas(0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showAreas(0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    addressListener.onClick(selected(provincePicker), selected(cityPicker), selected(areaPicker));
                }
                dismiss();
            }
        });

        // Order matters: provinces first, then cities, then areas, because each list is looked up
        // from the wheel to its left.
        setValues(provincePicker, names(provinces), 0);
        showCities(0);
        showAreas(0);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setAddresskListener(OnAddressCListener listener) {
        addressListener = listener;
    }

    /** Turns the wheels to the given names; a name not in the list leaves its wheel at the first. */
    public void setAddress(String province, String city, String area) {
        // Setting a value from code does not fire the change listener, so the city and area wheels
        // are rebuilt here explicitly, in order, each from the list the previous step selected.
        // Example: if a province's cities are ["a1","a2"], city "a2" puts the city wheel at 1, and
        // the area wheel is then filled from a2's areas.
        provincePicker.setValue(indexOf(provinces, province));
        showCities(indexOf(cities(), city));
        showAreas(indexOf(areas(), area));
    }

    /**
     * Reads the whole asset in 4 KB chunks and decodes it as UTF-8 before parsing; the finally
     * block closes the stream whether or not parsing succeeds.
     */
    private static JSONArray loadRegions(Context context) {
        try {
            InputStream in = context.getAssets().open("region.json");
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONArray(out.toString("UTF-8"));
            } finally {
                in.close();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read assets/region.json", e);
        }
    }

    private JSONArray cities() {
        // Depends on the province wheel's current value, so that wheel must be set before the city
        // list is read.
        return provinces.optJSONObject(provincePicker.getValue()).optJSONArray("city");
    }

    private JSONArray areas() {
        return cities().optJSONObject(cityPicker.getValue()).optJSONArray("area");
    }

    private void showCities(int index) {
        setValues(cityPicker, names(cities()), index);
    }

    private void showAreas(int index) {
        // Areas are plain strings rather than objects, so they are read with optString instead of
        // names().
        JSONArray areas = areas();
        String[] values = new String[areas.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = areas.optString(i);
        }
        setValues(areaPicker, values, index);
    }

    private static String[] names(JSONArray list) {
        String[] values = new String[list.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.optJSONObject(i).optString("name");
        }
        return values;
    }

    /**
     * Matches either an object's "name" or a plain string entry, so it serves provinces, cities
     * and areas alike. An unknown or null name gives 0, the first entry.
     */
    private static int indexOf(JSONArray list, String name) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            String value = item != null ? item.optString("name") : list.optString(i);
            if (value.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static void setValues(NumberPicker picker, String[] values, int index) {
        // The old labels are cleared before the range changes, so they are never checked against a
        // range of a different size. values needs at least one entry, since the maximum index is
        // its length minus one.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Clamps the index into 0..length-1; with 5 values, an index of 9 selects 4.
        picker.setValue(Math.max(0, Math.min(values.length - 1, index)));
    }

    private static String selected(NumberPicker picker) {
        // The wheel's minimum is 0, so its value is the index into the displayed names.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(Color.rgb(0x2E, 0x7D, 0x32));
        button.setText(text);
        return button;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's inner text field so the keyboard does not open for editing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
