/*
 * Checks the data and domain layers through real use cases. It verifies that results and errors
 * are delivered on the main thread, and that a refused connection, an HTTP error status and an
 * unparsable body all surface as NetworkConnectionException. It also checks that districts are
 * cached after one fetch, that the disk cache keeps items across instances, and the JSON a request
 * object serializes to. Tests that point HttpUtils.SERVER_PROPERTY elsewhere restore it to
 * server.baseUrl() in a finally block, so later tests reach the usual server. Work that runs on a
 * JobExecutor is polled with waitFor rather than assumed finished.
 */
package com.sytera.wow;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sytera.wow.data.cache.DiskDataCache;
import com.sytera.wow.data.exception.NetworkConnectionException;
import com.sytera.wow.data.executor.JobExecutor;
import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.domain.model.response.basic.VersionItem;
import com.sytera.wow.ui.InstanceContainer;
import com.sytera.wow.util.net.HttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the data and domain layers rest on, through the app's own use cases and ApiImpl. */
public class DataLayerTest extends AppTestBase {

    private static InstanceContainer app() {
        return InstanceContainer.instance();
    }

    @Test
    public void useCaseDeliversOnTheMainLooperAndErrorsThroughOnError() throws Exception {
        UseCaseProbe<VersionItem> ok = UseCaseProbe.run(app().getVersionUseCase(), new GetVersionRequest());
        // The success callback must also run on the main thread, not on the executor's thread.
        assertTrue(ok.onMainThread);
        assertEquals(1, ok.result.ver_major);

        // Port 1 on the loopback address normally has nothing listening, so the connection is
        // refused and the use case must report it through onError.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            UseCaseProbe<VersionItem> failed = UseCaseProbe.run(app().getVersionUseCase(), new GetVersionRequest());
            assertTrue(failed.onMainThread);
            assertTrue(failed.error instanceof NetworkConnectionException);
            // DefaultErrorBundle turns this exception into the user-facing text 网络请求失败.
            assertEquals("网络请求失败", new DefaultErrorBundle((Exception) failed.error).getErrorMessage());
        } finally {
            // Restored even when an assertion fails, so no later test is left pointing at the dead
            // port.
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void httpErrorAndUnparsableBodyBecomeNetworkErrors() throws Exception {
        // A one-element array lets the anonymous handler read a status that the test changes
        // between calls.
        final int[] status = {500};
        // Port 0 lets the system choose a free port, which is read back through getAddress() to
        // build the URL.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "<html>not json".getBytes("UTF-8");
                // The same non-JSON body is sent with both statuses. The first call shows that a
                // 500 fails even when a body is present; the second shows that a 200 whose body is
                // HTML fails as well.
                exchange.sendResponseHeaders(status[0], body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        broken.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + broken.getAddress().getPort());
        try {
            UseCaseProbe<VersionItem> httpError = UseCaseProbe.run(app().getVersionUseCase(), new GetVersionRequest());
            assertTrue(httpError.error instanceof NetworkConnectionException);
            // The message is HttpUtils' text for status 500, so the status is reported, not the
            // body.
            assertEquals(HttpUtils.getHttpStatusInfo(500), httpError.error.getMessage());

            status[0] = 200;
            UseCaseProbe<VersionItem> garbage = UseCaseProbe.run(app().getVersionUseCase(), new GetVersionRequest());
            assertTrue(garbage.error instanceof NetworkConnectionException);
            // A parse failure must leave no partial result behind.
            assertNull(garbage.result);
        } finally {
            // stop(0) shuts the server down without a grace period before the property is pointed
            // back.
            broken.stop(0);
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void districtsAreFetchedOnceThenServedFromTheCache() throws Exception {
        GetLowerLevelDistrictRequest request = new GetLowerLevelDistrictRequest();
        UseCaseProbe<List<DistrictModel>> first = UseCaseProbe.run(app().getDistrictUseCase(), request);
        assertEquals("云南省", first.result.get(0).districtName);
        // The first call goes to the network as a single request.
        assertEquals(1, server.requests().size());

        // the cache write runs on the job executor; wait until a second call is answered from it
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Requests are cleared on every attempt, so each poll is judged only by its own
                // call. Attempts made before the cache write lands still reach the server and are
                // simply retried.
                server.clearRequests();
                UseCaseProbe<List<DistrictModel>> again =
                        UseCaseProbe.run(app().getDistrictUseCase(), new GetLowerLevelDistrictRequest());
                return server.requests().isEmpty() && "云南省".equals(again.result.get(0).districtName);
            }
        });
    }

    @Test
    public void diskCacheKeepsAnItemForANewInstance() throws Exception {
        // A new DiskDataCache is built on every poll, so a hit cannot come from any state held by
        // the object that did the write.
        final JobExecutor executor = new JobExecutor();
        new DiskDataCache(RuntimeEnvironment.getApplication(), executor).add("k1", "stored");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "stored".equals(new DiskDataCache(RuntimeEnvironment.getApplication(), executor).get("k1"));
            }
        });
    }

    @Test
    public void requestJsonUsesTheWireNamesAndDayFormat() throws Exception {
        GetVendorSettlementRecordsRequest request = new GetVendorSettlementRecordsRequest();
        request.posId = "xs-0001";
        Calendar day = Calendar.getInstance();
        // Only the date is set and the time of day stays as it was; the expected string shows that
        // only year, month and day are sent, as yyyy-MM-dd.
        day.set(2026, Calendar.MARCH, 5);
        request.startAt = day.getTime();
        request.take = 20;
        // The expected JSON fixes the wire names (posId as xs_guid, startAt as startdate, take as
        // maxreturn), their order, and start_id as 0 when it is never set.
        assertEquals("{\"xs_guid\":\"xs-0001\",\"startdate\":\"2026-03-05\",\"maxreturn\":20,\"start_id\":0}",
                request.jsonString());
    }
}
