/*
 * Stand-in for the servers the app calls, which can't be had on this machine: one HTTP server on
 * 127.0.0.1 that the JVM's http.proxyHost / http.proxyPort settings point the app's traffic at. It
 * hands each request to the stand-in of the site its Host header names.
 */
package com.galdetia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

	private static HttpServer server;

	/** Starts the stand-ins once and points the JVM's HTTP proxy at them; returns the port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			final Map<String, HttpHandler> sites = new HashMap<String, HttpHandler>();
			sites.put("api.ickd.cn", new ExpressStub());
			sites.put("service.example", new AppServerStub());
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {
				public void handle(HttpExchange exchange) throws IOException {
					String host = exchange.getRequestHeaders().getFirst("Host");
					HttpHandler site = sites.get(host == null ? "" : host.replaceFirst(":\\d+$", ""));
					if (site == null) {
						exchange.sendResponseHeaders(404, -1);
						exchange.close();
					} else {
						site.handle(exchange);
					}
				}
			});
			server.start();
		}
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}
}
