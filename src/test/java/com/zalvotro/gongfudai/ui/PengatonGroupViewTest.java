package com.zalvotro.gongfudai.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppTest;
import com.zalvotro.gongfudai.widget.PengatonCenterCircleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reputation display: the count in its ring at the centre of the icon rings. */
public class PengatonGroupViewTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static View sized(View view, int width, int height) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    @Test
    public void theCentreChildAndThePlaceholderKeepTheirSizes() {
        PengatonGroupView group = new PengatonGroupView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemsPerRing, "6").addAttribute(R.attr.ringCount, "1").build());
        View centre = sized(new View(context), 100, 100);
        group.addView(centre);
        for (int i = 0; i < 6; i++) group.addView(sized(new ImageView(context), 200, 200));
        View placeholder = sized(new LinearLayout(context), 60, 40);
        group.addView(placeholder);
        group.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 400, 400);

        assertEquals(150, centre.getLeft());
        assertEquals(150, centre.getTop());
        assertEquals(250, centre.getRight());
        assertEquals(250, centre.getBottom());
        assertEquals(60, placeholder.getWidth());
        assertEquals(40, placeholder.getHeight());
    }

    @Test
    public void theCountViewHoldsItsNumberAndLabelInsideItsRing() {
        PengatonCenterCircleView count = new PengatonCenterCircleView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.defaultText, "0").addAttribute(R.attr.label, "绿豆")
                .addAttribute(R.attr.numberTextSize, "40px").addAttribute(R.attr.labelTextSize, "14px")
                .addAttribute(R.attr.strokeWidth, "5px").build());
        count.setShowNumber(1234);
        count.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Paint number = new Paint();
        number.setTextSize(40);
        Rect digits = new Rect();
        number.getTextBounds("1234", 0, 4, digits);
        int radius = count.getMeasuredHeight() / 2 - 5 * 2;
        assertTrue("radius " + radius, radius * 2 >= number.measureText("1234") && radius >= digits.height());
        assertEquals(count.getMeasuredHeight(), count.getMeasuredWidth());
    }
}
