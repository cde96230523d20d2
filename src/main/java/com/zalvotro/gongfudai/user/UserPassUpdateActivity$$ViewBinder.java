/*
 * Binds the activity's title text view and wires the back, login-password and gesture-password
 * rows to the target's goBack, loginPassUpdate and gesturePassUpdate methods. Each clicked view is
 * looked up once, kept on the unbinder so the caller can release the bindings later, and given a
 * listener that calls back into the target.
 */
package com.zalvotro.gongfudai.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvotro.gongfudai.R;

public class UserPassUpdateActivity$$ViewBinder<T extends UserPassUpdateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each found view can be stored on it as
        // binding proceeds.
        UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the member in the error raised when the id is missing from
        // the layout.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        unbinder.backView = finder.findRequiredView(source, R.id.image_back, "method 'goBack'");
        unbinder.backView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The target parameter is final so these anonymous listeners can capture it.
                    target.goBack();
                }
            });
        unbinder.loginUpdateView = finder.findRequiredView(source, R.id.rl_login_pass_update, "method 'loginPassUpdate'");
        unbinder.loginUpdateView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.loginPassUpdate();
                }
            });
        unbinder.gestureUpdateView = finder.findRequiredView(source, R.id.rl_gesture_update, "method 'gesturePassUpdate'");
        unbinder.gestureUpdateView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.gesturePassUpdate();
                }
            });
        return unbinder;
    }

    /**
     * Being protected, this lets a subclass supply its own unbinder.
     */
    protected UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new UserPassUpdateActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
