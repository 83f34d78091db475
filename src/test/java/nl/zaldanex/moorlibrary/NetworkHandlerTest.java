/*
 * Tests the request layer by sending real requests to an HttpServer on loopback. The server
 * records each request as one line and answers with whatever the status and reply fields hold at
 * that moment. SettingsRequest is a minimal subclass, and the test class itself is the
 * CallerContext it reports to: it supplies the Robolectric application and counts onError calls.
 * Tests change status and reply between requests to steer the next answer, then read seen to check
 * what was actually sent.
 */
package nl.zaldanex.moorlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nl.zaldanex.wowapp.splashscreen.AppSettingsResponse;

/** The request layer every screen rests on, against a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkHandlerTest implements CallerContext {

    private HttpServer server;
    private String base;
    /**
     * Holds one line per received request: method, URI, ClientId header, Content-Type header and
     * body, in that order. A missing header prints as null.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Counts the onError calls that come back to this CallerContext.
     */
    private int errors;
    private int status = 200;
    /**
     * This body answers every request until a test replaces it. Its single setting with Value 1.4
     * is what the parse assertions look for.
     */
    private String reply = "{\"GetAppSettingsResult\":[{\"Key\":\"GWSVersion\",\"Value\":\"1.4\"}]}";

    /** A request as the app's request classes make one: the reply is parsed into a bean. */
    static class SettingsRequest extends NetworkHandler {
        SettingsRequest(CallerContext host, String url, Map<String, String> headers, Map<String, String> query) {
            // The holder from getResponse is expected to echo this call id, 7; the POST form
            // passes 8.
            super(host, HttpMethod.GET, 7, url, "GetAppSettings", headers, query);
        }

        SettingsRequest(CallerContext host, String url, Map<String, String> headers, String body) {
            super(host, HttpMethod.POST, 8, url, "GetAppSettings", headers, body);
        }

        @Override
        protected void onResult(String responseStr) {
            parseResponse(responseStr, AppSettingsResponse.class);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read fully before answering. For a GET it is empty, which leaves the
            // trailing space in the expected record.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " ClientId="
                    + exchange.getRequestHeaders().getFirst("ClientId") + " Content-Type="
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The request name is appended to base, so requests arrive at /json/GetAppSettings.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/json/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public void onError(ResponseHolder responseHolder) {
        errors++;
    }

    @Test
    public void getBuildsUrlWithQueryAndParsesTheReply() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("roadworkRequestID", "12");
        query.put("x", "y");
        SettingsRequest request = new SettingsRequest(this, base, Collections.singletonMap("ClientId", "wow"), query);
        ResponseHolder holder = request.getResponse();

        // The LinkedHashMap keeps insertion order, so the query reads roadworkRequestID=12&x=y. No
        // Content-Type is sent on a GET.
        assertEquals("GET /json/GetAppSettings?roadworkRequestID=12&x=y ClientId=wow Content-Type=null ", seen.get(0));
        assertEquals(0, holder.getErrorCode());
        assertEquals(7, holder.getCallId());
        AppSettingsResponse result = (AppSettingsResponse) holder.getResult();
        assertEquals("1.4", result.getSettingsResults().get(0).getValue());
        // Running the request through doInBackground with a good reply must not reach onError.
        request.doInBackground();
        assertEquals(0, errors);
    }

    @Test
    public void postSendsBodyAndHeaders() {
        ResponseHolder holder = new SettingsRequest(this, base, Collections.singletonMap("ClientId", "wow"), "{\"requestId\":3}").getResponse();

        assertEquals("POST /json/GetAppSettings ClientId=wow Content-Type=application/json {\"requestId\":3}", seen.get(0));
        assertEquals(0, holder.getErrorCode());
        assertEquals(200, holder.getStatusCode());
    }

    @Test
    public void failuresGiveTheirErrorCodes() {
        status = 404;
        ResponseHolder notFound = new SettingsRequest(this, base, null, (Map<String, String>) null).getResponse();
        // A 404 is expected as error code 2, with the FileNotFoundException kept in the holder.
        assertEquals(2, notFound.getErrorCode());
        assertEquals(404, notFound.getStatusCode());
        assertTrue(notFound.getException() instanceof FileNotFoundException);

        status = 403;
        ResponseHolder refused = new SettingsRequest(this, base, null, "{}").getResponse();
        assertEquals(403, refused.getStatusCode());
        // A 403 is still parsed: the holder keeps both the status and the bean built from the
        // body.
        assertEquals("1.4", ((AppSettingsResponse) refused.getResult()).getSettingsResults().get(0).getValue());

        status = 200;
        // A 200 with an HTML body fails in the JSON parse, again as error code 2, and leaves no
        // result.
        reply = "<html>proxy login</html>";
        ResponseHolder notJson = new SettingsRequest(this, base, null, "{}").getResponse();
        assertEquals(2, notJson.getErrorCode());
        assertTrue(notJson.getException() instanceof JsonSyntaxException);
        assertNull(notJson.getResult());

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request is expected to stop before sending: error code -1,
        // exactly one onError call, and no new line in seen. The earlier failures went through
        // getResponse alone and left errors at 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        int sent = seen.size();
        SettingsRequest offline = new SettingsRequest(this, base, null, "{}");
        offline.doInBackground();
        assertEquals(-1, offline.response.getErrorCode());
        assertEquals(1, errors);
        assertEquals(sent, seen.size());
    }

    @Test
    public void jsonDatesConvertBothWays() {
        // Fixing the default zone and locale keeps the formatted output stable. 1500000000000 ms
        // is 14 Jul 2017 02:40 in UTC, and the +0200 suffix does not shift the result.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        assertEquals("14-Jul-2017", MoorUtils.jsonDateToDate("/Date(1500000000000+0200)/"));
        assertEquals("14-Jul-2017 02:40", MoorUtils.jsonDateToDateTime("/Date(1500000000000+0200)/"));
        // A null date is expected to format as the epoch day.
        assertEquals("01-Jan-1970", MoorUtils.jsonDateToDate(null));
        assertEquals("/Date(1500000000000+0000)/", MoorUtils.toJsonDate(1500000000000L));
    }
}
