/*
 * Draws a label taken from layout attributes, centered beneath an optional image. The text comes
 * from the view's styled attribute, and the image choices come from an array resource loaded once
 * in the constructor. showRandomImage puts one of those images over the text, clearImage removes
 * it, and recycle also drops the id list.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixdaren.mibo.R;

import java.util.Random;

/**
 * 绘制池子名称文字，默认不显示图片；
 * 可随机显示一张下注图片
 */
public class BetonImageView extends ImageView {

    private String text;
    private TextPaint textPaint = null;

    /**
     * 图片Ids
     */
    private int[] imageIds;

    public BetonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /**
         * 初始化属性
         */
        text = "";

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BetonImageView);
        try {
            // Index 0 is the first attribute of the BetonImageView styleable. A missing attribute
            // gives null, which onDraw treats as no text.
            text = array.getString(0);
        } finally {
            array.recycle();
        }

        /**
         * 图片资源数组
         */
        imageIds = loadImageIds(context, R.array.BetonImgIds);


        textPaint = new TextPaint();
        textPaint.setTextSize(getContext().getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.BetonImageView_PoolName_Size));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_33FFFFFF));
        /**
         * 默认不显示图片
         */
        setImageDrawable(null);
    }

    private int[] loadImageIds(Context context, int ArrayResourceId) {
        TypedArray resources = context.getApplicationContext()
                .getResources().obtainTypedArray(ArrayResourceId);

        final int n = resources.length();
        final int[] ids = new int[n];

        for (int i = 0; i < n; i++) {
            // Entries that are not resources become 0.
            ids[i] = resources.getResourceId(i, 0);
        }

        // The typed array is recycled once the ids have been copied into a plain int array.
        resources.recycle();

        return ids;
    }

    /**
     * 控制文字显示
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            // x centers the measured text width. y starts from the vertical center and subtracts a
            // quarter of ascent plus descent, which is negative for normal fonts, so the baseline
            // drops slightly below the middle.
            int x = (int) (canvas.getWidth() / 2 - textPaint.measureText(text) / 2f);
            int y = (int) (canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 4f);
            canvas.drawText(text, x, y, textPaint);
        }
        // The text is drawn before super, so any image is painted over it.
        super.onDraw(canvas);
    }

    /**
     * 清除显示的图片
     */
    public void clearImage() {
        setImageDrawable(null);
    }

    /**
     * 随机显示图片
     */
    public void showRandomImage() {
        Random random = new Random();
        // nextInt(9) yields 0 to 8, and the modulo and addition leave that unchanged, so only the
        // first nine ids can be chosen and the array needs at least nine entries.
        int r = (random.nextInt(9) % 10 + 0);
        setImageResource(imageIds[r]);
    }

    /**
     * 清除图片并释放图片Ids
     */
    public void recycle() {
        clearImage();
        // showRandomImage cannot be used after this, since the id list is gone.
        imageIds = null;
    }
}
