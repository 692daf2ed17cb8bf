// Stand-in for the app's servers (device check, catalogue API, live TV and episode host), serving on
// 127.0.0.1 what it computes from stubs/datos.txt. The device check always refuses.
// Run from the project's root: java stubs/Servidor.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class Servidor {

    static final List<String[]> datos = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String linea : Files.readAllLines(Paths.get("stubs/datos.txt"))) {
            if (!linea.startsWith("#")) datos.add(linea.split("\\|", -1));
        }
        byte[] imagen = Files.readAllBytes(Paths.get("stubs/placeholder.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", t -> {
            String ruta = t.getRequestURI().getPath();
            String q = t.getRequestURI().getQuery() == null ? "" : t.getRequestURI().getQuery().replaceFirst("^[^=]*=([^&]*).*", "$1");
            System.out.println(t.getRequestMethod() + " " + t.getRequestURI());
            if (ruta.endsWith(".png")) {
                responder(t, 200, "image/png", imagen);
                return;
            }
            String base = "http://" + t.getRequestHeaders().getFirst("Host");
            String json = json(ruta.substring(ruta.lastIndexOf('/') + 1), q, base);
            if (json == null) responder(t, 404, "text/plain", new byte[0]);
            else responder(t, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("Servidor en http://127.0.0.1:" + args[0]);
    }

    static String json(String archivo, String q, String base) {
        switch (archivo) {
            case "comprueba_user.php":
                return objeto("error", "si", "mensaje", "Dispositivo " + q + " no registrado");
            case "categorias.php": case "json2.php": case "series.php": case "livetv.php": case "temporadas.php":
                StringJoiner lista = new StringJoiner(",", "{\"products\":[", "]}");
                for (String[] d : datos) {
                    if (d[0].equals(q)) lista.add(objeto("poster", poster(base, d), "titulo", d[3], "generos", d[4], "cve", d[1], "tipo", d[2]));
                }
                return lista.toString();
            case "detalle_pelicula.php": case "detalle_livetv.php": case "detalle_capitulo.php": case "movie.php":
                for (String[] d : datos) {
                    if (!d[1].equals(q)) continue;
                    String url = base + "/video/" + d[1] + ".mp4";
                    return archivo.equals("movie.php")
                            ? objeto("cve", d[1], "titulo", d[3], "formato_video", "mp4", "anio", d[5], "url_video", url, "subtitulo", "")
                            : objeto("titulo", d[3], "sinopsis", d[6], "poster", poster(base, d), "url", url);
                }
        }
        return null;
    }

    static String poster(String base, String[] d) {
        return base + "/poster/" + d[1] + ".png";
    }

    static String objeto(String... campos) {
        StringJoiner o = new StringJoiner(",", "{", "}");
        for (int i = 0; i < campos.length; i += 2) {
            o.add("\"" + campos[i] + "\":\"" + campos[i + 1].replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        return o.toString();
    }

    static void responder(HttpExchange t, int codigo, String tipo, byte[] cuerpo) throws java.io.IOException {
        t.getResponseHeaders().set("Content-Type", tipo);
        t.sendResponseHeaders(codigo, cuerpo.length == 0 ? -1 : cuerpo.length);
        t.getResponseBody().write(cuerpo);
        t.close();
    }
}
