package goldenads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the studio's golden-ads server behind GoldenAdServiceHelper.AD_URL, run on this
 * machine. GET /apps/golden-ads.php?last_id=N&amp;current_id=M answers the app listed in apps.tsv
 * after last_id (the first for an unknown one), skipping current_id and wrapping round, or {}
 * when no other app is listed. GET /images/NAME serves the images beside it.
 * Run: java -cp target/classes goldenads.GoldenAdsServer [port] (8080 by default).
 */
public class GoldenAdsServer implements HttpHandler {

    public static final File DIR = new File("stubs/goldenads");

    private final List<String[]> apps = new ArrayList<>();

    GoldenAdsServer() throws IOException {
        for (String line : Files.readAllLines(new File(DIR, "apps.tsv").toPath())) {
            apps.add(line.split("\t"));
        }
    }

    /** Starts the server on 127.0.0.1 at port, 0 for a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new GoldenAdsServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("golden-ads stand-in on port " + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/images/")) {
            body = Files.readAllBytes(new File(new File(DIR, "images"), new File(path).getName()).toPath());
        } else {
            String query = exchange.getRequestURI().getQuery();
            String lastId = query.replaceAll(".*last_id=([^&]*).*", "$1");
            String currentId = query.replaceAll(".*current_id=([^&]*).*", "$1");
            int start = 0;
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i)[0].equals(lastId)) {
                    start = i + 1;
                }
            }
            String answer = "{}";
            for (int i = 0; i < apps.size(); i++) {
                String[] app = apps.get((start + i) % apps.size());
                if (!app[0].equals(currentId)) {
                    answer = String.format("{\"id\":%s,\"package_name\":\"%s\",\"image_url\":\"http://%s/images/%s\"}",
                            app[0], app[1], exchange.getRequestHeaders().getFirst("Host"), app[2]);
                    break;
                }
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
