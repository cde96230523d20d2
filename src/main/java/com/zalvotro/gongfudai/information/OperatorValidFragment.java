/*
 * Reuses EmailValidFragment for the operator step, overriding only the adapter and the key. The
 * first adapter shows EmailValidModelFather items built from the list. A tap on an item converts
 * its operatorlist into EmailValidModel providers. It then replaces rvProviders' adapter with a
 * DynamicLoginAdapter that uses the inherited providerClick, so providers react as they do in the
 * email step.
 */
package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalvotro.gongfudai.adapter.DynamicLoginAdapter;
import com.zalvotro.gongfudai.adapter.DynamicLoginOperatorAdapter;
import com.zalvotro.gongfudai.adapter.DynamicLoginOperatorAdapter$OnItemClickListener;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.model.EmailValidModel;
import com.zalvotro.gongfudai.model.EmailValidModelFather;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 3, recorded under the "operator" key: a grid of the operators; a tapped operator shows its
 * operatorlist the same way, whose providers open their login pages as the email step's do.
 */
public class OperatorValidFragment extends EmailValidFragment {

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        OperatorValidFragment fragment = new OperatorValidFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    RecyclerView.Adapter adapter(JSONArray list) {
        DynamicLoginOperatorAdapter adapter = new DynamicLoginOperatorAdapter(getActivity(), models(list, EmailValidModelFather.class));
        adapter.setOnItemClickListener(new DynamicLoginOperatorAdapter$OnItemClickListener() {
            @Override
            public void onItemClick(View v, EmailValidModelFather model) {
                // The untyped operatorlist holds the providers as maps; they become models here.
                Gson gson = new GsonBuilder().create();
                // The conversion is a toJson/fromJson round trip. A null operatorlist serialises
                // to "null" and comes back as null, and an empty one becomes an empty list.
                List providers = gson.fromJson(gson.toJson(model.operatorlist), new TypeToken<ArrayList<EmailValidModel>>() {
                }.getType());
                DynamicLoginAdapter operatorAdapter = new DynamicLoginAdapter(getActivity(), providers);
                operatorAdapter.setOnItemClickListener(providerClick);
                // Each tap installs a new adapter, so the provider list shows only the most
                // recently tapped operator's providers.
                rvProviders.setAdapter(operatorAdapter);
            }
        });
        return adapter;
    }

    @Override
    String key() {
        // InfoSecurityFragment.btnQrsq checks the status stored under this same key name.
        return "operator";
    }
}
