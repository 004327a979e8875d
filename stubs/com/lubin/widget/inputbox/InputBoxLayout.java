/*
 * Stand-in for LubinWidget's InputBoxLayout (com.lubin.widget, not served here): a row of code
 * boxes with one EditText laid over them. The box count is android:maxLength (default 4); an
 * android:inputType with a password variation shows dots. Every change reports whether all boxes
 * are filled, with the text typed so far.
 */
package com.lubin.widget.inputbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputBoxLayout extends FrameLayout {
    private static final int[] ATTRS = {android.R.attr.maxLength, android.R.attr.inputType};

    private final TextView[] mBoxes;
    private final EditText mEditText;
    private final boolean mPassword;
    private OnBoxListener mListener;

    public InputBoxLayout(Context context) {
        this(context, null);
    }

    public InputBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int count = a.getInt(0, 4);
        int inputType = a.getInt(1, InputType.TYPE_CLASS_NUMBER);
        a.recycle();
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        mPassword = variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD;

        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[count];
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEditText = new EditText(context);
        mEditText.setInputType(inputType);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                for (int i = 0; i < mBoxes.length; i++) {
                    if (i < text.length()) {
                        mBoxes[i].setText(mPassword ? "●" : String.valueOf(text.charAt(i)));
                    } else {
                        mBoxes[i].setText("");
                    }
                }
                if (mListener != null) {
                    mListener.onIsOrNotComplete(text.length() == mBoxes.length, text);
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnBoxListener(OnBoxListener listener) {
        mListener = listener;
    }

    public interface OnBoxListener {
        /**
         * @param isComplete   所有格子都填满时为 true
         * @param inputMessage 已输入的内容
         */
        void onIsOrNotComplete(boolean isComplete, String inputMessage);
    }
}
