/*
 * Checks each drawing against the code passed in the intent. GestureLockView hands every finished
 * drawing to onPatternDone, which counts misses in wrongTries and sets the result before
 * finishing. The forget link and the try limit end with the same RESULT_FORGET.
 */
package cn.com.zalvotro.gesture_lock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

/**
 * Asks for the stored gesture (extra PARAM_INTENT_CODE) of the phone in PARAM_PHONE_NUMBER.
 * RESULT_OK on a match; "forgot gesture", or 5 wrong tries, ends with result code 56.
 */
public class GestureVerifyActivity extends AppCompatActivity implements GestureLockView.OnPatternListener {

    public static final int RESULT_FORGET = 56;
    static final int MAX_TRIES = 5;

    TextView tv_prompt;
    String code;
    int wrongTries;

    /**
     * drawn may be null; a null code never matches, so without PARAM_INTENT_CODE every try fails
     * until the limit is reached.
     */
    public static boolean matches(String drawn, String code) {
        return drawn != null && drawn.equals(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        code = getIntent().getStringExtra("PARAM_INTENT_CODE");
        TextView phone = (TextView) findViewById(R.id.tv_gesture_phone);
        phone.setText(getIntent().getStringExtra("PARAM_PHONE_NUMBER"));
        phone.setVisibility(View.VISIBLE);
        tv_prompt = (TextView) findViewById(R.id.tv_gesture_prompt);
        ((GestureLockView) findViewById(R.id.gesture_lock_view)).setOnPatternListener(this);
        // The phone line and the forget link of the shared activity_gesture layout are made
        // visible only here; GestureEditActivity leaves them untouched.
        View forget = findViewById(R.id.tv_forget_gesture);
        forget.setVisibility(View.VISIBLE);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_FORGET);
                finish();
            }
        });
    }

    @Override
    public void onPatternDone(String pattern) {
        if (matches(pattern, code)) {
            setResult(RESULT_OK);
            finish();
        } else if (++wrongTries >= MAX_TRIES) {
            ToastUtils.showToast(R.string.gesture_too_many);
            setResult(RESULT_FORGET);
            finish();
        } else {
            tv_prompt.setText(getString(R.string.gesture_wrong, MAX_TRIES - wrongTries));
        }
    }
}
