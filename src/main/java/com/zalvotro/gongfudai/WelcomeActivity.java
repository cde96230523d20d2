/*
 * Splash screen that runs a timed intro and then routes the user onward. initView saves device
 * size strings, records step "2" with the App, builds seven ObjectAnimators and posts numbered
 * messages to a WelcomeTimelineHandler. The animators are built here and are not started here: a
 * title slide-up, plus three images that each fade in while a mask slides right across them.
 * openNextScreen picks the next screen from two preference values. onDestroy clears the handler's
 * queue so no message outlives the activity.
 */
package com.zalvotro.gongfudai;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginRegisterActivity;
import com.galsanex.gongfudaiv2.utils.DeviceInfo;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

public class WelcomeActivity extends BaseActivity{
    @BindView(R.id.llayt_title)
    LinearLayout llayt_title;//toolbar

    @BindView(R.id.welcome_imageview)//第一张图
    ImageView welcome_imageview;
    @BindView(R.id.welcome_imageview_mask)//第一张图mask
            View welcome_imageview_mask;
    @BindView(R.id.welcome_imageview2)//第二张
            ImageView welcome_imageview2;
    @BindView(R.id.welcome_imageview_mask2)//第二张mask
            View welcome_imageview_mask2;
    @BindView(R.id.welcome_imageview3)//第三张
            ImageView welcome_imageview3;
    @BindView(R.id.welcome_imageview_mask3)//第三张mask
            View welcome_imageview_mask3;
    //动画
    ObjectAnimator titleAnimator;
    /**
     * The animator fields are filled in initView and stay null before it runs.
     */
    ObjectAnimator imageViewAlphaAnimator;
    ObjectAnimator maskTranslateAnimator;

    ObjectAnimator imageView2AlphaAnimator;
    ObjectAnimator mask2TranslateAnimator;

    ObjectAnimator imageView3AlphaAnimator;
    ObjectAnimator mask3TranslateAnimator;

    /**
     * The handler is built with this activity, so its messages act on this instance until
     * onDestroy removes them.
     */
    Handler handler = new WelcomeTimelineHandler(this);

    @Override
    protected int getLayoutRes(){
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(){
        // Runs before any animator is built; the cast to App throws if App.getContext does not
        // return an App.
        saveDeviceSize();

        ((App)App.getContext()).recordStep("2");
    	((App)App.getContext()).uploadRecordPoints();	
        // The screen width is the end value for all three mask slides, so each mask ends shifted
        // right by a full width, for example from 0 to 1080 pixels on a 1080-pixel-wide screen.
        int screenWidth = DeviceInfo.getScreenWidth(this);

        // Starts from the toolbar's current offset rather than 0, so a non-zero layout translation
        // is kept as the start value before it moves to -60 pixels.
        float titleTranslateY = llayt_title.getTranslationY();//toolbar

        titleAnimator = ObjectAnimator.ofFloat(llayt_title, "translationY", titleTranslateY, -60);//toolbar
        //第一张图
        imageViewAlphaAnimator = ObjectAnimator.ofFloat(welcome_imageview, "alpha", 0, 1);
        float maskTranslateX = welcome_imageview_mask.getTranslationX();
        maskTranslateAnimator = ObjectAnimator.ofFloat(welcome_imageview_mask, "translationX", maskTranslateX, screenWidth);
        //第二张图
        imageView2AlphaAnimator = ObjectAnimator.ofFloat(welcome_imageview2, "alpha", 0, 1);
        float mask2TranslateX = welcome_imageview_mask2.getTranslationX();
        mask2TranslateAnimator = ObjectAnimator.ofFloat(welcome_imageview_mask2, "translationX", mask2TranslateX, screenWidth);
        //第三张图
        imageView3AlphaAnimator = ObjectAnimator.ofFloat(welcome_imageview3, "alpha", 0, 1);
        float mask3TranslateX = welcome_imageview_mask3.getTranslationX();
        mask3TranslateAnimator = ObjectAnimator.ofFloat(welcome_imageview_mask3, "translationX", mask3TranslateX, screenWidth);

        // The title moves for 700 ms, and the first two image and mask pairs each take 1000 ms.
        titleAnimator.setDuration(700);//toolbar
        imageViewAlphaAnimator.setDuration(1000);
        maskTranslateAnimator.setDuration(1000);

        imageView2AlphaAnimator.setDuration(1000);
        mask2TranslateAnimator.setDuration(1000);

        // The third pair runs for only 100 ms, a tenth of the first two.
        imageView3AlphaAnimator.setDuration(100);
        mask3TranslateAnimator.setDuration(100);
        // The listener is attached only to the second mask's animator and receives this activity.
        mask2TranslateAnimator.addListener(new WelcomeThirdImageStarter(this));

        //发送动画消息
        handler.sendEmptyMessageDelayed(1, 1000);
        handler.sendEmptyMessageDelayed(2, 1500);//第一张图淡入1000毫秒
        handler.sendEmptyMessageDelayed(3, 2000);//第二章
        // With message 1 above, the what codes 1, 2, 3 and 5 fire at 1000, 1500, 2000 and 4000 ms
        // after initView; no code 4 is posted here.
        handler.sendEmptyMessageDelayed(5, 4000);


    }

    private void saveDeviceSize(){
        // Stored under the keys phone_size and phone_size2 in the App context's preferences.
        PreferenceUtils.putString2(App.getContext(), "phone_size", DeviceInfo.getPhoneSize(this));
        PreferenceUtils.putString2(App.getContext(), "phone_size2", DeviceInfo.getScreenResolution(this));
    }

    /**
     * Branches are tried in order: guide first, then a stored user id, then register. Only the
     * guide branch leaves this activity open, because it waits for a result with request code 8;
     * the other two branches finish it.
     */
    final void openNextScreen(){
        if(shouldShowGuide()){
            startActivityForResult(new Intent(this, GuideActivity.class), 8);
        }
        else if(PreferenceUtils.getLong2(this, "login_userID", 0)!=0){
        	startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        else{
            startActivity(new Intent(this, LoginRegisterActivity.class));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
    }

    /**
     * True while the guide_activity flag is false or has never been written, since the default is
     * false.
     */
    private boolean shouldShowGuide(){
        return !PreferenceUtils.getBoolean2(App.getContext(), "guide_activity", false);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Drops the pending timeline, so leaving the splash early opens no screen after it.
        handler.removeCallbacksAndMessages(null);
    }
}
