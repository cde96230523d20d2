/*
 * Base for tests of the supplementary-information hub. openHub logs a user in and marks the given
 * statuses as 2 on the server. It marks the guide as seen and fills the mail, operator and
 * ecommerce lists of the config with the server's providers. It then opens the hub and runs
 * GetStatusService from the intent the hub started, waiting for its first broadcast. poll and
 * answered count broadcast intents to detect each new answer. tile, tap, step and submitStep reach
 * into the recycler tiles and the current step fragment.
 */
package com.zalvotro.gongfudai.information;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppTest;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.zalvotro.gongfudai.service.GetStatusService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The supplementary-information hub opened with a config, its status service run as the system would. */
abstract class HubTest extends AppTest {

    /**
     * Title and content text with a colour for each step; openHub adds a provider "list" to three
     * of them.
     */
    static final String CONFIG = "{"
            + "\"idcard\":{\"title\":{\"text\":\"请填写本人身份信息\",\"color\":\"#ff6600\"}},"
            + "\"contacts\":{\"title\":{\"text\":\"请添加两位紧急联系人\",\"color\":\"#ff6600\"}},"
            + "\"mail\":{\"title\":{\"text\":\"验证常用邮箱\",\"color\":\"#ff6600\"},\"content\":{\"text\":\"仅用于核实账单\",\"color\":\"#9b9b9b\"}},"
            + "\"operator\":{\"title\":{\"text\":\"验证手机服务密码\",\"color\":\"#ff6600\"},\"content\":{\"text\":\"忘记密码可拨打运营商客服\",\"color\":\"#9b9b9b\"}},"
            + "\"ecommerce\":{\"title\":{\"text\":\"验证电商账户\",\"color\":\"#ff6600\"},\"content\":{\"text\":\"仅读取收货地址\",\"color\":\"#9b9b9b\"}},"
            + "\"credit\":{\"title\":{\"text\":\"确认申请\",\"color\":\"#ff6600\"},\"subtitle\":{\"text\":\"信息安全说明\",\"color\":\"#333333\"},"
            + "\"content\":{\"text\":\"您的信息仅用于授信审核\",\"color\":\"#9b9b9b\"}}}";

    String mobile;
    InfoSupplementaryNewActivity hub;
    ServiceController<GetStatusService> service;

    /** A logged-in user whose given statuses are 2 on the server; the hub open (guide seen, the stub's providers) and polled once. */
    InfoSupplementaryNewActivity openHub(String mobile, String... done) throws Exception {
        this.mobile = mobile;
        loggedIn(mobile);
        for (String key : done) server.setStatus(mobile, key, 2);
        // The guide flag is keyed by mobile, so each user's hub opens without the guide.
        PreferenceUtils.putBoolean2(RuntimeEnvironment.getApplication(), "InfoGuide0" + mobile, true);
        JSONObject config = new JSONObject(CONFIG);
        for (String step : new String[]{"mail", "operator", "ecommerce"}) {
            config.getJSONObject(step).put("list", new JSONArray(server.providers(step)));
        }
        hub = open(config.toString());
        // Robolectric only records the started service; it is run below from that same intent.
        Intent started = shadowOf(hub).getNextStartedService();
        assertEquals(GetStatusService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 stand for the system's first start of the service.
        service = Robolectric.buildService(GetStatusService.class, started).create().startCommand(0, 1);
        // answered(0) waits for the first broadcast of all.
        answered(0);
        return hub;
    }

    /** Runs what the test left queued, e.g. ButterKnife's re-enabling of clicks after a debounced click. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static InfoSupplementaryNewActivity open(String config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoSupplementaryNewActivity.class);
        if (config != null) intent.putExtra("supp_config", config);
        return Robolectric.buildActivity(InfoSupplementaryNewActivity.class, intent).setup().get();
    }

    /** Lets the status service poll again and waits for its answer to reach the hub. */
    static void poll() throws Exception {
        // The count is taken before the clock moves. For example, 3 broadcasts before means
        // answered waits until there are 4.
        int polls = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        // Advancing 5 seconds runs delayed tasks due by then; that window must cover the service's
        // next poll.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        answered(polls);
    }

    private static void answered(final int polls) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() > polls);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View tile(int position, int id) {
        // A position that is not laid out gives a null holder and a NullPointerException here.
        return hub.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    void tap(int position) {
        tile(position, R.id.rlyt_list_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment step() {
        return hub.getFragmentManager().findFragmentById(R.id.frame_info_supp);
    }

    /** Fills the current step's fields (id, text, ...) and submits it. */
    void submitStep(Object... fields) {
        View view = step().getView();
        // Arguments alternate between an Integer view id and a String text; an odd count throws
        // ArrayIndexOutOfBoundsException, and mixed-up types throw ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            ((android.widget.TextView) view.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The submit click is not followed by an idle; callers idle or wait themselves.
        view.findViewById(R.id.btn_step_submit).performClick();
    }
}
