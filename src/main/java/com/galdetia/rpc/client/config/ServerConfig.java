/*
 * Holds remote-service connection settings exactly as passed to the constructor, with no setters,
 * parsing or validation. Port and timeout stay text, so each caller converts them.
 */
package com.galdetia.rpc.client.config;

/**
 * 远程服务配置
 */
public class ServerConfig {

	private String protocol;
	private String host;
	private String port;
	private String contextPath;
	private String user;
	private String password;
	private String digestAlgorithm;
	private String timeout;

	/**
	 * All eight parameters are Strings, so swapping two of them, such as user and password, still
	 * compiles and goes unnoticed.
	 */
	public ServerConfig(String protocol, String host, String port, String contextPath,
			String user, String password, String digestAlgorithm, String timeout) {
		this.protocol = protocol;
		this.host = host;
		this.port = port;
		this.contextPath = contextPath;
		this.user = user;
		this.password = password;
		this.digestAlgorithm = digestAlgorithm;
		this.timeout = timeout;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getContextPath() {
		return contextPath;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getTimeout() {
		return timeout;
	}
}
