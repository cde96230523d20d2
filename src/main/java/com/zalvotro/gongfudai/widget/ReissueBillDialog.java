/*
 * Dialog that lists items under a title and a message, with one confirm button, 90% of the screen
 * width, and reports the press through OnBtnDialogClick. The constructor runs initView, which
 * finds the views and wires the button, before setData writes to them. Each setData call builds a
 * new ReissueBillAdapter over the given list and sets it on the ListView, replacing the earlier
 * one. When the title or button text is blank, the connect_phone_server or reconnect string is
 * shown instead.
 */
package com.zalvotro.gongfudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvotro.gongfudai.adapter.ReissueBillAdapter;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudai.R;

import java.util.List;

public class ReissueBillDialog extends Dialog {

    TextView titleView;
    TextView messageView;
    ListView listView;
    ReissueBillAdapter adapter;
    Button confirmButton;
    OnBtnDialogClick clickListener;

    public ReissueBillDialog(Context context, String title, String message, String btnContent, List items) {
        super(context, R.style.loading_dialog);
        initView(context);
        setData(title, message, btnContent, items);
    }

    public void setData(String title, String message, String btnContent, List items) {
        titleView.setText(StringUtils.isBlank(title) ? getContext().getString(R.string.connect_phone_server) : title);
        messageView.setText(message);
        confirmButton.setText(StringUtils.isBlank(btnContent) ? getContext().getString(R.string.reconnect) : btnContent);
        // The adapter gets the dialog's context and the raw, untyped list exactly as passed in.
        adapter = new ReissueBillAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_reissue_bill, null);
        titleView = (TextView) dialogView.findViewById(R.id.tv_reissue_title);
        messageView = (TextView) dialogView.findViewById(R.id.tv_reissue_message);
        listView = (ListView) dialogView.findViewById(R.id.list_view);
        confirmButton = (Button) dialogView.findViewById(R.id.btnOk);
        setContentView(dialogView);
        float screenW = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives a 972 px window, with height following the
        // content.
        getWindow().setLayout((int) (screenW * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener receives the dialog so it can dismiss it; the dialog stays open
                    // otherwise.
                    clickListener.onClick(ReissueBillDialog.this);
                }
            }
        });
    }


    /**
     * Returns this for chaining. Presses made before a listener is set are ignored.
     */
    public ReissueBillDialog setClickListener(OnBtnDialogClick clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * This interface is a distinct type from OperatorAlertDialog's interface of the same shape, so
     * a listener written for one cannot be passed to the other.
     */
    public interface OnBtnDialogClick {
        void onClick(Dialog dialog);
    }

}
