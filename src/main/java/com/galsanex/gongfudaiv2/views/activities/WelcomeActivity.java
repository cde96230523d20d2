/*
 * Shows the welcome screen and decides which screen follows it. initViews reads the launch extras
 * and starts a presenter load when a user id is set. It also starts location, builds the animators
 * and queues handler messages at 1000, 1500, 2000 and 4000 ms. Navigation needs both the 4000 ms
 * timer flag and the data-ready flag, and runs from whichever sets its flag last. onStop cancels
 * the request, and onRestart asks again while data is still missing.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerWelcomeComponent;
import com.galsanex.gongfudaiv2.data.module.WelcomeModule;
import com.galsanex.gongfudaiv2.mvp.presenters.WelcomePresenter;
import com.galsanex.gongfudaiv2.mvp.views.WelcomeView;
import com.galsanex.gongfudaiv2.utils.DeviceInfo;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import javax.inject.Inject;

/**
 * 欢迎动画页面
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {


    @BindView(R.id.llayt_title)
    LinearLayout llayt_title;
    @BindView(R.id.welcome_imageview)
    ImageView welcome_imageview;
    @BindView(R.id.welcome_imageview2)
    ImageView welcome_imageview2;

    @BindView(R.id.welcome_imageview3)
    ImageView welcome_imageview3;
    @BindView(R.id.welcome_imageview_mask)
    View welcome_imageview_mask;
    @BindView(R.id.welcome_imageview_mask2)
    View welcome_imageview_mask2;
    @BindView(R.id.welcome_imageview_mask3)
    View welcome_imageview_mask3;

    /**
     * All are built in initViews, which also posts the messages that start them, so no start runs
     * before they exist.
     */
    ObjectAnimator titleAnimator,
            imageAlphaAnimator,
            maskAnimator, imageAlphaAnimator2,
            maskAnimator2, imageAlphaAnimator3,
            maskAnimator3;

    /**
     * Copied from the launching intent and passed unchanged to LoginActivity.
     */
    int from;
    String cordovaTitle, cordovaLoadUrl, cordovaClassName;


    /**
     * 处理欢迎页面的动画的handler
     */
    Handler handler = new Handler() {
        // Codes 1 to 3 start animations and 5 marks the timer, while other codes are ignored. The
        // third image pair is started by a listener on maskAnimator2 instead of a message.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                titleAnimator.start();
            } else if (msg.what == 2) {
                imageAlphaAnimator.start();
                maskAnimator.start();
            } else if (msg.what == 3) {
                imageAlphaAnimator2.start();
                maskAnimator2.start();
            } else if (msg.what == 5) {
                timerDone = true;
                // Navigation needs both flags; onDataReady() does the same check, so whichever
                // of timer or data finishes last moves on.
                if (timerDone && dataReady) {
                    goToNextScreen();
                }
            }
        };
    };

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no "from" extra the value is 0, and absent string extras stay null.
        from = intent.getIntExtra("from", 0);
        cordovaTitle = intent.getStringExtra("cordova_title");
        cordovaClassName = intent.getStringExtra("cordova_class_name");
        cordovaLoadUrl = intent.getStringExtra("cordova_load_url");
    }

    @Inject
    WelcomePresenter presenter;



    /**
     * Set by onDataReady() or, with no logged-in user, at once in initViews().
     */
    boolean dataReady = false;
    /**
     * Set only by message 5, 4000 ms after initViews.
     */
    boolean timerDone = false;

    /**
     * The guide check comes first, and request code 111 returns through onActivityResult.
     * Otherwise a non-blank saved login name leads to LoginActivity with the extras, and a blank
     * one leads to LoginRegisterActivity.
     */
    final void goToNextScreen() {
        if (this.isGuideNeeded()) {
            startActivityForResult(new Intent(this, GuideActivity.class), 111);
        } else {
            String loginName = PreferenceUtils.getString2(this, "login_name", "");
            if (StringUtils.isNotBlank(loginName)) {
                openLoginActivity();
                finish();
            } else {
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
            }
        }
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("cordova_title", cordovaTitle);
        intent.putExtra("cordova_class_name", cordovaClassName);
        intent.putExtra("cordova_load_url", cordovaLoadUrl);
        intent.putExtra("from", from);
        startActivity(intent);
    }


    /**
     * requestCode and resultCode are not checked, so any return from the guide leads to
     * LoginRegisterActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //新手指南之后，跳转到登陆页面
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
    }


    @Override
    public void showProgress(String message) {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component whose WelcomeModule wraps this activity and injects the presenter
        // field.
        DaggerWelcomeComponent.newBuilder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

        readIntentExtras();
        // A request is made only when userInfo is non-null with an id other than 0. Otherwise data
        // counts as ready and the 4000 ms timer alone decides.
        if (!(GFDApplication.userInfo == null || GFDApplication.userInfo.getUserId() == 0)) {
            presenter.loadWelcome(GFDApplication.getInstance(WelcomeActivity.this));
        } else {
            dataReady = true;
        }
        /**
         * When program starts, we should set active status to location_active
         */
        PreferenceUtils.putString2(WelcomeActivity.this, "location_extra", "location_active");

        GFDApplication.getInstance(WelcomeActivity.this).startLocation();


        // Each mask slides from its current translationX to screenWidth. With a start of 0 and a
        // width of 1080, a mask moves 1080 px right while its image fades in.
        int screenWidth = DeviceInfo.getScreenWidth(this);

        //动画1的参数
        float llaytTitlePosition = llayt_title.getTranslationY();
        // Moves the title from its current offset to -60 px, which is upward.
        titleAnimator = ObjectAnimator.ofFloat(llayt_title, "translationY", llaytTitlePosition, -60);
        //动画2的参数
        imageAlphaAnimator = ObjectAnimator.ofFloat(welcome_imageview, "alpha", 0, 1);
        float maskPosition = welcome_imageview_mask.getTranslationX();
        maskAnimator = ObjectAnimator.ofFloat(welcome_imageview_mask, "translationX", maskPosition, screenWidth);
        //动画3的参数
        imageAlphaAnimator2 = ObjectAnimator.ofFloat(welcome_imageview2, "alpha", 0, 1);
        float maskPosition2 = welcome_imageview_mask2.getTranslationX();
        maskAnimator2 = ObjectAnimator.ofFloat(welcome_imageview_mask2, "translationX", maskPosition2, screenWidth);
        //动画4的参数
        imageAlphaAnimator3 = ObjectAnimator.ofFloat(welcome_imageview3, "alpha", 0, 1);
        float maskPosition3 = welcome_imageview_mask3.getTranslationX();
        maskAnimator3 = ObjectAnimator.ofFloat(welcome_imageview_mask3, "translationX", maskPosition3, screenWidth);


        titleAnimator.setDuration(700);
        imageAlphaAnimator.setDuration(1000);
        maskAnimator.setDuration(1000);
        imageAlphaAnimator2.setDuration(1000);
        maskAnimator2.setDuration(1000);
        // The third pair runs for 100 ms. It starts when maskAnimator2 ends at about 3000 ms and
        // finishes before the 4000 ms timer.
        imageAlphaAnimator3.setDuration(100);
        maskAnimator3.setDuration(100);

        maskAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imageAlphaAnimator3.start();
                maskAnimator3.start();
            }
        });

        // Timeline: the title runs from 1000 to 1700 ms, image 1 from 1500 to 2500 ms, image 2
        // from 2000 to 3000 ms, and the timer fires at 4000 ms.
        handler.sendEmptyMessageDelayed(1, 1000);
        handler.sendEmptyMessageDelayed(2, 1500);
        handler.sendEmptyMessageDelayed(3, 2000);
        handler.sendEmptyMessageDelayed(5, 4000);
    }

    private boolean isGuideNeeded() {
        // The guide is needed until the "guide_activity" preference is true, and this screen never
        // sets it.
        boolean shown = PreferenceUtils.getBoolean2(this, "guide_activity", false);
        return !shown;
    }


    @Override
    public void dismissProgress() {

    }

    @Override
    public void onDataReady() {
        // The check repeats the one in the handler for code 5, so both orders of arrival end in
        // one navigation.
        dataReady = true;
        if (timerDone && dataReady) {
            goToNextScreen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending welcome request each time the page stops; onRestart asks again.
        presenter.cancelRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // With no logged-in user dataReady is already true, so no request is made.
        if (!dataReady) {
            presenter.loadWelcome(GFDApplication.getInstance(WelcomeActivity.this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left before its timer opens no further screen.
        handler.removeCallbacksAndMessages(null);
    }

}
