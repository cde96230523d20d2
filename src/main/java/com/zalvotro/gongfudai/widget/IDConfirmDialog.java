/*
 * Shows a name and an ID number in a dialog 90% of the screen width, and reports whether OK or
 * Cancel was pressed through a callback. The constructor inflates and binds the layout, then fills
 * in the text. The listener may be set after construction because each click reads clickListener
 * at that moment. With no listener, clicks do nothing, and the dialog never dismisses itself.
 */
package com.zalvotro.gongfudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanex.gongfudai.R;

public class IDConfirmDialog extends Dialog {

    @BindView(R.id.tv_id_name)
    TextView tv_id_name;
    @BindView(R.id.tv_id_number)
    TextView tv_id_number;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    OnIDCardDialogClick clickListener;


    public IDConfirmDialog(Context context, String IDname, String IDNumber) {
        super(context, R.style.loading_dialog);
        // initView must run first, since setIdInfo writes to the TextViews that ButterKnife.bind
        // assigns.
        initView(context);
        setIdInfo(IDname, IDNumber);
    }

    public void setIdInfo(String name, String idNumber) {
        tv_id_name.setText(name);
        tv_id_number.setText(idNumber);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_id_info_dialog, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);
        float screenW = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide gives a window 972 px wide, with height following the
        // content.
        getWindow().setLayout((int) (screenW * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // OK passes true and Cancel passes false, along with the dialog so the
                    // listener can dismiss it.
                    clickListener.onResult(IDConfirmDialog.this, true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onResult(IDConfirmDialog.this, false);
                }
            }
        });
    }


    /**
     * Returns this so the call can be chained, e.g. new IDConfirmDialog(ctx, name,
     * number).setClickListener(l).show().
     */
    public IDConfirmDialog setClickListener(OnIDCardDialogClick clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    public interface OnIDCardDialogClick {
        void onResult(Dialog dialog, boolean result);
    }

}
