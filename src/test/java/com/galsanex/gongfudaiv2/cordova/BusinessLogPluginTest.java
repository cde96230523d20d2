/*
 * Drives the BusinessLog plugin from a page and checks both the upload and the local queue. The
 * two happy-path tests wait until two things are true: the test server has received a form for the
 * user and step, and no MaiDian or TongDun row of that user is left in the local database. The
 * failure test gives the user a token the server refuses. It then expects the rows to stay behind
 * with a recorded status and one failed attempt. The helpers at the end read the database rows and
 * the forms the server received.
 */
package com.galsanex.gongfudaiv2.cordova;

import android.app.Activity;

import com.zalvotro.gongfudai.model.MaiDian;
import com.zalvotro.gongfudai.model.TongDun;
import com.zalvotro.gongfudai.model.LoginUserInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The v1 BusinessLog plugin records tracking points and black boxes and uploads them. */
public class BusinessLogPluginTest extends PluginTest {

    @Test
    public void logWithStepUploadsTheTrackingPoint() throws Exception {
        final LoginUserInfo user = loggedIn("13900000301");
        Activity page = page(server.url() + "/h5v2/a");
        assertTrue(exec(page, "BusinessLog", "logWithStep", "[\"step_31\"]").ok());
        // Both conditions are needed. The form alone could arrive before the row is deleted, and
        // an empty table alone could mean nothing was queued yet. The null status matches rows in
        // any status.
        waitFor(() -> posted(server.points(), user, "step_31") != null && rows(MaiDian.class, user, null).isEmpty());
        Map<String, String> point = posted(server.points(), user, "step_31");
        // The form carries the points as JSON text in "jsonStr". That text is an array whose first
        // element holds the step id under "stepid", not "stepId".
        assertEquals("step_31", new JSONArray(point.get("jsonStr")).getJSONObject(0).getString("stepid"));
    }

    @Test
    public void logBlackBoxUploadsTheBlackBox() throws Exception {
        final LoginUserInfo user = loggedIn("13900000302");
        Activity page = page(server.url() + "/h5v2/a");
        assertTrue(exec(page, "BusinessLog", "logBlackBox", "[\"step_32\"]").ok());
        waitFor(() -> posted(server.blackBoxes(), user, "step_32") != null && rows(TongDun.class, user, null).isEmpty());
        assertTrue(posted(server.blackBoxes(), user, "step_32").containsKey("blackbox"));
    }

    @Test
    public void aRefusedUploadMarksItsRowFailedAndCountsIt() throws Exception {
        final LoginUserInfo user = loggedIn("13900000303");
        // The test relies on the test server refusing this token, so both uploads below fail once.
        user.setToken("expired");
        Activity page = page(server.url() + "/h5v2/a");
        exec(page, "BusinessLog", "logWithStep", "[\"step_33\"]");
        exec(page, "BusinessLog", "logBlackBox", "[\"step_33\"]");
        // Waits for rows in status "3" of both tables, because the uploads finish asynchronously
        // after exec has answered.
        waitFor(() -> !rows(MaiDian.class, user, "3").isEmpty() && !rows(TongDun.class, user, "3").isEmpty());
        // One refused attempt is expected to give a fail count of exactly 1, not 0 or 2.
        assertEquals(1, rows(MaiDian.class, user, "3").get(0).getUploadFailCount());
        assertEquals(1, rows(TongDun.class, user, "3").get(0).getUploadFailCount());
        // No row may remain in status "0" once the refusal has been recorded.
        assertTrue(rows(MaiDian.class, user, "0").isEmpty());
        assertTrue(rows(TongDun.class, user, "0").isEmpty());
    }

    /** The user's rows (with that status, when given). */
    private static <T> List<T> rows(Class<T> model, LoginUserInfo user, String status) {
        // The user id is bound as a decimal string, for example 1234 becomes "1234". A null status
        // leaves the status filter out, so rows in every status are returned.
        return status == null ? DataSupport.where("userId = ?", "" + user.getUserId()).find(model)
                : DataSupport.where("userId = ? and status = ?", "" + user.getUserId(), status).find(model);
    }

    private static Map<String, String> posted(List<Map<String, String>> forms, LoginUserInfo user, String step) {
        for (Map<String, String> form : forms) {
            // Matches on the user id as a decimal string and on "stepId", and returns the first
            // matching form. Null means none matched yet, which waitFor keeps polling on.
            if (String.valueOf(user.getUserId()).equals(form.get("userId")) && step.equals(form.get("stepId"))) return form;
        }
        return null;
    }
}
