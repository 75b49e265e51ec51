/*
 * Shows a minus button, a numeric field and a plus button that keep an integer amount between 1
 * and a storage limit. The buttons and setGoods_storage never assign amount; they only write text
 * into the field. afterTextChanged parses that text and rewrites the field when the value is out
 * of range. Only an in-range value is stored in amount and passed to the listener, so typed and
 * clicked changes reach the listener by the same path.
 */
package lmx.jiahexueyuan.com;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A "− amount +" row; the amount stays between 1 and the goods storage.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private int amount = 1;
    /**
     * Starts at Integer.MAX_VALUE, so the plus button has no practical cap until setGoods_storage
     * is called.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        btnDecrease.setOnClickListener(this);
        addView(btnDecrease, new LayoutParams((int) (44 * density), LayoutParams.WRAP_CONTENT));

        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setSingleLine(true);
        // The initial text is set before the watcher is attached on the next line, so building the
        // view never runs afterTextChanged.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
        addView(etAmount, new LayoutParams((int) (60 * density), LayoutParams.WRAP_CONTENT));

        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        btnIncrease.setOnClickListener(this);
        addView(btnIncrease, new LayoutParams((int) (44 * density), LayoutParams.WRAP_CONTENT));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        // Values below 1 become 1 so the range 1..limit is never empty; e.g. 0 or -3 gives 1. If
        // the current amount is above the new limit, rewriting the field makes afterTextChanged
        // lower amount to the limit and notify the listener.
        this.goods_storage = Math.max(1, goods_storage);
        if (amount > this.goods_storage) {
            etAmount.setText(String.valueOf(this.goods_storage));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                // Writing the text instead of amount lets afterTextChanged store the value and
                // notify. At 1 a minus click changes nothing, and at the limit a plus click
                // changes nothing.
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                etAmount.setText(String.valueOf(amount + 1));
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is ignored so the user can clear it while typing; amount keeps its last
        // accepted value.
        if (s.toString().isEmpty()) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // A run of digits too large for an int fails to parse and is taken as the storage
            // limit.
            value = goods_storage;
        }
        if (value > goods_storage || value < 1) {
            // The rewrite re-enters afterTextChanged with an in-range value, which is then stored
            // and reported. For example, typing 0 becomes 1, and typing 9 with a limit of 5
            // becomes 5. Moving the cursor to the end lets typing continue after the replaced
            // text.
            etAmount.setText(String.valueOf(value < 1 ? 1 : goods_storage));
            etAmount.setSelection(etAmount.length());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Receives this view and the newly accepted amount.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
