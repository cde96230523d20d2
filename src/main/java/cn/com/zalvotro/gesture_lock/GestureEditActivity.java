/*
 * Runs the set-gesture flow. GestureLockView hands each finished drawing to onPatternDone, which
 * keeps the first valid one in firstPattern. The next valid drawing is compared with it through
 * GestureVerifyActivity.matches, and a match sets the result and closes the screen.
 */
package cn.com.zalvotro.gesture_lock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsanex.gongfudai.R;

/**
 * Sets a gesture: the pattern is drawn twice, must join at least 4 dots and match. Returns
 * RESULT_OK with the pattern digits in extra "gesture_locke_code".
 */
public class GestureEditActivity extends AppCompatActivity implements GestureLockView.OnPatternListener {

    TextView tv_prompt;
    /** The first drawing, waiting for its confirmation; null before it. */
    String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        tv_prompt = (TextView) findViewById(R.id.tv_gesture_prompt);
        ((GestureLockView) findViewById(R.id.gesture_lock_view)).setOnPatternListener(this);
    }

    @Override
    public void onPatternDone(String pattern) {
        // A drawing under 4 dots leaves firstPattern as it was, so after a short confirmation the
        // next valid drawing is still compared with the first one.
        if (pattern.length() < 4) {
            tv_prompt.setText(R.string.gesture_too_short);
        } else if (firstPattern == null) {
            firstPattern = pattern;
            tv_prompt.setText(R.string.gesture_draw_again);
        } else if (GestureVerifyActivity.matches(pattern, firstPattern)) {
            setResult(RESULT_OK, new Intent().putExtra("gesture_locke_code", pattern));
            finish();
        } else {
            // A mismatch starts over: the next valid drawing becomes the new first one.
            firstPattern = null;
            tv_prompt.setText(R.string.gesture_not_same);
        }
    }
}
