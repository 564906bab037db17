/*
 * Checks what DataManager puts on the wire and how it reads the reply envelope, with no network
 * involved. setUp extends the app's shared OkHttp client with an interceptor that records each
 * outgoing request and answers with whatever JSON is in reply at that moment. It then builds a
 * Retrofit APIService on that client and hands it to a DataManager. Each test sets reply before a
 * call, then waits on the events list, which the subscriber and callback helpers fill once the
 * main looper runs. decode turns a recorded request's params query back into JSON, and
 * expectedSign recomputes the signature on its own so the app's value can be compared.
 */
package com.ixdaren.mibo.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.util.ApiGlobalUtil;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The requests the app's DataManager sends (caught by an interceptor on the app's own client
 * before they leave) and how the replies' envelope is read.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    /**
     * Every request the interceptor saw, in send order. Adds are synchronized because the
     * interceptor may run off the test thread.
     */
    private final List<Request> requests = new ArrayList<>();
    /**
     * Filled by the subscriber and callback helpers. awaitEvents compares its exact size, so each
     * call under test must add exactly the expected number of entries.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Read when a request passes the interceptor, not when the call is made, so it must be set
     * before the call it is meant for.
     */
    private String reply;
    private DataManager dataManager;

    @Before
    public void setUp() {
        // The interceptor is appended after the client's existing application interceptors, so it
        // records the request those have already shaped. It never calls proceed, so nothing leaves
        // the process.
        OkHttpClient client = OKHttpFactory.getInstance().getClient().newBuilder()
                .addInterceptor(chain -> {
                    synchronized (requests) {
                        requests.add(chain.request());
                    }
                    // Every request gets HTTP 200, so success or failure depends only on the ret
                    // field inside reply.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), reply)).build();
                }).build();
        // The base URL's path is "/", so the "/mibo/index.php" path asserted later comes from the
        // APIService method declarations.
        APIService api = new Retrofit.Builder().baseUrl("http://server.test/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(APIService.class);
        dataManager = new DataManager(api, null, null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginIsSentAsSignedBase64JsonInTheQueryAndItsEnvelopeIsChecked() throws Exception {
        // ret 200 is the success case. The subscriber prints data's nick_name, so this reply
        // yields "success Ann".
        reply = "{\"ret\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\",\"nick_name\":\"Ann\"}}";
        // The password mixes a space, '*' and '~' to exercise the encoding inside the signature:
        // URLEncoder gives "pa+ss*word%7E", and expectedSign's '*' step then makes it
        // "pa+ss%2Aword%7E".
        dataManager.login(subscriber(), 1, "13800000000", "pa ss*word~", null, "", "");
        awaitEvents(1);

        Request request = requests.get(0);
        assertEquals("POST", request.method());
        assertEquals("/mibo/index.php", request.url().encodedPath());
        // All parameters travel in the one query parameter params, and the POST body is empty.
        assertEquals(1, request.url().querySize());
        assertEquals(0, request.body().contentLength());
        JsonObject json = decode(request);
        assertEquals("User.Login", json.get("service").getAsString());
        assertEquals("Android", json.get("os").getAsString());
        assertEquals("13800000000", json.get("phone").getAsString());
        assertEquals("pa ss*word~", json.get("password").getAsString());
        // open_id passed as null arrives as a JSON null, which expectedSign signs as an empty
        // value.
        assertTrue(json.get("open_id").isJsonNull());
        // parseInt throws, and fails the test, unless version_code is a decimal integer.
        Integer.parseInt(json.get("version_code").getAsString());
        for (String key : new String[]{"channel", "version_name", "imei", "device", "ratio", "sign"}) {
            assertTrue(key, json.has(key));
        }
        assertEquals(expectedSign(json), json.get("sign").getAsString());
        assertEquals("success Ann", events.get(0));

        // A non-200 ret goes to onFailure with ret as the code and msg as the message.
        reply = "{\"ret\":401,\"msg\":\"密码错误\",\"data\":null}";
        dataManager.login(subscriber(), 1, "13800000000", "wrong", "", "", "");
        awaitEvents(2);
        assertEquals("failure 401 密码错误", events.get(1));
    }

    @Test
    public void followAndBlockReportTheOutcomeByActThroughTheCallback() throws Exception {
        // Wraps the same intercepted DataManager, so its requests land in requests in call order.
        ApiGlobalUtil apiUtil = new ApiGlobalUtil(dataManager);
        reply = "{\"ret\":200,\"msg\":\"\",\"data\":{}}";
        apiUtil.toggleFollow(RuntimeEnvironment.getApplication(), "1", "2", "add", "Home.GetCoinRank", callback());
        // The awaited totals 2, 4 and 5 mean the first two calls add two callback events each and
        // the block call adds one. The final assertion fixes which events those are.
        awaitEvents(2);
        apiUtil.follow(RuntimeEnvironment.getApplication(), "1", "2", "del", callback(), "55");
        awaitEvents(4);
        reply = "{\"ret\":500,\"msg\":\"no\",\"data\":null}";
        apiUtil.toggleBlock("1", "2", "add", callback());
        awaitEvents(5);
        assertEquals("[start, success, error, success, finish]", events.toString());

        // Indexes match call order because each call is awaited before the next one starts.
        JsonObject fromList = decode(requests.get(0));
        assertEquals("Personal.toggleFollow", fromList.get("service").getAsString());
        // The toggleFollow path sends is_in_room "0" with the given position, while follow sends
        // "1" with the live id.
        assertEquals("0", fromList.get("is_in_room").getAsString());
        assertEquals("Home.GetCoinRank", fromList.get("position").getAsString());
        JsonObject inRoom = decode(requests.get(1));
        assertEquals("1", inRoom.get("is_in_room").getAsString());
        assertEquals("55", inRoom.get("live_id").getAsString());
        assertEquals("del", inRoom.get("act").getAsString());
        assertEquals("Personal.toggleBlock", decode(requests.get(2)).get("service").getAsString());
    }

    private SimpleSubscriber<StateDescribeBean<UserBean>> subscriber() {
        return new SimpleSubscriber<StateDescribeBean<UserBean>>() {
            @Override
            public void onSuccess(StateDescribeBean<UserBean> bean) {
                // Assumes data is present, which holds only for the success replies used with this
                // subscriber.
                events.add("success " + bean.getData().getNick_name());
            }

            @Override
            public void onFailure(int code, String msg) {
                events.add("failure " + code + " " + msg);
            }
        };
    }

    private ApiGlobalCallback callback() {
        return new ApiGlobalCallback() {
            @Override
            public void onApiStart() {
                events.add("start");
            }

            @Override
            public void onApiSuccess() {
                events.add("success");
            }

            @Override
            public void onApiError() {
                events.add("error");
            }

            @Override
            public void onApiFinish() {
                events.add("finish");
            }
        };
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the paused main looper each round, so callbacks
     * posted to the main thread get to run. The final check fails on a timeout and also when more
     * events arrived than expected.
     */
    private void awaitEvents(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, events.size());
    }

    private static JsonObject decode(Request request) {
        // Throws if params is missing. Base64 here is the Android class, which the Robolectric
        // runner provides.
        String params = request.url().queryParameter("params");
        return new JsonParser().parse(new String(Base64.decode(params, Base64.NO_WRAP))).getAsJsonObject();
    }

    /**
     * The server's check: the parameters but sign, sorted, URL-encoded, joined, the secret added,
     * '*' as %2A, then lowercase hex MD5.
     */
    private static String expectedSign(JsonObject json) throws Exception {
        // TreeMap orders the keys by String natural order, so the signed text does not depend on
        // the JSON field order.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (!entry.getKey().equals("sign")) {
                // A JSON null is stored as null and later written as an empty value after '='.
                sorted.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // For example, a=1 and b=null join as "a=1&b=". The '&' goes only between pairs.
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // The secret follows the last pair directly, with no '&'.
        text.append("@YOUR_SIGN_SECRET");
        // URLEncoder leaves '*' unescaped, so this replace turns it into %2A. It runs over the
        // whole text, secret included, before hashing the UTF-8 bytes.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().replace("*", "%2A").getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // For a byte, %02x treats negative values as unsigned, so each of the 16 digest bytes
            // gives two lowercase hex digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
