// Stand-in for dua.diyanet.gov.tr.
package site;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

/**
 * Answers every HTTP request with one fixed page, installed as the JVM-wide proxy.
 */
public class DuaSite {

	public static HttpServer serve(String page) throws Exception {
		var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(page.getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return server;
	}
}
