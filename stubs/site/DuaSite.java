// Stand-in for dua.diyanet.gov.tr: serves a page on 127.0.0.1 via the JVM's proxy.
package site;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class DuaSite {

	public static HttpServer serve(String page) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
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
