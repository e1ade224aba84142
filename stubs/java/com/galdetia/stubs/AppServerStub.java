/*
 * Stand-in for the app's own Hessian server at service.example, which can't be had on this machine.
 * It is not that server's code: it is written from what the app calls (RemoteServiceLocator posts
 * Hessian 1 calls, its factory's hessian2 request and reply off and overloading on, to
 * http://service.example:80/service/<interface name>) and what it reads from the answers
 * (cert/TestResultActivity, base/CheckUpdateRunnable, MoreActivity.downloadApk). Hessian's own
 * HessianSkeleton serves, of each interface, only the members the app calls:
 * - IGaldetiaQueryService.verify(verifyType, "PRODUCTCODE", tag UID, ...): the product of that tag in
 *   stubs/data/products.txt as the map TestResultActivity shows: AREAKEYLIST, a list of AreaInfoBean
 *   sections (QUERY_RESULT with the image id and caption, then the file's SIMPLE_LAYOUT and
 *   TABLE_LAYOUT sections); null for a tag it doesn't know.
 * - getImageData(id) the bytes of that image in stubs/data, getImageData(id, width, height) a PNG of
 *   it scaled to that size; null for a missing image.
 * - IGaldetiaSoftService.getSignInList(prodCode, versionNumber, permitClient, isNew): from
 *   stubs/data/releases.txt, isUpdate whether a release for that product and client is newer than
 *   versionNumber, and downloadURL the newest one's file, which GET /service/download/<file> serves.
 * Each call keeps a session: one without a JSESSIONID cookie this server gave gets a new one in
 * Set-Cookie. Data files are read relative to the working directory (the project root) on each
 * request.
 */
package com.galdetia.stubs;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.galdetia.query.dao.model2.AreaInfoBean;
import com.galdetia.query.rpc.client2.IGaldetiaQueryService;
import com.galdetia.sys.tool.rpc.client2.IGaldetiaSoftService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AppServerStub implements HttpHandler {

	static final String DATA_DIR = "stubs/data";
	static final String CONTEXT_PATH = "/service";
	static final String DOWNLOAD_PATH = CONTEXT_PATH + "/download/";
	static final String QUERY_PATH = CONTEXT_PATH + "/" + IGaldetiaQueryService.class.getName();
	static final String SOFT_PATH = CONTEXT_PATH + "/" + IGaldetiaSoftService.class.getName();

	/** The members of IGaldetiaQueryService that the app calls. */
	public interface QueryApi {
		Map verify(String verifyType, String valueType, String code, String remoteIP, String stbId,
				String remitGoods, Map additionalPara);

		byte[] getImageData(String filePath);

		byte[] getImageData(String filePath, int width, int height);
	}

	/** The member of IGaldetiaSoftService that the app calls. */
	public interface SoftApi {
		Map getSignInList(String prodCode, int versionNumber, String permitClient, boolean isNew);
	}

	private final Map<String, HessianSkeleton> skeletons = new HashMap<String, HessianSkeleton>();
	private final SerializerFactory serializerFactory = new SerializerFactory();
	private final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());

	public AppServerStub() {
		skeletons.put(QUERY_PATH, new HessianSkeleton(new QueryService(), QueryApi.class));
		skeletons.put(SOFT_PATH, new HessianSkeleton(new SoftService(null), SoftApi.class));
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			HessianSkeleton skeleton = skeletons.get(path);
			if (skeleton != null && "POST".equals(exchange.getRequestMethod())) {
				keepSession(exchange);
				HessianInput in = new HessianInput(exchange.getRequestBody());
				in.setSerializerFactory(serializerFactory);
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				HessianOutput out = new HessianOutput(reply);
				out.setSerializerFactory(serializerFactory);
				// the download address names the host the app asked for
				String host = exchange.getRequestHeaders().getFirst("Host");
				Object service = path.equals(SOFT_PATH) ? new SoftService(host) : new QueryService();
				skeleton.invoke(service, in, out);
				send(exchange, 200, "application/x-hessian", reply.toByteArray());
			} else if (path.startsWith(DOWNLOAD_PATH) && releaseFiles().contains(path.substring(DOWNLOAD_PATH.length()))) {
				send(exchange, 200, "application/vnd.android.package-archive",
						Files.readAllBytes(Paths.get(DATA_DIR, path.substring(DOWNLOAD_PATH.length()))));
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	/** A request without a JSESSIONID this server gave gets a new session and its cookie. */
	private void keepSession(HttpExchange exchange) {
		List<String> cookies = exchange.getRequestHeaders().get("Cookie");
		for (String header : cookies == null ? Collections.<String>emptyList() : cookies) {
			for (String cookie : header.split(";")) {
				cookie = cookie.trim();
				if (cookie.startsWith("JSESSIONID=") && sessions.contains(cookie.substring("JSESSIONID=".length()))) {
					return;
				}
			}
		}
		String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.add(id);
		// putAll keeps the name as written: add() would send it as "Set-cookie", which the JVM's
		// HttpURLConnection (unlike Android's) doesn't find under "Set-Cookie" (JDK 17).
		Map<String, List<String>> header = new HashMap<String, List<String>>();
		header.put("Set-Cookie", Collections.singletonList("JSESSIONID=" + id + "; Path=" + CONTEXT_PATH));
		exchange.getResponseHeaders().putAll(header);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static List<String[]> lines(String file) throws IOException {
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(DATA_DIR, file), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				lines.add(line.split("\\|", -1));
			}
		}
		return lines;
	}

	private static Set<String> releaseFiles() throws IOException {
		Set<String> files = new HashSet<String>();
		for (String[] f : lines("releases.txt")) {
			if (f[0].equals("release") && f.length >= 6) {
				files.add(f[5]);
			}
		}
		return files;
	}

	public static final class QueryService implements QueryApi {

		public Map verify(String verifyType, String valueType, String code, String remoteIP, String stbId,
				String remitGoods, Map additionalPara) {
			if (!"PRODUCTCODE".equals(valueType) || code == null) {
				return null;
			}
			List<AreaInfoBean> areas = null;
			AreaInfoBean area = null;
			try {
				for (String[] f : lines("products.txt")) {
					if (f[0].equals("product")) {
						if (areas != null) {
							break; // the product asked for is complete
						}
						if (f.length >= 4 && f[1].equalsIgnoreCase(code)) {
							areas = new ArrayList<AreaInfoBean>();
							area = section("QUERY_RESULT", null, true, null);
							area.getItemList().add(new String[] { f[2], f[3] });
							areas.add(area);
						}
					} else if (areas == null) {
						continue;
					} else if (f[0].equals("simple") && f.length >= 3) {
						area = section("SIMPLE_LAYOUT", f[1], f[2].equals("open"), new String[0]);
						area.getItemList().add(new String[0]);
						areas.add(area);
					} else if (f[0].equals("field") && f.length >= 3 && "SIMPLE_LAYOUT".equals(area.getStyle())) {
						// one row: the labels are the heads, the values the row's cells
						area.setHeads(append(area.getHeads(), f[1]));
						area.getItemList().set(0, append((String[]) area.getItemList().get(0), f[2]));
					} else if (f[0].equals("table") && f.length >= 4) {
						area = section("TABLE_LAYOUT", f[1], f[2].equals("open"), f[3].split(","));
						areas.add(area);
					} else if (f[0].equals("row") && "TABLE_LAYOUT".equals(area.getStyle())) {
						area.getItemList().add(Arrays.copyOfRange(f, 1, f.length));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			if (areas == null) {
				return null;
			}
			Map result = new HashMap();
			result.put("AREAKEYLIST", areas);
			return result;
		}

		public byte[] getImageData(String filePath) {
			Path file = image(filePath);
			try {
				return file == null ? null : Files.readAllBytes(file);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		public byte[] getImageData(String filePath, int width, int height) {
			Path file = image(filePath);
			if (file == null) {
				return null;
			}
			try {
				BufferedImage source = ImageIO.read(file.toFile());
				BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = scaled.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				g.drawImage(source, 0, 0, width, height, null);
				g.dispose();
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(scaled, "png", png);
				return png.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		/** The image of that id: a file in stubs/data, or null. */
		private static Path image(String filePath) {
			if (filePath == null) {
				return null;
			}
			Path file = Paths.get(DATA_DIR, filePath);
			return Files.isRegularFile(file) ? file : null;
		}

		private static AreaInfoBean section(String style, String title, boolean open, String[] heads) {
			AreaInfoBean area = new AreaInfoBean();
			area.setStyle(style);
			area.setTitle(title);
			area.setOpen(open);
			area.setHeads(heads);
			area.setItemList(new ArrayList());
			return area;
		}

		private static String[] append(String[] values, String value) {
			String[] longer = Arrays.copyOf(values, values.length + 1);
			longer[values.length] = value;
			return longer;
		}
	}

	public static final class SoftService implements SoftApi {

		private final String host;

		SoftService(String host) {
			this.host = host;
		}

		public Map getSignInList(String prodCode, int versionNumber, String permitClient, boolean isNew) {
			String[] newest = null;
			try {
				for (String[] f : lines("releases.txt")) {
					if (f[0].equals("release") && f.length >= 6 && f[1].equals(prodCode) && f[2].equals(permitClient)
							&& (newest == null || Integer.parseInt(f[3]) > Integer.parseInt(newest[3]))) {
						newest = f;
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			boolean update = newest != null && Integer.parseInt(newest[3]) > versionNumber;
			Map result = new HashMap();
			result.put("isUpdate", Boolean.valueOf(update));
			result.put("downloadURL", update ? "http://" + host + DOWNLOAD_PATH + newest[5] : null);
			return result;
		}
	}
}
