/*
 * Runs a self-repeating poll on the main looper. onStartCommand resets the static stop flags and
 * posts the runnable. Each run queues one GET of the precondition statuses through Volley and
 * schedules itself again after INTERVAL. Each successful answer goes to onStatus, which records
 * every item through App.putStatus and sends one broadcast. The only way out of the loop is a run
 * that finds stopped or needLogin set and stops the service instead of rescheduling; onDestroy
 * then drops any pending run.
 */
package com.zalvotro.gongfudai.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.net.RespListener;
import com.zalvotro.gongfudai.net.VolleyUtil;
import com.zalvotro.gongfudai.utils.DsApi;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls the precondition statuses into App.statusMap every few seconds and broadcasts
 * VerifyReciver.ACTION after each answer, naming the key that waits for a code (status 4) or whose
 * item asks for a dialog: {"status", "msg", "dialog": "reissue" with "title" and "banks" of
 * {bankName, logoUrl}, "operator" with "title", or "web" with "url" and "hint"}. Polling ends when stopped is set (the hub's back) or a
 * 401 set needLogin (RespListener); a new start clears both.
 */
public class GetStatusService extends Service {
    /**
     * Static so that other classes can end the loop without a reference to the service; a change
     * takes effect at the next run, up to INTERVAL later.
     */
    public static boolean stopped;
    public static boolean needLogin;
    /**
     * Milliseconds between runs. The next run is posted right after the request is queued, without
     * waiting for the answer, so a slow reply can overlap the following request.
     */
    static final long INTERVAL = 5000;
    static final int STATUS_WAIT_CODE = 4;

    /**
     * Bound to the main looper, so every run happens on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Returning without postDelayed is what ends the loop; stopSelf then leads to
            // onDestroy.
            if (stopped || needLogin) {
                stopSelf();
                return;
            }
            RespListener listener = new RespListener();
            listener.successListener = new RespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String data, String tag) {
                    onStatus(data);
                }
            };
            // Set so that RespListener handles a 401 (needLogin, login page); errors just wait for
            // the next poll.
            listener.errorListener = new RespListener.OnRespError() {
                @Override
                public void onError(String msg, String type) {
                }
            };
            VolleyUtil.addToRequestQueue(new CustomStringRequest(Request.Method.GET, DsApi.appendUserParams(String.format("https://www.lender.example/app%1$s", "/preconditions/status")), listener));
            // Rescheduled however the request ends, so a failed request only means waiting for the
            // next run.
            handler.postDelayed(this, INTERVAL);
        }
    };

    void onStatus(String data) {
        // setPackage limits delivery to this app's own receivers.
        Intent intent = new Intent(VerifyReciver.ACTION).setPackage(getPackageName());
        try {
            JSONObject statuses = new JSONObject(data);
            Iterator keys = statuses.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Values that are not objects, such as a plain string, are skipped. An item
                // without status reads as 0 through optInt.
                JSONObject item = statuses.optJSONObject(key);
                if (item == null) continue;
                int status = item.optInt("status");
                App.putStatus(key, status, item.optString("msg"));
                // When several items match, each later one overwrites the key extra, so the last
                // matching item met in the iteration decides what is shown. A code request removes
                // a dialog set by an earlier key, but a later dialog item sets it again, and the
                // receiver gives the dialog precedence.
                if (status == STATUS_WAIT_CODE) {
                    intent.putExtra(VerifyReciver.EXTRA_KEY, key)
                            .putExtra(VerifyReciver.EXTRA_TITLE, getString(R.string.verify_code_title))
                            .putExtra(VerifyReciver.EXTRA_MESSAGE, item.optString("msg"))
                            .putExtra(VerifyReciver.EXTRA_TIPS, getString(R.string.verify_code_tips));
                    intent.removeExtra(VerifyReciver.EXTRA_DIALOG);
                } else if (item.has("dialog")) {
                    intent.putExtra(VerifyReciver.EXTRA_KEY, key).putExtra(VerifyReciver.EXTRA_DIALOG, item.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An answer that is not a JSON object sends no broadcast at all, so the hub is not
            // reloaded for it.
            return;
        }
        // Sent even when no item matched; it then carries no key, and the receiver only reloads.
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopped = false;
        needLogin = false;
        // Removing the pending run first means a repeated start restarts the loop instead of
        // running two chains of polls side by side.
        handler.removeCallbacks(poll);
        handler.post(poll);
        // The system will not recreate the service after killing it, so polling resumes only on a
        // new start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
