/*
 * A numeric EditText capped at four characters that watches its own text and passes the text to
 * the listener whenever it reaches full length.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry for the 4-digit code a device speaks; hands the code on once all digits are typed.
 */
public class PasswordView extends EditText implements TextWatcher {
    private static final int LENGTH = 4;
    private OnFinishInputListener onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input past four digits, so afterTextChanged never sees more than
        // four.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(this);
    }

    public void setOnFinishInput(OnFinishInputListener onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public void clearTextView() {
        setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change. A listener set after the code was typed misses it, and an
        // edit that still leaves four digits, such as replacing one, reports again; clearTextView
        // empties the field for a new code.
        if (s.length() == LENGTH && onFinishInput != null) {
            onFinishInput.onFinishInput(s.toString());
        }
    }
}
