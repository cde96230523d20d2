/*
 * Shows a swipeable, zoomable gallery of image files. initView reads a path array and a zero-based
 * start index from the launching intent, sets an adapter that builds one PhotoView per path on
 * demand, keeps the title in step with scrolling, and then jumps to the start index. The back
 * control finishes the activity.
 */
package com.zalvotro.gongfudai.ui;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudai.R;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerActivity extends BaseActivity {
    int currentPosition;
    String[] imagePaths;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        // The intent must carry the path array, since its length is read right away; a missing
        // extra stops initView with a null dereference.
        imagePaths = getIntent().getStringArrayExtra("res_str");
        currentPosition = getIntent().getIntExtra("current_position", 0);
        tv_title.setText(getString(R.string.view_pager_position, currentPosition + 1, imagePaths.length));
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position given here is the page at the left edge of the screen, so the title
                // can change before a swipe settles.
                tv_title.setText(getString(R.string.view_pager_position, position + 1, imagePaths.length));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(currentPosition);
    }

    /**
     * 点击返回，关闭当前页面
     */
    @OnClick(R.id.takepic_back)
    public void goBack() {
        finish();
    }


    /**
     * 适配器
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives one page per path, so an empty array gives an empty pager.
            return imagePaths.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page is its PhotoView, so removing the object frees the page and
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPage(ViewGroup parent, int position) {
            PhotoView photoView = new PhotoView(parent.getContext());
            // Each page decodes its file halved while its longer side stays at least the screen's
            // longer side, e.g. 4000x3000 on a 1920 screen gives 2000x1500. A file that cannot be
            // decoded gives null, and the page stays blank.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePaths[position], options);
            int screen = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screen) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            photoView.setImageBitmap(BitmapFactory
                    .decodeFile(imagePaths[position], options));
            // instantiateItem must add its page to the container itself, and the returned view is
            // the key that isViewFromObject later matches.
            parent.addView(photoView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            return photoView;
        }
    }


}
