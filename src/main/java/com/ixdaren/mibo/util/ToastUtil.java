/*
 * Shows a toast with a custom layout centred on screen. One static Toast is kept and reused, so a
 * new message replaces the current text instead of stacking a second toast.
 */
package com.ixdaren.mibo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdaren.mibo.R;

public class ToastUtil {
    /**
     * Created on the first call with that call's context and kept for the life of the process;
     * later calls change only its text and duration.
     */
    public static Toast toast = null;

    public static void show(final Context context, final String title, final int duration) {
        // Share results come on ShareUtil's worker thread; a toast is shown from the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, title, duration);
                }
            });
            return;
        }
        if (toast != null) {
            TextView textView = (TextView) toast.getView().findViewById(R.id.custom_toast_txt);
            textView.setText(title);
            toast.setDuration(duration);
        } else {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.layout_xtoast_normal, null);
            TextView textView = (TextView) view.findViewById(R.id.custom_toast_txt);
            textView.setText(title);
            toast = new Toast(context);
            // Centred, then moved 60 pixels down on the y axis.
            toast.setGravity(Gravity.CENTER, 0, 60);
            toast.setDuration(duration);
            toast.setView(view);
        }
        toast.show();
    }

    public static void show(Context context, String title) {
        // Short form that uses Toast.LENGTH_SHORT.
        show(context, title, Toast.LENGTH_SHORT);
    }
}
