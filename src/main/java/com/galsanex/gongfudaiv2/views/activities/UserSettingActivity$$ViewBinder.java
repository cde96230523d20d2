/*
 * Connects a UserSettingActivity to its layout. bind looks up three text views into the activity's
 * fields and attaches one debouncing listener to each of seven clickable views, each listener
 * calling a different activity method. Every clicked view is also recorded in the returned
 * unbinder, which is the only way to detach these listeners later.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T activity, Object source) {
    // Created first so that each clicked view can be recorded on it as soon as it is found.
    UserSettingActivity$$ViewBinder$InnerUnbinder<T> innerUnbinder = createUnbinder(activity);
    // findRequiredView fails with the quoted description if the id is not in source, and castView
    // checks the view's type. The other two text fields follow the same pattern.
    activity.titleView = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'titleView'"), R.id.tv_title, "field 'titleView'");
    activity.tv_user_setting_phone = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_user_setting_phone, "field 'tv_user_setting_phone'"), R.id.tv_user_setting_phone, "field 'tv_user_setting_phone'");
    activity.tv_newversion = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_newversion, "field 'tv_newversion'"), R.id.tv_newversion, "field 'tv_newversion'");
    // The single view variable is reused for all seven clickable views, so each one must be stored
    // in the unbinder before the variable is reassigned.
    View view = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
    innerUnbinder.backView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$1(this, activity));
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    innerUnbinder.logoutView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$2(this, activity));
    view = finder.findRequiredView(source, R.id.llyt_yhpj, "method 'toYhpj'");
    innerUnbinder.yhpjView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$3(this, activity));
    view = finder.findRequiredView(source, R.id.llyt_pass_update, "method 'passUpdate'");
    innerUnbinder.passUpdateView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$4(this, activity));
    view = finder.findRequiredView(source, R.id.llyt_cjwt, "method 'toCjwt'");
    innerUnbinder.cjwtView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$5(this, activity));
    view = finder.findRequiredView(source, R.id.llyt_ysaq, "method 'toYsaq'");
    innerUnbinder.ysaqView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$6(this, activity));
    view = finder.findRequiredView(source, R.id.llyt_gywm, "method 'toGywm'");
    innerUnbinder.gywmView = view;
    view.setOnClickListener(new UserSettingActivity$$ViewBinder$7(this, activity));
    return innerUnbinder;
  }

  /**
   * Overridable factory that lets a subclass binder supply its own unbinder subclass.
   */
  protected UserSettingActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T activity) {
    return new UserSettingActivity$$ViewBinder$InnerUnbinder<T>(activity);
  }
}
