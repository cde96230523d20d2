/*
 * Alert dialog with a title, a message and one confirm button, 90% of the screen width, that
 * reports the press through OnBtnDialogClick. The constructor runs initView, which finds the views
 * by id, before setContent writes to them. When the title or button text is blank, a string
 * resource is shown instead, while the message appears as given. Nothing here dismisses the
 * dialog; the listener receives it so it can.
 */
package com.zalvotro.gongfudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudai.R;

public class OperatorAlertDialog extends Dialog {

    TextView titleView;
    TextView messageView;
    Button confirmButton;
    OnBtnDialogClick clickListener;

    public OperatorAlertDialog(Context context, String title,String memo,String btnContent) {
        super(context, R.style.loading_dialog);
        initView(context);
        setContent(title,memo,btnContent);
    }

    public void setContent(String title,String memo,String btnContent) {
        // When StringUtils.isBlank reports the title blank, the connect_phone_server string is
        // used. When the button text is blank, the login string is used.
        titleView.setText(StringUtils.isBlank(title)?getContext().getString(R.string.connect_phone_server):title);
        messageView.setText(memo);
        confirmButton.setText(StringUtils.isBlank(btnContent)?getContext().getString(R.string.login):btnContent);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_operator_alert, null);
        titleView = (TextView) dialogView.findViewById(R.id.tv_operator_title);
        messageView = (TextView) dialogView.findViewById(R.id.tv_operator_message);
        confirmButton = (Button) dialogView.findViewById(R.id.btnOk);
        setContentView(dialogView);
        float screenW = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 720 px wide screen gives a 648 px window.
        getWindow().setLayout((int) (screenW * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(OperatorAlertDialog.this);
                }
            }
        });
    }


    /**
     * Returns this for chaining. Clicks made before a listener is set are ignored.
     */
    public OperatorAlertDialog setClickListener(OnBtnDialogClick clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnBtnDialogClick {
        void onClick(Dialog dialog);
    }

}
