/*
 * Shows one notice whose title, time and HTML body arrive as string extras on the launching
 * intent. initView renders from getIntent(). onNewIntent replaces the stored intent and renders
 * again, so a running instance shows the new notice instead of keeping the old one. The back
 * button finishes the activity.
 */
package com.zalvotro.gongfudai;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.base.BaseActivity;

public class NotificationDetailActivity extends BaseActivity {
    @BindView(R.id.tvtitle)
    TextView tvtitle;

    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.tv_notice_time)
    TextView tv_notice_time;
    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;

    String title;
    String content;
    String time;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void initView() {
        showNotice(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps later getIntent() calls matching the notice that is now on screen.
        setIntent(intent);
        if (intent != null) {
            showNotice(intent);
        }
    }

    /**
     * A missing extra yields null; missing content shows as empty. The header label is fixed
     * whatever the notice holds.
     */
    private void showNotice(Intent intent) {
        title=intent.getStringExtra("notice_title");
        content=intent.getStringExtra("notice_content");
        time=intent.getStringExtra("notice_time");
        tvtitle.setText(R.string.title_detail);
        tv_notice_title.setText(title);
        // The body is parsed as HTML, so tags in notice_content turn into styling instead of
        // showing as literal text.
        tv_notice_content.setText(Html.fromHtml(content == null ? "" : content));
        tv_notice_time.setText(time);
    }

    @OnClick(R.id.ibtn_back)
    public void goBack(){
        finish();
    }
}
