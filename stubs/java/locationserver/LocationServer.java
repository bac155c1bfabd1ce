package locationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the location server: answers the client's actions over HTTP on loopback from
 * the data file (see stubs/data/site.txt), kept in memory. updateTag reads tags from the file
 * again. Paths holding /images/NAME answer the file NAME beside the data file.
 * Usage: LocationServer PORT DATA_FILE (port 0 takes a free port).
 */
public class LocationServer {

	static class Tag {
		String id;
		int area;
		double x;
		double y;
		boolean active;
		int battery;
		String signal;
		String icon;
		String label;
		final List<Integer> zones = new ArrayList<>();
		final Map<String, String> attributes = new LinkedHashMap<>();
		final List<String> alerts = new ArrayList<>();
	}

	/** An answer with errorData. */
	static class Fault extends RuntimeException {
		final String id;
		final String explanation;

		Fault(String id, String text, String explanation) {
			super(text);
			this.id = id;
			this.explanation = explanation;
		}
	}

	private final Path file;
	private final Map<Integer, String> areas = new TreeMap<>();
	private final Map<Integer, String[]> zones = new TreeMap<>(); // ID to {area ID, name}
	private final List<String> zoneTypes = new ArrayList<>();
	private final Map<String, String[]> filters = new LinkedHashMap<>(); // name to {attribute, value}
	private Map<String, Tag> tags = new LinkedHashMap<>();

	LocationServer(Path file) throws IOException {
		this.file = file;
		for(String line : Files.readAllLines(file)) {
			String[] f = line.split("\\|", -1);
			switch(f[0]) {
			case "area" -> areas.put(Integer.valueOf(f[1]), f[2]);
			case "zone" -> zones.put(Integer.valueOf(f[1]), new String[] {f[2], f[3]});
			case "zoneType" -> zoneTypes.add(f[1]);
			case "tagFilter" -> filters.put(f[1], new String[] {f[2], f[3]});
			case "attribute" -> tags.get(f[1]).attributes.put(f[2], f[3]);
			case "alert" -> tags.get(f[1]).alerts.add(f[2]);
			case "tag" -> {
				Tag t = new Tag();
				t.id = f[1];
				t.area = Integer.parseInt(f[2]);
				t.x = Double.parseDouble(f[3]);
				t.y = Double.parseDouble(f[4]);
				t.active = Boolean.parseBoolean(f[5]);
				t.battery = Integer.parseInt(f[6]);
				t.signal = f[7];
				t.icon = f[8];
				t.label = f[9];
				for(String zone : f[10].split(" ")) {
					if(!zone.isEmpty()) {
						t.zones.add(Integer.valueOf(zone));
					}
				}
				tags.put(t.id, t);
			}
			default -> { } // comments and blank lines
			}
		}
	}

	public static HttpServer start(int port, Path file) throws IOException {
		LocationServer site = new LocationServer(file);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", site::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("Location server on port " + server.getAddress().getPort());
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		if(path.contains("/images/")) {
			body = Files.readAllBytes(file.resolveSibling(path.substring(path.lastIndexOf('/') + 1)));
		} else {
			Map<String, String> q = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for(String pair : null == query ? new String[0] : query.split("&")) {
				String[] nv = pair.split("=", 2);
				q.put(nv[0], URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
			}
			StringBuilder out = new StringBuilder("<mySpaceDisplayData>");
			try {
				StringBuilder data = new StringBuilder();
				answer(path.substring(path.lastIndexOf('/') + 1), q, data);
				out.append("<requestData>").append(data).append("</requestData>");
			} catch(Fault f) {
				out.append("<errorData><message id=").append(esc(f.id)).append(" severity=\"error\" text=").append(esc(f.getMessage()))
					.append(" explanation=").append(esc(f.explanation)).append(" response=\"Correct the request and send it again.\"/></errorData>");
			}
			body = out.append("</mySpaceDisplayData>").toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(200, body.length);
		try(OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	private void answer(String action, Map<String, String> q, StringBuilder out) throws IOException {
		String tagId = q.get("tag");
		switch(action) {
		case "areas" -> areas.keySet().forEach(id -> area(out, id, zones.keySet()));
		case "area" -> areas.forEach((id, name) -> {
			if(id.toString().equals(q.get("id")) || name.equals(q.get("name"))) {
				area(out, id, zones.keySet());
			}
		});
		case "addArea" -> {
			if(areas.containsValue(q.get("name"))) {
				throw new Fault("LS001", "An area is named " + q.get("name") + ".", "Area names are unique.");
			}
			areas.put(next(areas.keySet()), q.get("name"));
		}
		case "updateArea" -> areas.put(knownArea(q), q.get("name"));
		case "removeArea" -> {
			int id = knownArea(q);
			areas.remove(id);
			zones.values().removeIf(z -> z[0].equals(String.valueOf(id)));
		}
		case "addZone" -> zones.put(next(zones.keySet()), new String[] {q.get("area"), q.get("name")});
		case "removeZone" -> zones.remove(Integer.valueOf(q.get("id")));
		case "zoneTypes" -> zoneTypes.forEach(name -> out.append("<zoneType name=").append(esc(name)).append("/>"));
		case "tagFilters" -> filters.keySet().forEach(name -> out.append("<tagFilter name=").append(esc(name)).append("/>"));
		case "tags" -> {
			String[] filter = filters.get(q.get("filter"));
			if(null != q.get("filter") && null == filter) {
				throw new Fault("LS002", "No tag filter is named " + q.get("filter") + ".", "Ask tagFilters for the names.");
			}
			for(Tag t : tags.values()) {
				if(q.get("area").equals(String.valueOf(t.area)) && (null == filter || filter[1].equals(t.attributes.get(filter[0])))) {
					tag(out, t, false);
				}
			}
		}
		case "tagDetails" -> {
			if(!tags.containsKey(tagId)) {
				throw new Fault("LS003", "No tag has the ID " + tagId + ".", "The server knows no such tag.");
			}
			tag(out, tags.get(tagId), true);
		}
		case "acknowledgeAlerts" -> tags.values().stream()
			.filter(t -> t.id.equals(tagId) || String.valueOf(t.area).equals(q.get("area")))
			.forEach(t -> t.alerts.clear());
		case "updateTag" -> {
			Map<String, Tag> read = new LocationServer(file).tags;
			if(null == tagId) {
				tags = read;
			} else if(read.containsKey(tagId)) {
				tags.put(tagId, read.get(tagId));
			} else {
				tags.remove(tagId);
			}
		}
		case "searchCriteria" -> {
			Set<String> names = new LinkedHashSet<>();
			tags.values().forEach(t -> names.addAll(t.attributes.keySet()));
			names.forEach(name -> out.append("<searchCriteria name=").append(esc(name)).append("/>"));
		}
		case "search" -> {
			out.append("<searchResponse>");
			for(Tag t : tags.values()) {
				if(t.attributes.entrySet().containsAll(q.entrySet())) {
					tag(out, t, false);
				}
			}
			out.append("</searchResponse>");
		}
		default -> throw new Fault("LS004", "Unknown action " + action + ".", "The server does not know this action.");
		}
	}

	private int knownArea(Map<String, String> q) {
		if(!areas.containsKey(Integer.valueOf(q.get("id")))) {
			throw new Fault("LS005", "No area has the ID " + q.get("id") + ".", "The server knows no such area.");
		}
		return Integer.parseInt(q.get("id"));
	}

	private static int next(Set<Integer> ids) {
		return ids.stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
	}

	/** An area with those of its zones that zoneIds holds. */
	private void area(StringBuilder out, int id, Collection<Integer> zoneIds) {
		out.append("<area id=\"").append(id).append("\" name=").append(esc(areas.get(id))).append('>');
		zones.forEach((zoneId, zone) -> {
			if(zone[0].equals(String.valueOf(id)) && zoneIds.contains(zoneId)) {
				out.append("<zone id=\"").append(zoneId).append("\" name=").append(esc(zone[1])).append("/>");
			}
		});
		out.append("</area>");
	}

	private void tag(StringBuilder out, Tag t, boolean details) {
		out.append("<tag id=").append(esc(t.id)).append(" x=\"").append(t.x).append("\" y=\"").append(t.y)
			.append("\" active=\"").append(t.active).append("\" alerted=\"").append(!t.alerts.isEmpty())
			.append("\" batteryStatus=\"").append(t.battery).append("\" signal=").append(esc(t.signal))
			.append(" icon=").append(esc(t.icon)).append(" label=").append(esc(t.label)).append('>');
		if(details) {
			t.attributes.forEach((name, value) -> out.append("<attribute name=").append(esc(name)).append(" value=").append(esc(value)).append("/>"));
			if(areas.containsKey(t.area)) {
				area(out, t.area, t.zones);
			}
			t.alerts.forEach(text -> out.append("<alert text=").append(esc(text)).append("/>"));
		}
		out.append("</tag>");
	}

	/** A quoted XML attribute value. */
	private static String esc(String s) {
		return '"' + s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + '"';
	}
}
