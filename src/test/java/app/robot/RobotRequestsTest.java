/*
 * Runs the robot's token and clock requests against a loopback HTTP server that records each
 * request line. setUp starts ImRobot, binds the server to a port the system picks, and points both
 * ProjectConfig.BASE_URL and the robot.clock_url property at it. tearDown stops the server and
 * clears the property. The server answers 401 with token_invalid to everything except a token POST
 * carrying the expected serial and hashed password, and a GET of /clock.
 */
package app.robot;

import static org.junit.Assert.assertEquals;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.Md5Utils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;
import testsupport.ImRobot;

/** The robot's token and clock requests, against a loopback server standing for the robot cloud. */
@RunWith(RobolectricTestRunner.class)
public class RobotRequestsTest {
    HttpServer server;
    final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        ImRobot.start();
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ProjectConfig.BASE_URL = url;
        System.setProperty("robot.clock_url", url);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("robot.clock_url");
    }

    void serve(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        requests.add(request);
        String body = "{\"message\":\"token_invalid\",\"status_code\":401}";
        int status = 401;
        // Only this exact request line gets a token, query order included, with the password given
        // as the MD5 of the lower-cased serial.
        if (request.equals("POST /r/token?serial_no=SB0001&password=" + Md5Utils.md5("sb0001"))) {
            status = 200;
            body = "{\"token\":\"fresh-token\"}";
        } else if (request.equals("GET /clock")) {
            status = 200;
            body = "{\"time\":\"08:30:00\",\"zone\":\"+08:00\",\"day\":\"2024-05-01\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void refusedTokenIsRenewedWithTheRobotsSerial() {
        // The first request tries to renew the stale token with PUT. Only the serial-and-password
        // POST can return fresh-token, and the result must also be stored under token_robot.
        assertEquals("fresh-token", TokenEngine.getInstance().requestToken("stale-token"));
        assertEquals("PUT /r/token?token=stale-token", requests.get(0));
        assertEquals("fresh-token", PreferenceUtils.get("token_robot", ""));
    }

    @Test
    public void clockReachesTheCallback() {
        // A one-element array lets the anonymous callback hand its response to the test body.
        final ClockResponse[] clock = new ClockResponse[1];
        ClockFetcher.fetchClock(new HttpUtils.ResponseCallback<ClockResponse>() {
            @Override
            public void onSuccess(ClockResponse response) {
                clock[0] = response;
            }
        });
        // The callback arrives asynchronously, so the test waits until it has filled the slot
        // before asserting.
        Backend.idleUntil(() -> clock[0] != null);
        assertEquals("2024-05-01 08:30:00 +08:00", clock[0].getDay() + " " + clock[0].getTime() + " " + clock[0].getZone());
    }
}
