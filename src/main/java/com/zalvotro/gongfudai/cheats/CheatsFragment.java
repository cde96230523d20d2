/*
 * Fetches a list of service entries and shows them in a grid. initView installs the adapter and
 * then sends a GET request. onSuccess parses the JSON array into CheatsModel items for the
 * adapter, and onError only hides the spinner. Tapping a cell launches the activity class named by
 * its model and passes that model's URL and title as extras.
 */
package com.zalvotro.gongfudai.cheats;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.volley.Request;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.adapter.CheatsAdapter;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.model.CheatsModel;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.utils.DsApi;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CheatsFragment extends BaseFragment {
    @BindView(R.id.gv_cheats)
    GridView gridView;
    @BindView(R.id.probar_loading)
    ProgressBar probar_loading;
    CheatsAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cheats;
    }

    @Override
    protected void initView() {
        // The adapter must exist before the request starts, because onSuccess writes straight into
        // it.
        setupGridView();
        loadServiceList();

    }

    private void loadServiceList() {
        // The path is spliced into the base URL through the %1$s placeholder, and DsApi then
        // appends the user parameters.
        String url = DsApi.appendUserParams(String.format("https://www.loanapp.example/loanapp%1$s", "/app/serviceList/v1"));
        executeRequest(new CustomStringRequest(Request.Method.GET, url, getRespListener()), false);
    }

    private void setupGridView() {
        adapter = new CheatsAdapter(getActivity(), null);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CheatsModel model = (CheatsModel) adapter.getItem(position);
                    Intent intent = new Intent();
                    // The class name comes from the response, so a failure to resolve or start it
                    // falls to the catch and shows a toast.
                    intent.setClassName(getActivity(), model.destinationAndroidClass);
                    String url = model.url;
                    // Platform parameters are added only to non-blank URLs; a blank or null URL is
                    // passed on unchanged.
                    if (StringUtils.hasNonBlankText(model.url))
                        url = DsApi.appendPlatformParams(model.url);
                    intent.putExtra("cordova_load_url", url);
                    intent.putExtra("cordova_title", model.title);
                    startActivity(intent);
                } catch (Exception ex) {
                    ToastUtils.showToast( R.string.jump_platform_error);
                }
            }
        });
    }

    @Override
    public void onSuccess(String response, String method) {
        super.onSuccess(response, method);
        ViewUtils.setViewGone(probar_loading, true);
        try {
            JSONArray array = new JSONArray(response);
            GsonBuilder builder = new GsonBuilder();
            List<CheatsModel> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each array element is turned back into a string and mapped by Gson, and
                // setImageRes is called on the model before it is added.
                CheatsModel model = builder.create().fromJson(array.optJSONObject(i).toString(), CheatsModel.class);
                model.setImageRes();
                list.add(model);
            }
            // The adapter is updated only after every element parses; a JSONException leaves the
            // previous items in place.
            adapter.setItems(list);
        } catch (JSONException e) {
            ToastUtils.showToast(R.string.jump_platform_error);
        }

    }

    @Override
    public void onError(String response, String method) {
        super.onError(response, method);
        ViewUtils.setViewGone(probar_loading, true);
    }
}
