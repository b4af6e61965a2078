/*
 * Covers code with no screen driving it: the Firebase message handler's notification,
 * RetrofitCallbacks' failure toasts under the DISPLAY_ERROR switch, and DPSecurity's backend
 * requests. Requests go through the proxy settings to the server on a copy of stubs/data. Replies
 * are captured by overriding onResponse into the answers map, one name per call. Each captured
 * request is then checked by method, path and query.
 */
package com.pridatec.cricscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.FirebaseService.MyFirebaseMessagingService;
import com.pridatec.cricscore.Model.modelVideos;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class PushErrorsTest {

    private final boolean displayError = Constant.DISPLAY_ERROR;
    /**
     * Filled by record's callbacks with the request and the parsed body, keyed by the call's name.
     */
    private final Map<String, Object[]> answers = new HashMap<>();

    @After
    public void restoreDisplayError() {
        Constant.DISPLAY_ERROR = displayError;
    }

    @Test
    public void pushMessagePostsNotificationOpeningItsPage() throws Exception {
        StandIn.data();
        Map<String, String> data = new HashMap<>();
        data.put("message", "India need 12 runs from 6 balls");
        data.put("image", "http://img.cricscore.invalid/photos/photo1.png");
        // The "AnotherActivity" value is expected to become the "HomeActivity" extra of the
        // notification's intent. Opening that intent should land on position 3, the IPL tab.
        data.put("AnotherActivity", "IPL");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", data));

        // The notification is looked up under id 0; a picture extra is expected, so the image URL
        // must be served.
        Notification n = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("India need 12 runs from 6 balls", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("IPL", open.getStringExtra("HomeActivity"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * The FrameworkToast shadow gives toasts the framework's own message view, so the text colour
     * can be read.
     */
    @Test
    @Config(shadows = StandIn.FrameworkToast.class)
    public void failuresShowToasts() {
        Context app = RuntimeEnvironment.getApplication();
        RetrofitCallbacks<Object> callback = new RetrofitCallbacks<>(app);
        // An unknown host gives the connection message, coloured colorPrimary.
        callback.onFailure(null, new UnknownHostException("Unable to resolve host \"api.cricscore.invalid\": No address associated with hostname"));
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getResources().getColor(R.color.colorPrimary), message.getCurrentTextColor());

        // A plain IOException shows the generic text only while DISPLAY_ERROR is true. With it
        // false a timeout shows nothing, and reset first makes the null check prove that.
        Constant.DISPLAY_ERROR = true;
        callback.onFailure(null, new IOException());
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        Constant.DISPLAY_ERROR = false;
        ShadowToast.reset();
        callback.onFailure(null, new SocketTimeoutException("timeout"));
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Overrides only onResponse, so failures still go through the base class.
     */
    private <T> RetrofitCallbacks<T> record(String name) {
        return new RetrofitCallbacks<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answers.put(name, new Object[]{call.request(), response.body()});
            }
        };
    }

    /**
     * The expected string is "METHOD path?query", e.g. "GET /csa?id=1001". A null query gives
     * "...?null" on both sides, so passing null expects no query string.
     */
    private Object answer(String name, String method, String path, String query) {
        Request request = (Request) answers.get(name)[0];
        assertEquals(method + " " + path + "?" + query, request.method() + " " + request.url().encodedPath() + "?" + request.url().query());
        return answers.get(name)[1];
    }

    @Test
    public void backendCallsWithoutScreens() throws Exception {
        StandIn.data();
        DPSecurity dp = new DPSecurity();
        dp.getVideos(record("videos"));
        dp.checkIplStatus(record("ipl"));
        dp.checkVersion(record("version"));
        dp.getMatchesData(record("matches"));
        dp.getScoreDetail(1001, record("score"));
        // All five calls are in flight together, and the answers may come back in any order.
        StandIn.idleUntil(() -> answers.size() == 5);

        // Each body is expected to parse to its call's type: modelVideos, JsonObject or JsonArray.
        assertEquals(2, ((modelVideos) answer("videos", "POST", "/app/get_videos", null)).getData().getVideos().size());
        assertEquals("true", ((JsonObject) answer("ipl", "POST", "/app/get_iplRunning", null)).get("success").getAsString());
        assertEquals("true", ((JsonObject) answer("version", "GET", "/match/get_appVersion", null)).get("success").getAsString());
        assertEquals(4, ((JsonArray) answer("matches", "GET", "/csa", null)).size());
        assertEquals(4, ((JsonArray) answer("score", "GET", "/csa", "id=1001")).size());
    }
}
