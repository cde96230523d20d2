/*
 * Builds a code-entry dialog from an inflated layout. The constructor finds the title, message,
 * tips and code views, sizes the window, and wires the OK button to check the input before calling
 * the listener that setClickListener stored. The dialog never dismisses itself; the listener
 * receives the dialog and decides.
 */
package com.zalvotro.gongfudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.zalvotro.gongfudai.R;

/**
 * Asks for the code the server is waiting for; OK reports the entered code to the listener, which
 * decides whether to dismiss.
 */
public class VerifyDialog extends Dialog {

    TextView titleView;
    TextView messageView;
    TextView tipsView;
    EditText codeView;
    OnVerifyOkClick clickListener;

    public VerifyDialog(Context context, String title, String message, String tips) {
        super(context, R.style.loading_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_verify, null);
        titleView = (TextView) dialogView.findViewById(R.id.tv_verify_title);
        messageView = (TextView) dialogView.findViewById(R.id.tv_verify_message);
        tipsView = (TextView) dialogView.findViewById(R.id.tv_verify_tips);
        codeView = (EditText) dialogView.findViewById(R.id.et_verify_code);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btnOk);
        setContentView(dialogView);
        float screenW = context.getResources().getDisplayMetrics().widthPixels;
        // The width is 90% of the screen width in pixels, truncated, so a 1080-pixel-wide screen
        // gives a 972-pixel dialog; the height follows the content.
        getWindow().setLayout((int) (screenW * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        // A blank title falls back to the verify title, as the sibling dialogs do.
        titleView.setText(StringUtils.isBlank(title) ? context.getString(R.string.verify_code_title) : title);
        messageView.setText(message);
        tipsView.setText(tips);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a code of only spaces counts as blank.
                String code = codeView.getText().toString().trim();
                if (StringUtils.isBlank(code)) {
                    // Blank input shows a hint toast and leaves the dialog open without calling
                    // the listener.
                    ToastUtils.showToast(R.string.verify_code_hint);
                    return;
                }
                // Without a listener, pressing OK does nothing visible.
                if (clickListener != null) {
                    clickListener.onVerifyOk(VerifyDialog.this, code);
                }
            }
        });
    }

    /**
     * Returns this, so construction and the listener can be chained before show.
     */
    public VerifyDialog setClickListener(OnVerifyOkClick clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface OnVerifyOkClick {
        void onVerifyOk(Dialog dialog, String code);
    }
}
