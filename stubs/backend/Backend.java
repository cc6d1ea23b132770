// Stand-in for the app's backend, the web API at Contact.IP (.../aggrMaster/<controller>/<name>.do),
// which can't be had here. A small HTTP server on loopback that keeps its own state (drivers,
// orders, templates, ...) in tables and answers each path the app calls from that state and the
// request. Each group of paths lives in its own class, registered in the constructor.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Backend {
    /** The setting that points the app at a server: the base address that Contact.IP takes. */
    public static final String SETTING = "contact.ip";
    public static final String DEFAULT_ADDRESS = "http://127.0.0.1:18372/aggrMaster";

    public interface Route {
        /** Answers a call: a JSONObject, or a String sent as a web page. */
        Object answer(Call call) throws Exception;
    }

    private static Backend running;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final String root;
    public final Store store = new Store();
    public final File files;

    /** Starts the server at the address the setting names, or returns the one already running. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            running = new Backend(URI.create(System.getProperty(SETTING, DEFAULT_ADDRESS)));
        }
        return running;
    }

    private Backend(URI address) throws Exception {
        root = address.getPath();
        files = Files.createTempDirectory("backend-files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), address.getPort()), 0);
        Drivers.register(this);
        Pages.register(this);
        Orders.register(this);
        Templates.register(this);
        Settings.register(this);
        Messages.register(this);
        Feedbacks.register(this);
        Accounts.register(this);
        Trips.register(this);
        Profile.register(this);
        Shop.register(this);
        Branches.register(this);
        server.createContext(root + "/", this::handle);
        server.start();
    }

    /** Registers the answer to one path under the root, such as "/driversMobileController/getTime.do". */
    public void on(String path, Route route) {
        routes.put(root + path, route);
    }

    /** The address a stored file is served at. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + root + "/files/" + name;
    }

    public static JSONObject ok(Object object) throws Exception {
        return new JSONObject().put("success", 1).put("object", object);
    }

    public static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("success", 0).put("message", message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith(root + "/files/")) {
                File file = new File(files, path.substring((root + "/files/").length()));
                reply = Files.readAllBytes(file.toPath());
                type = "application/octet-stream";
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    status = 404;
                    reply = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(),
                            exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
                    Object answer;
                    synchronized (store) {
                        answer = route.answer(call);
                    }
                    if (answer instanceof String) {
                        type = "text/html; charset=utf-8";
                    }
                    reply = answer.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
