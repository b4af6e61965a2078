// A stand-in for the app's servers (the score feed, the app's backend and the news feed),
// which can't be reached here. It answers each request path from a file in a data folder
// (/cbzios/match/livematches -> DATA/cbzios/match/livematches), read afresh on every request.
// The app reaches it through the JVM's http.proxyHost/http.proxyPort setting, so no URL changes.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public class StandInServer {

    public static HttpServer start(File dataDir, int port) throws IOException {
        final File root = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(root, exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void answer(File root, HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[4096];
        while (in.read(buf) != -1) { /* drain the request body */ }
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path == null ? "" : path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".xml")) return "application/rss+xml; charset=utf-8";
        return "application/json; charset=utf-8";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("stand-in server on 127.0.0.1:" + server.getAddress().getPort()
                + " serving " + args[0]);
    }
}
