/*
 * Drives a fresh registration through the SMS verify screen and then checks what the stub server
 * recorded. Only the entries added during this test are examined: the point and black-box lists
 * are sliced from the sizes taken beforehand. Registration yields step 3 under user id 0, and the
 * login that follows yields step 4 under the new id. Each step sends both a tracking point and a
 * black box.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.Intent;
import android.widget.EditText;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register and login send the device's tracking point and black box. */
public class DeviceInfoTest extends HomeBase {

    @Test
    public void registerAndLoginSendStepsThreeAndFour() throws Exception {
        // With userInfo cleared, the non-null read after the submit can only succeed if the verify
        // flow logs the new user in.
        GFDApplication.userInfo = null; // an earlier user has logged out
        int points = server.points().size();
        int boxes = server.blackBoxes().size();
        RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class, new Intent()
                .putExtra("phone", "13900000501").putExtra("password", "abc123")).setup().get();
        ((EditText) verify.findViewById(R.id.et_verify)).setText(server.lastSmsCode());
        click(verify, R.id.btn_submit);
        long userId = GFDApplication.userInfo.getUserId();
        assertTrue(userId != 0);

        // Slicing from the earlier size ignores points that other tests sent to the shared server;
        // for example, 5 before and 7 after leaves exactly the two sent here.
        List<Map<String, String>> sent = server.points().subList(points, server.points().size());
        assertEquals(2, sent.size());
        assertEquals("3", sent.get(0).get("stepId"));
        assertEquals("0", sent.get(0).get("userId"));
        assertEquals("4", sent.get(1).get("stepId"));
        assertEquals("" + userId, sent.get(1).get("userId"));
        // jsonStr holds a JSON array whose first object repeats the step and user under lowercase
        // keys and adds the platform and app version.
        JSONObject point = new JSONArray(sent.get(1).get("jsonStr")).getJSONObject(0);
        assertEquals("4", point.getString("stepid"));
        assertEquals(userId, point.getLong("userid"));
        assertEquals(2, point.getInt("platformid"));
        assertEquals("2.2.0", point.getString("appversion"));

        List<Map<String, String>> black = server.blackBoxes().subList(boxes, server.blackBoxes().size());
        assertEquals(2, black.size());
        assertEquals("4", black.get(1).get("stepId"));
        assertEquals("" + userId, black.get(1).get("userId"));
        // Only a non-empty black box is required, so its content can change without breaking the
        // test.
        assertTrue(black.get(1).get("blackbox").length() > 0);
    }
}
