/*
 * Lays out its children as a circular badge: child 0 is centered, the following ImageViews draw
 * icons radiating from the center with the angle taken from their slot in a ring, and a
 * LinearLayout child is placed on the rim at its slot angle. The constructor reads level,
 * itemsPerRing and ringCount from XML and picks the level's icon set. onLayout assigns the
 * outer-ring icons, starts their bounce-in and sets each icon's matrix. setLevelAndNumber later
 * swaps the icon set and updates the center view without recomputing geometry.
 */
package com.zalvotro.gongfudai.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvotro.gongfudai.widget.PengatonCenterCircleView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.galsanex.gongfudai.R;

public class PengatonGroupView extends ViewGroup {
    // 循环圈的图片数量
    private int itemsPerRing = 0;
    // 环形层次数
    private int ringCount = 0;

    /**
     * 等级，决定外圈图标资源
     */
    private int level = 0;
    // 两个VIew大小比例
    private final float childScale = 0.4f;

    /**
     * Drawable ids for outer-ring icons, filled by setLevelRes: first to fourth serve slots 1 to 4
     * of a ring, and the default serves slot 0 and any slot past 4.
     */
    private int firstIconRes;
    private int secondIconRes;
    private int thirdIconRes;
    private int fourthIconRes;
    private int defaultIconRes;

    public PengatonGroupView(Context context) {
        this(context, null);
    }

    public PengatonGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * An attribute missing from XML leaves its field at 0; level 0, like any value other than 2 or
     * 3, selects the level-1 icons. itemsPerRing is used as a divisor during layout, so it must be
     * positive.
     */
    public PengatonGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context
                .getTheme().obtainStyledAttributes(attrs, R.styleable.PengatonGV, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.PengatonGV_level:
                    level = a.getInt(attr, 1);
                    break;
                case R.styleable.PengatonGV_itemsPerRing:
                    itemsPerRing = a.getInt(attr, 0);
                    break;
                case R.styleable.PengatonGV_ringCount:
                    ringCount = a.getInt(attr, 0);
                    break;
            }
        }
        a.recycle();
        setLevelRes(level);
    }

    /**
     * Only stores ids, so icons already on screen change only when refreshIcons or a changed
     * layout applies them.
     */
    private void setLevelRes(int level) {
        if (level == 3) {
            defaultIconRes = R.mipmap.pengaton_l3_default;
            firstIconRes = R.mipmap.pengaton_l3_first;
            secondIconRes = R.mipmap.pengaton_l3_second;
            thirdIconRes = R.mipmap.pengaton_l3_third;
            fourthIconRes = R.mipmap.pengaton_l3_fourth;
        } else if (level == 2) {
            defaultIconRes = R.mipmap.pengaton_l2_default;
            firstIconRes = R.mipmap.pengaton_l2_first;
            secondIconRes = R.mipmap.pengaton_l2_second;
            thirdIconRes = R.mipmap.pengaton_l2_third;
            fourthIconRes = R.mipmap.pengaton_l2_fourth;
        } else {
            defaultIconRes = R.mipmap.pengaton_l1_default;
            firstIconRes = R.mipmap.pengaton_l1_first;
            secondIconRes = R.mipmap.pengaton_l1_second;
            thirdIconRes = R.mipmap.pengaton_l1_third;
            fourthIconRes = R.mipmap.pengaton_l1_fourth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //得到测量模式和宽高
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);//测量所有子View
        // Icon size comes from child 1 scaled by childScale, and the placeholder is the child just
        // after ringCount full rings, so at least ringCount * itemsPerRing + 2 children are
        // required.
        int childWidth = (int) (getChildAt(1).getMeasuredHeight() * childScale);
        int placeHolderSize = Math.max(getChildAt(
                        ringCount * itemsPerRing + 1).getMeasuredHeight(),
                getChildAt(ringCount * itemsPerRing + 1).getMeasuredWidth()
        );
        //根据子View的测量结果返回最大值
        int size = (placeHolderSize + childWidth) * 2;
        // The computed size applies whenever the mode is not EXACTLY, even under AT_MOST; a
        // placeholder of 60 and a child 1 height of 100 give (60 + 40) * 2 = 200.
        int width = wSpecMode == MeasureSpec.EXACTLY ? wSpecSize : size;
        int height = hSpecMode == MeasureSpec.EXACTLY ? hSpecSize : size;
        setMeasuredDimension(width, height);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs only when the bounds change, so icon assignment and the animation are not repeated
        // on every layout pass.
        if (changed) {
            layoutCenterChild();
            // 组件环绕圆点的旋转半径
            float rotateRadius = getMeasuredWidth() / 2;
            // 圆点真实中心,相对自身container
            float centerX = getMeasuredWidth() / 2;
            float centerY = getMeasuredHeight() / 2;
            // 画圈
            int childNumber = getChildCount();

            // i counts from child 1, so i % itemsPerRing is the slot within a ring and i >=
            // itemsPerRing marks the outer rings; first-ring ImageViews keep whatever image they
            // already have.
            for (int i = 0; i < childNumber - 1; i++) {
                // 圆圈内的图标
                if (getChildAt(i + 1) instanceof ImageView) {
                    ImageView childView = (ImageView) getChildAt(i + 1);
                    // 外圈
                    if (i > this.itemsPerRing - 1) {
                        //确定不同的外圈图标
                        switch (i % this.itemsPerRing) {
                            case 1:
                                childView.setImageResource(firstIconRes);
                                break;
                            case 2:
                                childView.setImageResource(secondIconRes);
                                break;
                            case 3:
                                childView.setImageResource(thirdIconRes);
                                break;
                            case 4:
                                childView.setImageResource(fourthIconRes);
                                break;
                            default:
                                childView.setImageResource(defaultIconRes);
                                break;
                        }
                        playScaleIn(childView);
                    }
                    // 图标旋转角度
                    float rotateAngle = (360 * (i % this.itemsPerRing))
                            / this.itemsPerRing;
                    // With 8 icons per ring, slot 3 turns 135 degrees. The matrix rotates the
                    // image about its bottom center, scales it, then moves that pivot from (w *
                    // 0.4 / 2, h * 0.4) to the group center (W / 2, H / 2).
                    Matrix matrix = new Matrix();
                    childView.setScaleType(ImageView.ScaleType.MATRIX);
                    matrix.postRotate(rotateAngle, childView.getMeasuredWidth() / 2,
                            childView.getMeasuredHeight());
                    matrix.postScale(childScale, childScale);
                    matrix.postTranslate((getMeasuredWidth() - childView.getMeasuredWidth() * childScale) / 2,
                            getMeasuredHeight() / 2 - childView.getMeasuredHeight() * childScale);
                    childView.setImageMatrix(matrix);
                    // Each icon view covers the whole group, so the matrix positions the image in
                    // the group's own coordinates.
                    childView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                } else if (getChildAt(i + 1) instanceof LinearLayout) {
                    // 中心圆占位组件
                    LinearLayout centerPlaceHolder = (LinearLayout) getChildAt(i + 1);
                    // 旋转弧度
                    float rotateRadian = (float) ((2 * Math.PI * (i % this.itemsPerRing)) / (this.itemsPerRing));
                    // 当前图标真实中心在坐标系中坐标
                    float centerPlaceHolderX = rotateRadius;
                    // The unrotated center lies at the top middle, half the placeholder's height
                    // down, so its top touches the group's top edge before it is turned about the
                    // group center.
                    float centerPlaceHolderY = centerPlaceHolder.getMeasuredHeight() / 2;
                    // 绕中心点旋转:
                    // x = x0+(x- x0)cosA - (y-y0)sinA
                    // y = y0+(x-x0)sinA + (y-y0)cosA
                    double x = centerX
                            + ((centerPlaceHolderX - centerX) * Math
                            .cos(rotateRadian))
                            - ((centerPlaceHolderY - centerY) * Math
                            .sin(rotateRadian));
                    double y = centerY
                            + ((centerPlaceHolderX - centerX) * Math.sin(rotateRadian)) + ((centerPlaceHolderY - centerY) * Math
                            .cos(rotateRadian));
                    // With a 400 by 400 group, a placeholder 60 high and slot 1 of 4 (90 degrees),
                    // the center moves from (200, 30) to (370, 200), on the right-hand edge, and
                    // the bounds are centered on that point.
                    int left = (Double.valueOf(x)).intValue() - centerPlaceHolder.getMeasuredWidth() / 2;
                    int top = (Double.valueOf(y)).intValue() - centerPlaceHolder.getMeasuredHeight() / 2;
                    int right = (Double.valueOf(x)).intValue() + centerPlaceHolder.getMeasuredWidth() / 2;
                    int bottom = (Double.valueOf(y)).intValue() + centerPlaceHolder.getMeasuredHeight() / 2;
                    centerPlaceHolder.layout(left, top, right, bottom);
                }
            }
        }
    }

    /**
     * Grows the view from zero to full size on both axes together over 1500 ms with a bounce,
     * starting as soon as it is built.
     */
    public void playScaleIn(View target) {
        float toScale = 1.0f;
        float fromScale = 0.0f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", fromScale, toScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", fromScale, toScale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.start();
    }

    /**
     * Repeats onLayout's outer-ring icon choice and the scale-in but leaves matrices and bounds
     * alone, so the icons must already have been laid out.
     */
    private void refreshIcons() {
        // 画圈
        int childNumber = getChildCount();
        for (int i = 0; i < childNumber - 1; i++) {
            // 圆圈内的图标
            if (getChildAt(i + 1) instanceof ImageView) {
                ImageView childView = (ImageView) getChildAt(i + 1);
                // 外圈
                if (i > this.itemsPerRing - 1) {
                    //确定不同的外圈图标
                    switch (i % this.itemsPerRing) {
                        case 1:
                            childView.setImageResource(firstIconRes);
                            break;
                        case 2:
                            childView.setImageResource(secondIconRes);
                            break;
                        case 3:
                            childView.setImageResource(thirdIconRes);
                            break;
                        case 4:
                            childView.setImageResource(fourthIconRes);
                            break;
                        default:
                            childView.setImageResource(defaultIconRes);
                            break;
                    }
                    playScaleIn(childView);
                }
            }
        }
    }

    /**
     * Child 0 must be a PengatonCenterCircleView or the cast fails; the icon ids are reloaded
     * before refreshIcons so the outer rings show the new level at once.
     */
    public void setLevelAndNumber(int level, int greenBeanNumber) {
        this.level = level;
        setLevelRes(level);
        PengatonCenterCircleView centerCircleView = (PengatonCenterCircleView) getChildAt(0);
        centerCircleView.setShowNumber(greenBeanNumber);
        refreshIcons();
    }

    /**
     * 摆放正中间的按钮
     */
    private void layoutCenterChild() {
        View centerChild = getChildAt(0);
        // A 400-wide group and a 120-wide child give left 140 and right 260.
        int left = (getMeasuredWidth() - centerChild.getMeasuredWidth()) / 2;
        int top = (getMeasuredHeight() - centerChild.getMeasuredHeight()) / 2;
        int right = left + centerChild.getMeasuredWidth();
        int bottom = top + centerChild.getMeasuredHeight();
        centerChild.layout(left, top, right, bottom);
    }

}
