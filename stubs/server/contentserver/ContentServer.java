/*
 * Stand-in for the app's content server (Constants.mCommonUrl), which can't be had here. It serves
 * device registration, the five sections' lists and details, and their images on 127.0.0.1,
 * building every answer from a catalogue file (stubs/server/catalogue.json is the sample).
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ContentServer {

	private static final String API = "/api/v1.0/";

	private final JSONArray sections;
	/**
	 * Filled only in the constructor, before the server starts; only read afterwards.
	 */
	private final Set<String> images = new HashSet<>();
	/**
	 * Handlers run on pooled threads, so register adds tokens while other requests check them.
	 */
	private final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<String>());
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/** Reads the catalogue and listens on 127.0.0.1 at the port (0 picks a free one). */
	public ContentServer(File catalogue, int port) throws IOException, JSONException {
		sections = new JSONObject(new String(Files.readAllBytes(catalogue.toPath()),
				StandardCharsets.UTF_8)).getJSONArray("sections");
		for (int s = 0; s < sections.length(); s++) {
			JSONArray items = sections.getJSONObject(s).getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// Catalogue paths carry no leading slash; each row icon and detail image is served
				// as a PNG at "/" + path.
				images.add("/" + item.getJSONObject("row").getString("icon"));
				JSONArray paths = item.getJSONArray("images");
				for (int p = 0; p < paths.length(); p++) {
					images.add("/" + paths.getString(p));
				}
			}
		}
		// Listens on loopback only. With port 0 the system picks a free port, which getPort
		// reports.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		// Stops at once without waiting for open exchanges. shutdownNow then interrupts handlers
		// still running.
		server.stop(0);
		executor.shutdownNow();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			// Order matters. Registration and images need no token, other non-API paths get 404,
			// and an API path with a missing or unissued jwt header gets 401.
			if (path.equals(API + "admin/device")) {
				register(exchange);
			} else if (images.contains(path)) {
				send(exchange, 200, "image/png", png(path));
			} else if (!path.startsWith(API)) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else if (!issuedTokens.contains(exchange.getRequestHeaders().getFirst("jwt"))) {
				sendJson(exchange, 401, new JSONObject().put("status", "failed"));
			} else {
				content(exchange, path.substring(API.length()));
			}
		} catch (JSONException e) {
			// A malformed request body or a catalogue entry missing a key gives 400.
			send(exchange, 400, "text/plain", new byte[0]);
		} finally {
			exchange.close();
		}
	}

	/** {"device_id": ...} gets a new token; a missing or empty device id gets "failed". */
	private void register(HttpExchange exchange) throws IOException, JSONException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		// An empty body counts as no device id. A body that is not a JSON object throws and ends
		// as 400.
		String deviceId = body.isEmpty() ? "" : new JSONObject(body).optString("device_id");
		JSONObject answer = new JSONObject();
		// Non-POST requests and empty ids fail inside the body with HTTP 200, unlike the 401 for a
		// bad token.
		if (!"POST".equals(exchange.getRequestMethod()) || deviceId.isEmpty()) {
			answer.put("status", "failed");
		} else {
			String token = UUID.randomUUID().toString();
			issuedTokens.add(token);
			answer.put("status", "success").put("jwt", token);
		}
		sendJson(exchange, 200, answer);
	}

	/** "{section path}/" answers the list, "{section path}/{itemId}" one item's details. */
	private void content(HttpExchange exchange, String path) throws IOException, JSONException {
		for (int s = 0; s < sections.length(); s++) {
			JSONObject section = sections.getJSONObject(s);
			// The first section whose path matches wins. "fruits/7" asks for item 7, while a bare
			// "fruits" matches no section and gets 404.
			String prefix = section.getString("path") + "/";
			if (!path.startsWith(prefix)) {
				continue;
			}
			String id = path.substring(prefix.length());
			JSONArray items = section.getJSONArray("items");
			if (id.isEmpty()) {
				JSONArray rows = new JSONArray();
				for (int i = 0; i < items.length(); i++) {
					rows.put(items.getJSONObject(i).getJSONObject("row"));
				}
				sendJson(exchange, 200, new JSONObject().put(section.getString("list"), rows));
				return;
			}
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// Ids are compared as strings; if two items share an id, the first one answers.
				if (id.equals(item.getJSONObject("row").getString("itemId"))) {
					JSONArray urls = new JSONArray();
					JSONArray paths = item.getJSONArray("images");
					for (int p = 0; p < paths.length(); p++) {
						urls.put(new JSONObject().put("url_path", paths.getString(p)));
					}
					// Shape of the reply: {detail key: detail, "images": {images key:
					// [{"url_path": path}, ...]}}.
					sendJson(exchange, 200, new JSONObject()
							.put(section.getString("detail"), item.getJSONObject("detail"))
							.put("images", new JSONObject().put(section.getString("images"), urls)));
					return;
				}
			}
		}
		sendJson(exchange, 404, new JSONObject().put("status", "failed"));
	}

	/** A small solid square whose colour follows the path, so different images tell apart. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		// The hue comes from the hash's low 8 bits, giving at most 256 colours, so two paths can
		// still share one.
		int rgb = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f)).getRGB();
		for (int y = 0; y < 32; y++) {
			for (int x = 0; x < 32; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void sendJson(HttpExchange exchange, int status, JSONObject body)
			throws IOException {
		send(exchange, status, "application/json; charset=utf-8",
				body.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		// -1 tells HttpServer there is no body; a length of 0 would mean chunked encoding.
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
