/*
 * Displays a title and a list of items taken from the launching intent, shown through a
 * KeyValueItemAdapter. Back finishes the activity.
 */
package com.zalvotro.gongfudai.cheats;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.adapter.KeyValueItemAdapter;
import com.zalvotro.gongfudai.base.BaseActivity;

import java.util.ArrayList;

public class ListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView list_view;
    ArrayList items;
    @BindView(R.id.tv_title)
    TextView tv_title;
    KeyValueItemAdapter adapter;
    String title;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Items must be sent as a Parcelable ArrayList under extras_list; if the extra is absent,
        // the adapter receives null.
        items = intent.getParcelableArrayListExtra("extras_list");
        title = intent.getStringExtra("extras_title");
        tv_title.setText(title);
        // The adapter is built only after the items are read, since it takes the list when it is
        // constructed.
        adapter = new KeyValueItemAdapter(this, items);
        list_view.setAdapter(adapter);
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        this.finish();
    }
}
