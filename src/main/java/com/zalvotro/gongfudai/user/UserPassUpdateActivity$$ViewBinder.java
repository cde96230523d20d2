package com.zalvotro.gongfudai.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

/**
 * Each listener is a DebouncingOnClickListener, so a quick double tap fires the handler once and
 * does not send the sms request twice.
 */
public class UserPassUpdateActivity$$ViewBinder implements ViewBinder<UserPassUpdateActivity> {
    @Override
    public void bind(Finder finder, final UserPassUpdateActivity target, Object source) {
        // findRequiredView fails with this description if the layout lacks tv_title.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'goBack'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goBack();
                }
            });
        ((View) finder.findRequiredView(source, R.id.rl_login_pass_update, "method 'loginPassUpdate'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.loginPassUpdate();
                }
            });
        ((View) finder.findRequiredView(source, R.id.rl_gesture_update, "method 'gesturePassUpdate'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.gesturePassUpdate();
                }
            });
    }

    @Override
    public void unbind(UserPassUpdateActivity target) {
        // Only the field is cleared here. The click listeners stay attached to their views.
        target.tvTitle = null;
    }
}
