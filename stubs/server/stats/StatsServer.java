// Stand-in for the game's stats server, which can't be had here: it listens on loopback, answers
// 200 to each form posted to /gameInfoAction.aspx and /gameOperationAction.aspx, and records and
// prints each form it gets.
package stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsServer {
	/** Each form received, with its path under the key "path". */
	public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public StatsServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/gameInfoAction.aspx", this::receive);
		server.createContext("/gameOperationAction.aspx", this::receive);
		server.start();
	}

	/** The address to give NetService.serverUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void receive(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new LinkedHashMap<>();
		form.put("path", exchange.getRequestURI().getPath());
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : null);
		}
		forms.add(form);
		System.out.println("stats server got " + form);
		exchange.sendResponseHeaders(200, -1);
		exchange.close();
	}
}
