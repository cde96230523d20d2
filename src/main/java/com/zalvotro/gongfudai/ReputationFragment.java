/*
 * Shows the user's reputation grade and base credit line, fetched from the reputation endpoint
 * with user parameters appended. initView sets up the refresh layout, shows its spinner and starts
 * the first load, and pull-to-refresh repeats that load. onSuccess and onError both stop the
 * spinner. onSuccess also parses the JSON to update the group view and may enable btn_sqtx. Both
 * click handlers act only when the host is HomeActivity.
 */
package com.zalvotro.gongfudai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.ui.PengatonGroupView;
import com.zalvotro.gongfudai.utils.DsApi;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReputationFragment extends BaseFragment{
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.custom_groupview)
    PengatonGroupView custom_groupview;
    @Bind(R.id.btn_sqtx)
    Button btn_sqtx;

    int grade;
    int baseCreditLine;

    public void loadReputation() {
        // The path is formatted into the base address, then DsApi appends the user parameters. The
        // response reaches this fragment's listener, which leads to onSuccess or onError.
        CustomStringRequest creditRequest = new CustomStringRequest(0, DsApi.appendUserParams(String.format("https://www.lender.example/loan%1$s", "/user/reputation")), getRespListener());
        executeRequest(creditRequest, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // A load may still be running at pause, so the spinner is stopped now instead of waiting
        // for the response.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_reputation;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new ReputationFragment$1(this));

        // The spinner call is deferred to the view's message queue, while the load starts at once
        // without waiting for it.
        swipeRefreshLayout.post(new ReputationFragment$2(this));
        loadReputation();
    }

    @OnClick({R.id.btn_sqte, R.id.custom_groupview})
    public void toSqte() {
        // Only a HomeActivity host reacts. When detached or under any other host, the click does
        // nothing.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).initView();
        }
    }

    @OnClick(R.id.btn_sqtx)
    public void toSqtx() {
        // Checks rbtn_borrow in the host's radio group; outside HomeActivity the click is ignored.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).radioGroup.check(R.id.rbtn_borrow);
        }
    }


    @Override
    public void onSuccess(String res, String tag) {
        super.onSuccess(res, tag);
        // If the views are unbound, the response is dropped without parsing, because there is
        // nothing left to update.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(res);
                // Missing keys read as 0. For example, {"grade":3} gives grade 3 and
                // baseCreditLine 0, and the button then keeps whatever state it already had.
                grade = json.optInt("grade", 0);
                baseCreditLine = json.optInt("baseCreditLine", 0);
                custom_groupview.setLevelAndNumber(grade, baseCreditLine);
                // The button is only ever enabled here: a zero credit line leaves its current
                // state unchanged.
                if (baseCreditLine != 0) {
                    btn_sqtx.setEnabled(true);
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so grade and baseCreditLine keep
                // their earlier values and a generic error toast is shown.
                ToastUtils.showToast(R.string.unknow_error);
            }

        }
    }

    @Override
    public void onError(String error, String tag) {
        super.onError(error, tag);
        // On failure the spinner stops, and the grade and credit line already on screen stay as
        // they were.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
