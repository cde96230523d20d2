/*
 * Custom view that draws a number centred above a label inside a ring, sized as a square just
 * large enough for the text. Attributes from the PengatonCV styleable set the text, sizes and
 * colours, and defaultText is parsed into showNumber when it is a whole number. setShowNumber
 * starts a 1.5 s count from 0 up to the new value; each step stores animValue and requests a
 * redraw, so onDraw shows the running count. While showNumber is 0, the default text is drawn
 * instead. measureContent computes the text bounds, which onMeasure uses for sizing and onDraw
 * uses for positioning.
 */
package com.zalvotro.gongfudai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;
import com.galsanex.gongfudai.R;

public class PengatonCenterCircleView extends View {
    private int ringColor;
    private int strokeWidth;
    /**
     * number center
     */
    private String defaultText;
    private int numberTextSize;
    private int labelTextSize;
    private String label;
    private int labelColor;
    private int numberColor;
    /**
     * real show number
     */
    private int showNumber;

    private Paint paint;
    private Rect labelBounds;
    private Rect numberBounds;
    int measuredSize;

    int animValue;
    private ValueAnimator smoothAnimator;

    public PengatonCenterCircleView(Context context) {
        this(context, null);
    }

    public PengatonCenterCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PengatonCenterCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the attributes actually set in XML or a style are visited. Any attribute left unset
        // keeps its field default of 0 or null rather than the fallback values passed below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PengatonCV, defStyleAttr, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.PengatonCV_defaultText) {
                defaultText = a.getString(attr);
            } else if (attr == R.styleable.PengatonCV_numberTextSize) {
                // The fallback is 16 sp converted to pixels with the display's scaled density.
                numberTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.PengatonCV_labelTextSize) {
                labelTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.PengatonCV_ringColor) {
                ringColor = a.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.PengatonCV_numberColor) {
                numberColor = a.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.PengatonCV_label) {
                label = a.getString(attr);
            } else if (attr == R.styleable.PengatonCV_strokeWidth) {
                strokeWidth = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.PengatonCV_labelColor) {
                labelColor = a.getColor(attr, Color.BLACK);
            }
        }
        // recycle hands the TypedArray back, so it must come after every read above.
        a.recycle();
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberBounds = new Rect();
        labelBounds = new Rect();
        try {
            // A defaultText that is not a whole number throws here and leaves showNumber at 0, so
            // onDraw keeps drawing the text itself.
            showNumber = Integer.valueOf(defaultText);
        } catch (Exception e) {
        }
    }

    /**
     * start anim
     */
    private void startAnimation() {
        // Counts animValue from 0 to showNumber linearly over 1500 ms. Each call stops the
        // earlier animator and starts a new one from 0.
        if (smoothAnimator != null) smoothAnimator.cancel();
        smoothAnimator = ValueAnimator.ofInt(0, showNumber);
        smoothAnimator.setDuration(1500);
        smoothAnimator.setInterpolator(new LinearInterpolator());
        smoothAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // postInvalidate requests a redraw from whichever thread runs the listener, so
                // onDraw picks up the new animValue.
                animValue = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        smoothAnimator.start();
    }


    /**
     * Setting 0 still starts an animation, but onDraw then shows defaultText rather than the
     * count.
     */
    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
        startAnimation();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        measureContent();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(numberTextSize);
        paint.setColor(numberColor);
        // The baseline sits at the vertical centre, and x centres the text bounds. For example, a
        // width of 300 and bounds 60 wide give x = 120.
        if (showNumber == 0) {
            canvas.drawText(defaultText, (getMeasuredWidth() - numberBounds.width()) / 2, getMeasuredHeight() / 2, paint);
        } else {
            canvas.drawText(String.valueOf(animValue), (getMeasuredWidth() - numberBounds.width()) / 2, getMeasuredHeight() / 2, paint);
        }
        paint.setTextSize(labelTextSize);
        paint.setColor(labelColor);
        // The label's baseline is one number-height below the centre, so the label sits under the
        // number.
        canvas.drawText(label, (getMeasuredWidth() - labelBounds.width()) / 2, getMeasuredHeight() / 2 + numberBounds.height(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ringColor);
        // The radius is half the height minus two stroke widths. For example, a height of 300 and
        // a stroke of 5 give a radius of 140.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredHeight() / 2 - strokeWidth * 2, paint);
    }


    private void measureContent() {
        paint.setTextSize(numberTextSize);
        // The bounds of the text drawn now: defaultText while showNumber is 0, else the count.
        String number = showNumber == 0 ? defaultText : String.valueOf(animValue);
        paint.getTextBounds(number, 0, number.length(), numberBounds);
        // The size takes the number the count ends on, so it holds still while counting.
        int numberWidth = (int) paint.measureText(showNumber == 0 ? defaultText : String.valueOf(showNumber));
        paint.setTextSize(labelTextSize);
        paint.getTextBounds(label, 0, label.length(), labelBounds);
        // A square that holds the number above the label inside the ring: the diagonal of the
        // text (the wider line by twice the number's height), the ring's inset of two stroke
        // widths on each side, and the padding.
        int textDiagonal = (int) Math.hypot(Math.max(numberWidth, labelBounds.width()), numberBounds.height() * 2);
        // For example, a widest line of 100 and a number height of 40 give hypot(100, 80) = 128. A
        // stroke of 5 adds 20, so with no padding each side is 148.
        int w = getPaddingLeft()
                + getPaddingRight()
                + textDiagonal + strokeWidth * 4;
        int h = getPaddingTop()
                + getPaddingBottom()
                + textDiagonal + strokeWidth * 4;
        // w and h share the text and ring terms and differ only in padding, so the larger padding
        // sum sets the square's side.
        measuredSize = Math.max(w, h);
        setMeasuredDimension(measuredSize, measuredSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width and height specs are not consulted; the size always comes from the
        // content.
        measureContent();
    }


}
