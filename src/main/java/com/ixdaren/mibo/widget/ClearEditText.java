/*
 * Text field that shows a delete icon at its right edge while it holds text, and a tap on that
 * icon empties it. It acts as its own touch, focus and text listener, and keeps listeners set from
 * outside so it can call them after its own handling.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixdaren.mibo.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Kept current by onTextChanged, and onTouch reads it to decide whether the right edge counts
	 * as a clear zone.
	 */
	private boolean hasText = false;
	private Drawable clearIcon;
	private OnFocusChangeListener externalFocusListener;
	private OnTouchListener externalTouchListener;

	public ClearEditText(Context context) {
		super(context);
		init(context);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		clearIcon = getContext().getApplicationContext().getResources().getDrawable(R.mipmap.btn_delete);
		setClearIconVisible(hasText);
		// Calling super here installs this object, because the overridden setters below only
		// record outside listeners.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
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

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(this.getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}

		if (externalFocusListener != null) {
			externalFocusListener.onFocusChange(v, hasFocus);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		// The clear zone is everything to the right of width minus right padding minus icon width,
		// e.g. 600 - 20 - 40 gives x > 540. Touches there are consumed whole, and only ACTION_UP
		// clears the text.
		if (hasText && getCompoundDrawables()[2] != null && (x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				setError(null);
				this.setText("");
			}
		} else {
			if (null != externalTouchListener) {
				return externalTouchListener.onTouch(v, event);
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			hasText = true;
		} else {
			hasText = false;
		}

		setClearIconVisible(hasText);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Passing a resource id loads the icon at its intrinsic size, and 0 removes it. Either way,
	 * any left, top or bottom drawables are dropped.
	 */
	private void setClearIconVisible(boolean visible) {
		setCompoundDrawablesWithIntrinsicBounds(0, 0, visible ? R.mipmap.btn_delete : 0, 0);
	}
}
