/*
 * A compound RelativeLayout that inflates one diamond row with three text fields and a buy area,
 * then fills the texts either from XML attributes when it is built or later through the three
 * setters. Every constructor passes through the three-argument one, which inflates the child
 * layout before it reads attributes, so the text views already exist when their text is set.
 */
package com.ixdaren.mibo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdaren.mibo.R;

public class MyDiamondItemView extends RelativeLayout {

    TextView topUpNumView;
    TextView donateNumView;
    TextView moneyView;
    public RelativeLayout buyLayout;

    String topUpNum, donateNum, money;

    public MyDiamondItemView(Context context) {
        this(context, null);
    }

    public MyDiamondItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDiamondItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

        if (attrs != null) {
            // Indexes 0, 1 and 2 are read by position, so they must stay in the order the
            // MyDiamondItemView styleable declares them. A missing attribute yields null, which
            // setText shows as empty text.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDiamondItemView, defStyleAttr, 0);
            topUpNum = typedArray.getString(0);
            donateNum = typedArray.getString(1);
            money = typedArray.getString(2);
            typedArray.recycle();

            topUpNumView.setText(topUpNum);
            donateNumView.setText(donateNum);
            moneyView.setText(money);


        }

    }

    /**
     * Inflating with this view as root attaches the row to it, so the findViewById lookups below
     * search the freshly inflated children.
     */
    public void initViews(Context context) {
        View.inflate(context, R.layout.view_my_diamond_item, this);

        topUpNumView = (TextView) findViewById(R.id.tv_top_up_num);
        donateNumView = (TextView) findViewById(R.id.tv_donate_num);
        moneyView = (TextView) findViewById(R.id.tv_money);
        buyLayout = (RelativeLayout) findViewById(R.id.rl_buy);
    }


    /**
     * The setters overwrite whatever the XML attributes supplied. They rely on initViews having
     * run, which every constructor does.
     */
    public void setTvTopUpNum(String num) {
        topUpNumView.setText(num);

    }

    public void setTvDonateNum(String num) {
        donateNumView.setText(num);

    }

    public void setTvMoney(String num) {
        moneyView.setText(num);
    }


}
