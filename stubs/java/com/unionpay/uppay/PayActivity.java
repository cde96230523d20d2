// Stand-in for the UnionPay payment control SDK: the pay screen. It shows nothing and finishes at once with the
// answer UPPayAssistEx put in its extras (pay_result, result_data). Needs a manifest entry.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", getIntent().getStringExtra("pay_result"));
        result.putExtra("result_data", getIntent().getStringExtra("result_data"));
        setResult(RESULT_OK, result);
        finish();
    }
}
