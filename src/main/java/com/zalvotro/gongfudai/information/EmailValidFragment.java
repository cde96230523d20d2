package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.volley.Request;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.adapter.DynamicLoginAdapter;
import com.zalvotro.gongfudai.adapter.DynamicLoginAdapter$OnItemClickListener;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.model.EmailValidModel;
import com.zalvotro.gongfudai.net.CustomStringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step 2, recorded under the "email" key. The tip is the step's section of supp_config: its
 * "content" text is shown above a grid of the providers in its "list". A tapped provider's login
 * page (startUrl) opens in the web view; when it reaches the provider's endUrl (and then its
 * secondaryUrl, where one is given), the provider's key and the web view's cookies for its website
 * are submitted. The operator and e-commerce steps are the same under their own key.
 */
public class EmailValidFragment extends BaseFragment {

    /** A desktop browser's user agent, for the providers whose page asks for one (usePCUA). */
    static final String PC_UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.102 Safari/537.36";

    RecyclerView rvProviders;
    WebView wvLogin;
    /** The provider whose login page is open; null before a tap and once it is submitted. */
    EmailValidModel provider;

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        EmailValidFragment fragment = new EmailValidFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dynamic_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JSONObject section = new JSONObject();
        try {
            section = new JSONObject(getArguments().getString("tip"));
        } catch (Exception e) {
            // No section: no tip and no providers.
        }
        JSONObject content = section.optJSONObject("content");
        ((TextView) view.findViewById(R.id.tv_step_tip)).setText(content == null ? "" : content.optString("text"));
        rvProviders = (RecyclerView) view.findViewById(R.id.rv_providers);
        rvProviders.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvProviders.setAdapter(adapter(section.optJSONArray("list")));
        wvLogin = (WebView) view.findViewById(R.id.wv_login);
        wvLogin.getSettings().setJavaScriptEnabled(true);
        wvLogin.setWebViewClient(loginClient);
    }

    /** The grid of the step's providers; a tap opens the provider's login page. */
    RecyclerView.Adapter adapter(JSONArray list) {
        DynamicLoginAdapter adapter = new DynamicLoginAdapter(getActivity(), models(list, EmailValidModel.class));
        adapter.setOnItemClickListener(providerClick);
        return adapter;
    }

    static List models(JSONArray list, Class<? extends EmailValidModel> type) {
        List models = new ArrayList();
        Gson gson = new GsonBuilder().create();
        for (int i = 0; list != null && i < list.length(); i++) {
            models.add(gson.fromJson(list.optJSONObject(i).toString(), type));
        }
        return models;
    }

    DynamicLoginAdapter$OnItemClickListener providerClick = new DynamicLoginAdapter$OnItemClickListener() {
        @Override
        public void onItemClick(View v, EmailValidModel model) {
            provider = model;
            rvProviders.setVisibility(View.GONE);
            wvLogin.setVisibility(View.VISIBLE);
            wvLogin.getSettings().setUserAgentString(model.usePCUA ? PC_UA : null);
            wvLogin.loadUrl(model.startUrl);
        }
    };

    WebViewClient loginClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            EmailValidModel model = provider;
            if (model == null) return;
            if (reached(url, model.endUrl) && StringUtils.hasNonBlankText(model.secondaryUrl)) {
                view.loadUrl(model.secondaryUrl);
            } else if (reached(url, model.endUrl) || reached(url, model.secondaryUrl)) {
                submit(model);
            } else {
                inject(view, model);
            }
        }
    };

    static boolean reached(String url, String target) {
        return url != null && StringUtils.hasNonBlankText(target) && url.startsWith(target);
    }

    /** Puts the provider's css and js into the loaded page. */
    static void inject(WebView view, EmailValidModel model) {
        StringBuilder script = new StringBuilder();
        if (StringUtils.hasNonBlankText(model.css)) {
            script.append("var style = document.createElement('style'); style.innerHTML = ")
                    .append(JSONObject.quote(model.css)).append("; document.head.appendChild(style);");
        }
        if (StringUtils.hasNonBlankText(model.js)) {
            script.append(model.js);
        }
        if (script.length() > 0) {
            view.evaluateJavascript(script.toString(), null);
        }
    }

    /** The status key of the step. */
    String key() {
        return "email";
    }

    void submit(EmailValidModel model) {
        provider = null;
        String cookies = CookieManager.getInstance().getCookie(model.website);
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.userInfo.getUserId());
        params.put("key", key());
        params.put("provider", model.key);
        params.put("cookies", cookies == null ? "" : cookies);
        executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/submit"), getRespListener(), params));
    }

    /** The server verifies the login; the hub's badge follows its status while the next step opens. */
    @Override
    public void onSuccess(String result, String requestFlag) {
        super.onSuccess(result, requestFlag);
        ((InfoSupplementaryNewActivity) getActivity()).refresh();
    }
}
