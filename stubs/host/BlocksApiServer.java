// Stand-in for the blocks API server: serves exports made from local folders.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers GET /api/export/&lt;code&gt; and /api/hotreload/&lt;code&gt; on the loopback address with a zip
 * of the folder &lt;root&gt;/&lt;code&gt;/, each entry under the two leading path segments that the mod
 * drops ("blocks/&lt;code&gt;/"). An unknown code answers 404.
 */
public class BlocksApiServer {

    private final HttpServer server;

    public BlocksApiServer(int port, Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String kind : List.of("export", "hotreload")) {
            server.createContext("/api/" + kind + "/", exchange -> answer(exchange, root, exchange.getRequestURI().getPath().substring(("/api/" + kind + "/").length())));
        }
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, Path root, String code) throws IOException {
        Path folder = root.resolve(code).normalize();
        byte[] body = code.isEmpty() || !folder.getParent().equals(root.normalize()) || !Files.isDirectory(folder) ? null : zip(folder, code);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static byte[] zip(Path folder, String code) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                zip.putNextEntry(new ZipEntry("blocks/" + code + "/" + folder.relativize(file).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Arguments: the port, then the root folder that holds one folder per code. */
    public static void main(String[] args) throws IOException {
        BlocksApiServer server = new BlocksApiServer(Integer.parseInt(args[0]), Path.of(args[1]).toAbsolutePath());
        System.out.println("Blocks API stand-in on http://127.0.0.1:" + server.port() + "/api/");
    }
}
