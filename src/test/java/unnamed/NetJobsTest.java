package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspConfig;
import com.selnofen.stubserver.StandInServer;
import com.selnofen.stubserver.WithStandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Requests signed by RequestParams (native EncryptUtil.generateSecret) through ApiClient to the
 * stand-in server: answered into the caller's bean, or refused into the caller's error consumer.
 */
@RunWith(RobolectricTestRunner.class)
public class NetJobsTest extends WithStandInServer {

    /** After the Application's onCreate, which may switch the server environment. */
    @Before
    public void pointApp() {
        // Runs before every test, so each test's requests go to this class's server instance.
        StandInServer.pointApp(server.getBaseUrl());
    }

    /** Waits (bounded) for the request's IO thread, idling the main looper that delivers the answer. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 1000 rounds of about 5 ms each, so a request that never answers fails
        // after roughly five seconds instead of hanging. Idling comes before the sleep so
        // callbacks already posted to the main looper run first.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checked once more after the loop so a timeout is reported as an assertion failure.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void signedConfigRequestRoundTripsIntoTheCallersBean() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds whichever callback fires, so the wait ends on success or failure alike; a failure
        // then shows up as a ClassCastException at the cast below.
        List<Object> got = new ArrayList<>();
        ConfigManager.getInstance().requestConfig(activity, true, new ResponseListener<RspConfig>() {
            @Override
            public void onSuccess(RspConfig response) {
                got.add(response);
            }

            @Override
            public void onFail(Throwable e) {
                got.add(e);
            }
        });
        waitFor(() -> !got.isEmpty());

        RspConfig config = (RspConfig) got.get(0);
        assertEquals("首页", config.getData().getPages().get(0).getName());
        // assertSame shows the manager holds the very instance passed to onSuccess.
        assertSame(config, ConfigManager.getInstance().getConfig());
        assertTrue(ConfigManager.getInstance().getInstallationId() > 0);
        // received() lists each request as method and path, so this pins both the POST verb and
        // the endpoint.
        assertTrue(server.received().contains("POST /cms/v1.0/config"));
    }

    @Test
    public void requestChangedAfterSigningIsRefusedIntoTheErrorConsumer() throws Exception {
        // Signing happens in toFlatMap, so overwriting id with 2 afterwards leaves a signature
        // made over id 1.
        Map<String, Object> params = new RequestParams().addInt("id", 1).toFlatMap();
        params.put("id", 2);
        DbJobsTest.Received received = new DbJobsTest.Received();
        // Registered before subscribing so that an error event posted quickly is not missed.
        EventBus.getDefault().register(received);
        try {
            // as PageLoader.loadPages sends it
            ApiClient.getRetrofit().create(PageApi.class).getPage(params)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(IoScheduler.get())
                    .map(PageDataMapper.getInstance())
                    .observeOn(MainScheduler.get())
                    .subscribe(PageSuccessConsumer.create(7), PageErrorConsumer.create(7));
            waitFor(() -> !received.events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(received);
        }
        // The error consumer was created with 7, and that number comes back as the event's code
        // next to the failure tag.
        assertEquals("get_pages_failed", received.events.get(0).tag);
        assertEquals(7, received.events.get(0).code);
        assertTrue(server.received().contains("GET /cms/v1.0/page"));
    }
}
