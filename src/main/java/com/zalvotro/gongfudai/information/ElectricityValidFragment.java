package com.zalvotro.gongfudai.information;

import android.os.Bundle;

import com.zalvotro.gongfudai.base.BaseFragment;

/**
 * Step 4, recorded under the "ecommerce" key: the e-commerce providers, as the email step's.
 */
public class ElectricityValidFragment extends EmailValidFragment {

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        ElectricityValidFragment fragment = new ElectricityValidFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    String key() {
        return "ecommerce";
    }
}
