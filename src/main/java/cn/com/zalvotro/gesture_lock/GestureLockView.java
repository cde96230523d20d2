/*
 * Turns a single touch gesture into a string of dot digits. onTouchEvent adds each newly touched
 * dot to pattern and invalidates, onDraw renders dots and lines from that same buffer, and on lift
 * the finished string goes to the listener given to setOnPatternListener. Nothing is reported
 * while no listener is set.
 */
package cn.com.zalvotro.gesture_lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square 3x3 grid of dots, numbered 0-8 row by row; dot i sits at the centre of cell
 * (i % 3, i / 3), each cell a third of the view. Dragging over dots joins them; lifting the finger
 * reports the joined dots as digits (e.g. "0124") and clears the grid.
 */
public class GestureLockView extends View {

    public interface OnPatternListener {
        void onPatternDone(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the dot digits '0'-'8' in the order they were joined, each at most once; onTouchEvent
     * and onDraw both use it.
     */
    private final StringBuilder pattern = new StringBuilder();
    /**
     * Holds the position of the latest touch event; onDraw draws the last line segment to it.
     */
    private float touchX, touchY;
    private OnPatternListener listener;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.parseColor("#C85A12"));
        linePaint.setColor(Color.parseColor("#C85A12"));
        linePaint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // With height UNSPECIFIED the view is width by width; otherwise the smaller side wins,
        // e.g. width 1080 and height 900 give 900 x 900.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    /**
     * For a 900 px view, dot 5 is in column 5 % 3 = 2, so x = 2.5 * 900 / 3 = 750; its row is 5 /
     * 3 = 1, so y = 450.
     */
    private float centerX(int dot) {
        return (dot % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int dot) {
        return (dot / 3 + 0.5f) * getHeight() / 3;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press starts an empty pattern and falls through, so a press that lands on
                // a dot already joins it.
                pattern.setLength(0);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // The hit radius is a ninth of the side, 100 px in a 900 px view. That is under
                // half the 300 px dot spacing, so one touch point is never within reach of two
                // dots.
                float hit = Math.min(getWidth(), getHeight()) / 9f;
                for (int i = 0; i < 9; i++) {
                    char c = (char) ('0' + i);
                    if (pattern.indexOf(String.valueOf(c)) < 0
                            && Math.hypot(touchX - centerX(i), touchY - centerY(i)) < hit) {
                        pattern.append(c);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The string is taken before the buffer is cleared, so the grid resets whatever
                // the listener does; a lift with no dot joined reports nothing.
                String done = pattern.toString();
                pattern.setLength(0);
                if (listener != null && done.length() > 0) {
                    listener.onPatternDone(done);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pattern.setLength(0);
                break;
        }
        invalidate();
        // Returning true keeps the view receiving the move and up events of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot radius is a 24th of the side, 37.5 px in a 900 px view, and 1.5 times that for
        // joined dots.
        float radius = Math.min(getWidth(), getHeight()) / 24f;
        for (int i = 0; i < 9; i++) {
            boolean on = pattern.indexOf(String.valueOf((char) ('0' + i))) >= 0;
            canvas.drawCircle(centerX(i), centerY(i), on ? radius * 1.5f : radius, dotPaint);
        }
        for (int i = 0; i < pattern.length(); i++) {
            int dot = pattern.charAt(i) - '0';
            // Each joined dot is linked to the next one and the last one to the finger; after a
            // lift the pattern is empty, so no lines are drawn.
            float toX = i + 1 < pattern.length() ? centerX(pattern.charAt(i + 1) - '0') : touchX;
            float toY = i + 1 < pattern.length() ? centerY(pattern.charAt(i + 1) - '0') : touchY;
            canvas.drawLine(centerX(dot), centerY(dot), toX, toY, linePaint);
        }
    }
}
