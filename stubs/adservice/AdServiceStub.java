package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in (README, stubs/) for the app's ad services: an HTTP server on 127.0.0.1 that answers
 * from the files in its data folders, the first folder that has a file winning.
 * A POST to …/NAME.php answers NAME/PACKAGE.json for the posted packagename, {"success":0} for an
 * unknown one; a GET of /PATH answers PATH, or PATH.json for a path with no extension (the sheet
 * /api). "{base}" in an answer becomes this server's own address.
 */
public class AdServiceStub implements HttpHandler {
    private final HttpServer server;
    private final File[] folders;

    public AdServiceStub(int port, String... folders) throws IOException {
        this.folders = new File[folders.length];
        for (int i = 0; i < folders.length; i++) {
            this.folders[i] = new File(folders[i]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Serves on the port given first (0: any free one) from the folders given after it. */
    public static void main(String[] args) throws IOException {
        String[] folders = new String[args.length - 1];
        System.arraycopy(args, 1, folders, 0, folders.length);
        System.out.println("ad service stand-in at " + new AdServiceStub(Integer.parseInt(args[0]), folders).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String name;
        if ("POST".equals(exchange.getRequestMethod())) {
            String endpoint = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
            name = endpoint + "/" + formValue(exchange.getRequestBody(), "packagename") + ".json";
        } else {
            name = path.contains(".") ? path : path + ".json";
        }
        File file = find(name);
        byte[] body;
        if (file == null) {
            body = (name.endsWith(".json") ? "{\"success\":0}" : "").getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".json")) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        } else {
            body = Files.readAllBytes(file.toPath());
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : "image/png");
        exchange.sendResponseHeaders(file == null && !name.endsWith(".json") ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private File find(String name) {
        for (File folder : folders) {
            File file = new File(folder, name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static String formValue(InputStream in, String key) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(key)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return "";
    }
}
