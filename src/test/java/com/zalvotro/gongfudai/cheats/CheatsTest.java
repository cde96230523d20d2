/*
 * Covers three earlier screens. The call-center link either starts a VIEW intent for the chat URI
 * or, when nothing handles its scheme, copies the service id to the clipboard and shows a toast.
 * The key/value list is fed from a parcelable extra. The service grid fragment, hosted in a bare
 * activity, loads four entries and starts a Cordova page for the tapped one. callCenter turns on
 * activity checking, so an intent that resolves to nothing fails the way it would on a device.
 */
package com.zalvotro.gongfudai.cheats;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.V1ScreenTest;
import com.zalvotro.gongfudai.model.KeyValueModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call center, the key/value list and the service grid. */
public class CheatsTest extends V1ScreenTest {

    /**
     * The expected chat URI; its uin value is what withoutTheChatAppTheIdIsCopied expects on the
     * clipboard.
     */
    static final String QQ_CHAT = "mqqwpa://im/chat?chat_type=wpa&uin=800000000";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CallCenterActivity callCenter() throws Exception {
        // With checking on, Robolectric throws ActivityNotFoundException for an unresolvable
        // intent instead of recording it, and that drives the copy fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return open("com.zalvotro.gongfudai.cheats.CallCenterActivity", new Intent().putExtra("cordova_title", "客服"));
    }

    @Test
    public void chatOpensTheChatAppForTheServiceId() throws Exception {
        // A fake activity whose filter takes VIEW, DEFAULT and the chat scheme, so the chat intent
        // resolves.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ChatActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        pm.addIntentFilterForActivity(chat, filter);
        CallCenterActivity a = callCenter();
        assertEquals("客服", a.tv_title.getText().toString());
        click(a, R.id.ll_callcenter);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(QQ_CHAT, started.getDataString());
        click(a, R.id.ibtn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutTheChatAppTheIdIsCopied() throws Exception {
        CallCenterActivity a = callCenter();
        click(a, R.id.ll_callcenter);
        // Nothing started means the intent could not be resolved, so the copy fallback was taken.
        assertNull(shadowOf(a).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800000000", clipboard.getText().toString());
        assertEquals(a.getString(R.string.dontfind_qqdoc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsTheRowsOfItsExtras() throws Exception {
        ArrayList<KeyValueModel> rows = new ArrayList<>();
        rows.add(new KeyValueModel("借款金额", "5000元"));
        // A value of a single space; row 1 below shows it displayed as an empty string.
        rows.add(new KeyValueModel("借款期限", " "));
        ListActivity a = open("com.zalvotro.gongfudai.cheats.ListActivity",
                new Intent().putParcelableArrayListExtra("extras_list", rows).putExtra("extras_title", "借款详情"));
        assertEquals("借款详情", a.tv_title.getText().toString());
        assertEquals(2, a.list_view.getAdapter().getCount());
        View row = a.list_view.getAdapter().getView(0, null, a.list_view);
        assertEquals("借款金额", text(row, R.id.key));
        assertEquals("5000元", text(row, R.id.value));
        assertEquals("", text(a.list_view.getAdapter().getView(1, null, a.list_view), R.id.value));
        click(a, R.id.ibtn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void listWithoutExtrasIsEmpty() throws Exception {
        // With no extras, the list gets an empty title and zero rows and does not fail.
        ListActivity a = open("com.zalvotro.gongfudai.cheats.ListActivity", new Intent());
        assertEquals("", a.tv_title.getText().toString());
        assertEquals(0, a.list_view.getAdapter().getCount());
    }

    @Test
    public void hostedGridShowsTheServiceListAndOpensAService() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final CheatsFragment fragment = new CheatsFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the wait below.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list loads asynchronously, so the test polls until the adapter holds four entries.
        waitFor(() -> fragment.adapter.getCount() == 4);
        assertEquals(View.GONE, fragment.probar_loading.getVisibility());
        GridView grid = fragment.gridView;
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("银行卡", text(cell, R.id.cheats_imageview_textview));

        // Position and id 0 select the first service. The started intent must name the Cordova
        // card page, carry the cell's label as its title and resolve in the manifest.
        grid.performItemClick(cell, 0, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.zalvotro.gongfudai.cordova.GFDListCardActivity", started.getComponent().getClassName());
        assertEquals("银行卡", started.getStringExtra("cordova_title"));
        assertNotNull(host.getPackageManager().resolveActivity(started, 0));
    }
}
