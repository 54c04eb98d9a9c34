package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the theme server, which is outside this project (its address is unknown).
 * Run with the JDK alone: java stubs/themeserver/ThemeServer.java FOLDER [PORT] (port 8089 by
 * default, on this machine only).
 *
 * GET /online?token=T and GET /recommended?token=T answer a JSON array of the URLs of the image
 * files in FOLDER/online or FOLDER/recommended, 403 when the token is missing or empty;
 * GET /online/FILE and GET /recommended/FILE serve the file. A file's name is its theme's package
 * name plus ".png". Each request is logged, one line each.
 */
public class ThemeServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(new File(args[0]), port, System.out);
        System.out.println("Theme server on http://localhost:" + port + "/ over " + args[0]);
    }

    public static HttpServer start(final File folder, int port, final PrintStream log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (final String list : new String[]{"online", "recommended"}) {
            server.createContext("/" + list, new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    log.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                    serve(exchange, list, new File(folder, list));
                }
            });
        }
        server.start();
        return server;
    }

    static void serve(HttpExchange exchange, String list, File dir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (path.equals("/" + list)) {
            String token = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("token=")) {
                    token = pair.substring("token=".length());
                }
            }
            if (token == null || token.isEmpty()) {
                status = 403;
                body = "A token is required.".getBytes("UTF-8");
            } else {
                String[] names = dir.list();
                names = names == null ? new String[0] : names;
                Arrays.sort(names);
                StringBuilder json = new StringBuilder("[");
                for (String name : names) {
                    if (name.endsWith(".png")) {
                        json.append(json.length() > 1 ? "," : "").append("\"http://")
                                .append(exchange.getRequestHeaders().getFirst("Host")).append("/").append(list).append("/").append(name).append("\"");
                    }
                }
                body = json.append("]").toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
        } else {
            File file = new File(dir, path.substring(list.length() + 2));
            if (file.isFile() && dir.equals(file.getParentFile())) {
                body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                status = 404;
                body = "No such file.".getBytes("UTF-8");
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
