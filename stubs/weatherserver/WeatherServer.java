// Stand-in for the outside aviation weather server (METAR/TAF), not the real service: answers from reports.txt
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves GET /adds/metars/index.php like the old ADDS page, from a data file of raw reports
 * (system property weatherserver.data, default stubs/weatherserver/reports.txt).
 */
public final class WeatherServer {
    private static final Pattern TIME = Pattern.compile("\\b(\\d{2})(\\d{2})(\\d{2})Z\\b");
    private static final Pattern WIND = Pattern.compile("\\b(\\d{3}|VRB)(\\d{2,3})(?:G(\\d{2,3}))?(KT|MPS)\\b");
    private static final Pattern WIND_VAR = Pattern.compile("\\b(\\d{3})V(\\d{3})\\b");
    private static final Pattern VIS_SM = Pattern.compile("(?<=\\s)([MP]?(?:\\d+ )?\\d+(?:/\\d+)?)SM\\b");
    private static final Pattern VIS_M = Pattern.compile("(?<=\\s)(\\d{4})(?=\\s)");
    private static final Pattern TEMP = Pattern.compile("(?<=\\s)(M?\\d{2})/(M?\\d{2})?(?=\\s|$)");
    private static final Pattern ALT = Pattern.compile("(?<=\\s)([AQ])(\\d{4})(?=\\s|$)");
    private static final Pattern CLOUD = Pattern.compile("(?<=\\s)(FEW|SCT|BKN|OVC|VV)(\\d{3})(CB|TCU)?(?=\\s|$)|(?<=\\s)(SKC|CLR|NSC|NCD|CAVOK)(?=\\s|$)");
    private static final String WX = "([-+]|VC)?(MI|PR|BC|DR|BL|SH|TS|FZ)?(DZ|RA|SN|SG|IC|PL|GR|GS|UP|BR|FG|FU|VA|DU|SA|HZ|PY|PO|SQ|FC|SS|DS)*";
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final Map<String, String> CLOUD_NAMES = Map.of("FEW", "few clouds", "SCT", "scattered clouds", "BKN", "broken clouds",
            "OVC", "overcast", "VV", "vertical visibility", "SKC", "sky clear", "CLR", "clear below 12,000 ft", "NSC", "no significant clouds",
            "NCD", "no clouds detected", "CAVOK", "ceiling and visibility OK");

    private final HttpServer server;
    private final Map<String, List<String>> metars = new HashMap<>(); // station -> raw METARs, newest first
    private final Map<String, String> tafs = new HashMap<>();          // station -> raw TAF (without "TAF ")

    private WeatherServer(HttpServer server, Path data) throws IOException {
        this.server = server;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("METAR ")) {
                String raw = line.substring(6).trim();
                metars.computeIfAbsent(raw.split("\\s+")[0].toUpperCase(), k -> new ArrayList<>()).add(raw);
            } else if (line.startsWith("TAF ")) {
                String raw = line.substring(4).trim();
                tafs.put(raw.split("\\s+")[0].toUpperCase(), raw);
            }
        }
        metars.values().forEach(l -> l.sort(Comparator.comparingInt(WeatherServer::minutes).reversed()));
        server.createContext("/", this::handle);
    }

    /** Starts the server on host:port (port 0 = any free port) with the data file read at once. */
    public static WeatherServer start(String host, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            WeatherServer ws = new WeatherServer(http, Path.of(System.getProperty("weatherserver.data", "stubs/weatherserver/reports.txt")));
            http.start();
            return ws;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        WeatherServer ws = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(ws.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        int status = 200;
        if (!ex.getRequestURI().getPath().equals("/adds/metars/index.php") || !ex.getRequestMethod().equals("GET")) {
            status = 404;
            body = "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
        } else {
            body = page(params(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Query parameters, decoded. */
    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        for (String part : query == null ? new String[0] : query.split("&")) {
            String[] kv = part.split("=", 2);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), v.trim());
        }
        return p;
    }

    private String page(Map<String, String> p) {
        boolean wantMetar = p.containsKey("chk_metars"), wantTaf = p.containsKey("chk_tafs");
        boolean translated = "translated".equalsIgnoreCase(p.get("std_trans"));
        int hours = 0;
        try { hours = Integer.parseInt(p.getOrDefault("hoursStr", "")); } catch (NumberFormatException e) { /* most recent only */ }
        StringBuilder sb = new StringBuilder("<html><head><title>ADDS - METARs form</title></head><body>"
                + "<H2>Aviation Digital Data Service (ADDS)</H2>\n");
        for (String id : p.getOrDefault("station_ids", "").toUpperCase().split("[,\\s]+")) {
            if (id.isEmpty()) continue;
            List<String> list = metars.get(id);
            if (wantMetar && list == null) sb.append("No METAR found for ").append(esc(id)).append("<BR>\n");
            if (wantMetar && list != null) {
                int newest = minutes(list.get(0));
                for (String m : list) {
                    if (m != list.get(0) && (hours <= 0 || newest - minutes(m) >= hours * 60)) continue;
                    sb.append(translated ? translate(m) : mono(esc(m))).append('\n');
                }
            }
            String taf = tafs.get(id);
            if (wantTaf && taf == null) sb.append("No TAF found for ").append(esc(id)).append("<BR>\n");
            if (wantTaf && taf != null) sb.append(mono(esc("TAF " + taf)
                    .replaceAll(" (?=FM\\d{6}|BECMG|PROB\\d\\d|(?<!PROB\\d\\d )TEMPO)", "<BR>&nbsp;&nbsp;"))).append('\n');
        }
        return sb.append("</body></html>\n").toString();
    }

    private static String mono(String s) { return "<FONT FACE=\"Monospace,Courier\" size=\"+1\">" + s + "</FONT><BR>"; }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** Report time ddhhmmZ as minutes since the start of the month (-1 if none). */
    private static int minutes(String raw) {
        Matcher t = TIME.matcher(raw);
        return t.find() ? Integer.parseInt(t.group(1)) * 1440 + Integer.parseInt(t.group(2)) * 60 + Integer.parseInt(t.group(3)) : -1;
    }

    /** Decodes a raw METAR (the part before remarks / trend) into a small HTML table. */
    private static String translate(String raw) {
        String body = " " + raw.split(" (RMK|NOSIG|BECMG|TEMPO)( |$)")[0] + " ";
        String[] tok = body.trim().split("\\s+");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[] {"Text:", mono(esc(raw))});
        Matcher m = TIME.matcher(body);
        rows.add(new String[] {"Conditions at:", tok[0] + (m.find() ? " observed " + m.group(2) + m.group(3) + " UTC on day " + m.group(1) : "")});
        if ((m = TEMP.matcher(body)).find()) {
            rows.add(new String[] {"Temperature:", degrees(m.group(1))});
            if (m.group(2) != null) rows.add(new String[] {"Dewpoint:", degrees(m.group(2))});
        }
        if ((m = ALT.matcher(body)).find()) {
            double v = Integer.parseInt(m.group(2));
            rows.add(new String[] {"Pressure (altimeter):", m.group(1).equals("A")
                    ? String.format("%.2f inches Hg (%.1f mb)", v / 100, v / 100 * 33.8639)
                    : String.format("%.2f inches Hg (%.0f mb)", v / 33.8639, v)});
        }
        if ((m = WIND.matcher(body)).find()) {
            int speed = Integer.parseInt(m.group(2));
            String unit = m.group(4).equals("KT") ? " knots" : " m/s";
            String w;
            if (speed == 0) w = "calm";
            else if (m.group(1).equals("VRB")) w = "variable direction at " + speed + unit;
            else {
                int dir = Integer.parseInt(m.group(1));
                w = "from the " + COMPASS[(int) Math.round(dir / 22.5) % 16] + " (" + dir + " degrees) at " + speed + unit;
            }
            if (m.group(3) != null) w += " gusting to " + Integer.parseInt(m.group(3)) + unit;
            if ((m = WIND_VAR.matcher(body)).find()) w += ", direction varying between " + m.group(1) + " and " + m.group(2) + " degrees";
            rows.add(new String[] {"Winds:", w});
        }
        String vis = null;
        if ((m = VIS_SM.matcher(body)).find()) vis = m.group(1).replaceFirst("^M", "less than ").replaceFirst("^P", "more than ") + " statute miles";
        else if (body.contains(" CAVOK ")) vis = "10 km or more";
        else if ((m = VIS_M.matcher(body)).find()) vis = m.group(1).equals("9999") ? "10 km or more" : Integer.parseInt(m.group(1)) + " meters";
        if (vis != null) rows.add(new String[] {"Visibility:", vis});
        StringBuilder clouds = new StringBuilder();
        for (m = CLOUD.matcher(body); m.find(); ) {
            if (clouds.length() > 0) clouds.append("<BR>");
            if (m.group(4) != null) clouds.append(CLOUD_NAMES.get(m.group(4)));
            else clouds.append(CLOUD_NAMES.get(m.group(1))).append(" at ").append(Integer.parseInt(m.group(2)) * 100).append(" feet AGL")
                    .append(m.group(3) == null ? "" : m.group(3).equals("CB") ? " (cumulonimbus)" : " (towering cumulus)");
        }
        if (clouds.length() > 0) rows.add(new String[] {"Clouds:", clouds.toString()});
        StringBuilder wx = new StringBuilder();
        for (int i = 2; i < tok.length; i++)
            if (tok[i].length() >= 2 && tok[i].matches(WX) && !tok[i].equals("VC")) wx.append(wx.length() > 0 ? " " : "").append(esc(tok[i]));
        if (wx.length() > 0) rows.add(new String[] {"Weather:", wx.toString()});
        StringBuilder sb = new StringBuilder("<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" width=\"600\">\n");
        for (String[] r : rows) sb.append("<tr><td align=\"right\" valign=\"top\"><b>").append(r[0]).append("</b></td><td>").append(r[1]).append("</td></tr>\n");
        return sb.append("</table><BR>").toString();
    }

    private static String degrees(String t) {
        int c = Integer.parseInt(t.replace('M', '-'));
        return String.format("%d&deg;C (%d&deg;F)", c, Math.round(c * 9 / 5.0 + 32));
    }
}
