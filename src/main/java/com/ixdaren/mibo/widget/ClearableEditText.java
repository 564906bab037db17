/*
 * Text field with a clear icon on the right that shows only while it is focused and not empty, and
 * a tap on the icon empties it. It serves as its own focus, touch and text listener and forwards
 * to listeners set from outside after its own handling. After every edit it reports emptiness
 * through IsEmptyListener.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixdaren.mibo.R;

public class ClearableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

    private Drawable clearIcon;
    private OnFocusChangeListener externalFocusListener;
    private OnTouchListener externalTouchListener;
    private IsEmptyListener isEmptyListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable given in the layout becomes the icon; otherwise the bundled one is
        // loaded.
        clearIcon = this.getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getContext().getApplicationContext().getResources().getDrawable(R.mipmap.et_delete);
        }

        // setCompoundDrawables draws each drawable at its own bounds, so without this the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.margin_micro));
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(this);
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        externalFocusListener = listener;
    }


    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        externalTouchListener = listener;
    }


    /**
     * Swaps only the right drawable and keeps the other three as they are.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable icon = visible ? clearIcon : null;
        Drawable[] clearIcons = getCompoundDrawables();
        setCompoundDrawables(clearIcons[0], clearIcons[1], icon, clearIcons[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));

        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // A touch counts as on the icon when x lies right of width minus right padding minus
            // icon width. All such touches are consumed, and only ACTION_UP clears the text, which
            // in turn fires afterTextChanged.
            boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            if (isInnerWidth) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    this.setText("");
                }
                return true;
            }
        }

        if (null != externalTouchListener) {
            return externalTouchListener.onTouch(v, event);
        } else {
            return false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after every edit, not only when emptiness flips, so the listener may receive the same
     * value many times in a row.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.setClearIconVisible(isFocused() && !TextUtils.isEmpty(editable));
        if (isEmptyListener != null) {
            isEmptyListener.onEmptyChanged(TextUtils.isEmpty(editable));
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This one method serves both TextWatcher and the TextView hook, and it just defers to the
        // TextView behaviour.
        super.onTextChanged(charSequence, i, i1, i2);
    }


    public interface IsEmptyListener {
        void onEmptyChanged(boolean isEmpty);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns reporting off.
     */
    public void setIsEmptyListener(IsEmptyListener listener) {
        this.isEmptyListener = listener;
    }

}
