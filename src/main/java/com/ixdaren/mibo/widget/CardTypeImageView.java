/*
 * Shows a win or lose card-type image picked by a 1-based type from BrandCalcula, using image IDs
 * loaded once from two array resources and starting on the first lose image.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.util.Logger;

/**
 * 牌型类
 *
 */
public class CardTypeImageView extends ImageView {

	private int[] winImageIds;
	private int[] loseImageIds;

	public CardTypeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		winImageIds = loadResourceIds(context, R.array.CardTypeWinArrays);
		loseImageIds = loadResourceIds(context, R.array.CardTypeLoseArrays);
		setImageResource(loseImageIds[0]);
	}

	/**
	 * Copies each entry's resource ID, 0 where an entry is not a resource, then recycles the
	 * TypedArray as Android requires.
	 */
	private int[] loadResourceIds(Context context, int type) {
		TypedArray ta = context.getApplicationContext().getResources().obtainTypedArray(type);
		int length = ta.length();
		int[] temp = new int[length];
	    for(int i = 0; i < length; i++){
	        temp[i]= ta.getResourceId(i, 0);
	    }
	    ta.recycle();
	    return temp;
	}

	public void showCardType(boolean isWin, BrandCalcula calcula) {
		setVisibility(View.VISIBLE);
		Logger.log("calcula.getType():" + calcula.getType());
		// Type 1 maps to index 0; type 0 or a type above the array length throws, and so does any
		// call after clearCard, once the arrays are null.
		setImageResource(isWin ? winImageIds[calcula.getType() -1 ]
		                       : loseImageIds[calcula.getType() -1 ]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves touches unconsumed, so they pass to views behind this one.
		return false;
	}

	public void hideCard() {
		setVisibility(View.INVISIBLE);
	}

	public void clearCard() {
		setImageDrawable(null);
		winImageIds = null;
		loseImageIds = null;
	}
}
