/*
 * Stand-in for the currency rate-feed servers (not reachable here): a small HTTP server on the
 * loopback address that answers the feed paths for any host, each in the shape that
 * CurrencyRateFetcher parses, from the rates table rates.tsv beside this file (code, name, units
 * per 1 USD). The app reaches it through the JVM's proxy setting, with its URLs unchanged.
 */
package ratefeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RateFeedServer {

	/** Read from the working directory, which is the project folder under Maven. */
	public static final String RATES_FILE = "stubs/ratefeed/rates.tsv";

	private final List<String[]> rates = new ArrayList<>();
	private final Set<String> omitted = ConcurrentHashMap.newKeySet();
	private HttpServer server;

	public RateFeedServer() throws IOException {
		for (String line : Files.readAllLines(Paths.get(RATES_FILE), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#"))
				rates.add(line.split("\t"));
		}
	}

	/**
	 * Starts serving on the loopback address; port 0 takes a free port. Returns the bound port.
	 */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String name = path.substring(path.lastIndexOf('/') + 1);
				String body = omitted.contains(name) ? null : document(name);
				byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json")
						? "application/json; charset=utf-8" : "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	/**
	 * Sends every http:// request of this JVM to the server, whatever its host.
	 */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/**
	 * Stops the server and clears the proxy setting.
	 */
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Answers 404 for the feed file (e.g. "rss1.xml") until restore is called.
	 */
	public void omit(String name) {
		omitted.add(name);
	}

	public void restore(String name) {
		omitted.remove(name);
	}

	private String document(String name) {
		switch (name) {
			case "rss1.xml":	// mode 1: "EUR/USD", "1 United States Dollar = 0.85 Euro"
				return rss(true, "1 United States Dollar = ");
			case "rss5.xml":	// mode 5: "Euro (EUR)", "1 United States Dollar = 0.85 Euro"
				return rss(false, "1 United States Dollar = ");
			case "rss3.xml":	// mode 3: "Euro (EUR)", "1 US Dollar = 0.85 Euro"
				return rss(false, "1 US Dollar = ");
			case "rss4.json":	// mode 4: `    "EUR": 0.85,`
				return json("");
			case "rss6.json":	// mode 6: `    "USDEUR": 0.85,`
				return json("USD");
			default:
				return null;
		}
	}

	// The parser reads only item, title and description, with no padding inside the text.
	private String rss(boolean codeTitle, String prefix) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n<title>USD rates</title>\n");
		for (String[] rate : rates) {
			String name = rate[1].replace("&", "&amp;").replace("<", "&lt;");
			sb.append("<item>\n<title>").append(codeTitle ? rate[0] + "/USD" : name + " (" + rate[0] + ")")
					.append("</title>\n<description>").append(prefix).append(rate[2]).append(' ').append(name)
					.append("</description>\n</item>\n");
		}
		return sb.append("</channel>\n</rss>\n").toString();
	}

	// The parser takes every line holding four spaces and a quote as a rate, so only rates are
	// indented that deep.
	private String json(String keyPrefix) {
		StringBuilder sb = new StringBuilder("{\n  \"base\": \"USD\",\n  \"rates\": {\n");
		for (int i = 0; i < rates.size(); i++) {
			sb.append("    \"").append(keyPrefix).append(rates.get(i)[0]).append("\": ").append(rates.get(i)[2])
					.append(i < rates.size() - 1 ? ",\n" : "\n");
		}
		return sb.append("  }\n}\n").toString();
	}

	/**
	 * Runs the server alone on the given port (default: a free one), e.g. for curl with -x.
	 */
	public static void main(String[] args) throws IOException {
		int port = new RateFeedServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Rate feed stand-in on 127.0.0.1:" + port);
	}
}
