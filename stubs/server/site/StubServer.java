package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in for the app's web site and data server, which cannot be had here. Used by the tests and
 * the start command: it serves on 127.0.0.1 (a free port) and does the server's work for real from
 * the data it is given at start (dataDir/site.json and the image files under dataDir/uploads/):
 * the data calls at api/ (News, Receipt, Image, Phone, Feedback; paged lists, filters, look-ups),
 * the news and named HTML pages, the uploaded images, and the multipart declarations. Binds, calls,
 * feedback and declarations are kept and can be read back through {@link #records(String)}.
 */
public class StubServer {
	public static final String HOST_PROPERTY = "tormevel.host";
	public static final String HOST_IP_PROPERTY = "tormevel.host.ip";

	private static final Pattern PAGE = Pattern.compile("^/([^/]+)/ukey/[^/]*/?$");
	private static final Pattern DECLARE = Pattern.compile("^/Declare/insert/type/([^/]+)/?$");
	private static final Pattern TENANT = Pattern.compile("^tenant\\[(\\d+)\\]\\[([^\\]]+)\\]$");

	private final HttpServer server;
	private final ExecutorService executor;
	private final String root;
	private final String rootIp;

	private final Map<String, String> categories = new LinkedHashMap<>();
	private final List<Map<String, String>> news = new ArrayList<>();
	private final List<Map<String, String>> receipts = new ArrayList<>();
	private final List<Map<String, String>> images = new ArrayList<>();
	private final List<Map<String, String>> feedback = new ArrayList<>();
	private final Map<String, String> pages = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, List<Map<String, Object>>> records = new HashMap<>();

	/** Starts on the start data under stubs/data (the project root is the working directory). */
	public static StubServer start() throws IOException {
		return start(new File("stubs/data"));
	}

	public static StubServer start(File dataDir) throws IOException {
		return new StubServer(dataDir);
	}

	private StubServer(File dataDir) throws IOException {
		for (String kind : new String[] { "bind", "call", "feedback", "declare" })
			records.put(kind, Collections.synchronizedList(new ArrayList<>()));
		load(dataDir);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
		int port = server.getAddress().getPort();
		root = "http://localhost:" + port + "/";
		rootIp = "http://127.0.0.1:" + port + "/";
		System.setProperty(HOST_PROPERTY, root);
		System.setProperty(HOST_IP_PROPERTY, rootIp);
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
		if (root.equals(System.getProperty(HOST_PROPERTY)))
			System.clearProperty(HOST_PROPERTY);
		if (rootIp.equals(System.getProperty(HOST_IP_PROPERTY)))
			System.clearProperty(HOST_IP_PROPERTY);
	}

	public String root() {
		return root;
	}

	/** What was posted, in order, for "bind", "call", "feedback" or "declare". */
	public List<Map<String, Object>> records(String kind) {
		List<Map<String, Object>> l = records.get(kind);
		if (l == null)
			throw new IllegalArgumentException("no such record kind: " + kind);
		return l;
	}

	// ---- start data ----

	@SuppressWarnings("unchecked")
	private void load(File dataDir) throws IOException {
		File siteFile = new File(dataDir, "site.json");
		Map<String, Object> site = (Map<String, Object>) Json.parse(
				new String(Files.readAllBytes(siteFile.toPath()), StandardCharsets.UTF_8));
		for (Map<String, String> c : rows(site.get("categories")))
			categories.put(c.get("id"), c.get("name"));
		news.addAll(rows(site.get("news")));
		for (Map<String, String> n : news)
			if (!n.containsKey("cat_name"))
				n.put("cat_name", categories.getOrDefault(n.get("cat_id"), ""));
		receipts.addAll(rows(site.get("receipts")));
		images.addAll(rows(site.get("images")));
		feedback.addAll(rows(site.get("feedback")));
		if (site.get("pages") instanceof Map)
			for (Map.Entry<String, Object> e : ((Map<String, Object>) site.get("pages")).entrySet())
				pages.put(e.getKey(), String.valueOf(e.getValue()));
		Path up = new File(dataDir, "uploads").toPath();
		if (Files.isDirectory(up)) {
			try (Stream<Path> walk = Files.walk(up)) {
				for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
					uploads.put(up.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
			}
		}
	}

	/** A JSON array of objects as rows whose values are all strings. */
	@SuppressWarnings("unchecked")
	private static List<Map<String, String>> rows(Object array) {
		List<Map<String, String>> out = new ArrayList<>();
		if (array instanceof List)
			for (Object o : (List<Object>) array) {
				Map<String, String> row = new LinkedHashMap<>();
				for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet())
					row.put(e.getKey(), str(e.getValue()));
				out.add(row);
			}
		return out;
	}

	private static String str(Object v) {
		if (v == null)
			return "";
		if (v instanceof Double && ((Double) v) == Math.rint((Double) v))
			return String.valueOf(((Double) v).longValue());
		return v.toString();
	}

	// ---- dispatch ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Matcher m;
			if (path.equals("/api") || path.equals("/api/")) {
				sendJson(ex, api(apiFields(ex)));
			} else if (path.startsWith("/Uploads/")) {
				upload(ex, path.substring("/Uploads/".length()));
			} else if (path.equals("/News/show3") || path.equals("/News/show3/")) {
				newsPage(ex, query(ex.getRequestURI().getRawQuery()).get("id"));
			} else if ((m = DECLARE.matcher(path)).matches()) {
				sendJson(ex, declare(m.group(1), ex));
			} else if ((m = PAGE.matcher(path)).matches() && pages.containsKey(m.group(1))) {
				send(ex, 200, "text/html; charset=utf-8", pages.get(m.group(1)).getBytes(StandardCharsets.UTF_8));
			} else {
				notFound(ex);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** Body fields k=v&k=v, whose values the app sends URL-encoded. */
	private static Map<String, String> apiFields(HttpExchange ex) throws IOException {
		Map<String, String> f = new LinkedHashMap<>();
		String body = new String(readBody(ex), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			if (eq < 0)
				f.put(pair.trim(), "");
			else
				f.put(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1).replaceAll("[\r\n]+$", ""), StandardCharsets.UTF_8));
		}
		return f;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> f = new LinkedHashMap<>();
		if (raw == null)
			return f;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return f;
	}

	// ---- data calls ----

	private Map<String, Object> api(Map<String, String> f) {
		String module = f.getOrDefault("m", "");
		switch (module) {
		case "News": return news(f);
		case "Receipt": return receipt(f);
		case "Image": return image(f);
		case "Phone": return phone(f);
		case "Feedback": return feedbackCall(f);
		default: return reply(0, "未知模块", List.of());
		}
	}

	private Map<String, Object> news(Map<String, String> f) {
		String id = blank(f.get("id"));
		if (id != null) {
			Map<String, String> n = findNews(id);
			if (n == null)
				return reply(0, "资讯不存在", List.of());
			return reply(1, "", List.of(new LinkedHashMap<>(n)));
		}
		return newestPage(news, "cat_id", blank(f.get("cat_id")), f);
	}

	/** The rows whose key holds the value (all rows when it is null), newest id first, paged. */
	private static Map<String, Object> newestPage(List<Map<String, String>> rows, String key, String value,
			Map<String, String> f) {
		List<Map<String, String>> match = new ArrayList<>();
		synchronized (rows) {
			for (Map<String, String> r : rows)
				if (value == null || value.equals(r.get(key)))
					match.add(new LinkedHashMap<>(r));
		}
		match.sort(Comparator.comparingLong((Map<String, String> r) -> num(r.get("id"))).reversed());
		return page(match, f);
	}

	private Map<String, String> findNews(String id) {
		synchronized (news) {
			for (Map<String, String> n : news)
				if (id.equals(n.get("id")))
					return n;
		}
		return null;
	}

	private Map<String, Object> receipt(Map<String, String> f) {
		String a = f.getOrDefault("a", "");
		String number = blank(f.get("receipt_number"));
		Map<String, String> r = null;
		if (number != null)
			for (Map<String, String> row : receipts)
				if (number.equals(row.get("receipt_number")))
					r = row;
		if (a.equals("search")) {
			if (r == null)
				return reply(0, "回执号不存在", List.of());
			return reply(1, "", List.of(new LinkedHashMap<>(r)));
		}
		if (a.equals("bind")) {
			String device = blank(f.get("deviceid"));
			if (device == null) {
				Map<String, Object> out = reply(0, "缺少设备号，绑定失败", List.of());
				out.put("error_code", "1002");
				return out;
			}
			if (r == null) {
				Map<String, Object> out = reply(0, "回执号不存在，绑定失败", List.of());
				out.put("error_code", "1001");
				return out;
			}
			Map<String, Object> rec = new LinkedHashMap<>();
			rec.put("receipt_number", number);
			rec.put("deviceid", device);
			records.get("bind").add(rec);
			return reply(1, "绑定成功", List.of());
		}
		return reply(0, "未知操作", List.of());
	}

	private Map<String, Object> image(Map<String, String> f) {
		String module = f.getOrDefault("module", "");
		String item = f.getOrDefault("item_id", "");
		List<Map<String, String>> match = new ArrayList<>();
		for (Map<String, String> row : images)
			if (module.equals(row.get("module")) && item.equals(row.get("item_id")))
				match.add(new LinkedHashMap<>(row));
		return reply(1, "", match);
	}

	private Map<String, Object> phone(Map<String, String> f) {
		if (!"call".equals(f.get("a")))
			return reply(0, "未知操作", List.of());
		String number = blank(f.get("number"));
		if (number == null)
			return reply(0, "缺少号码", List.of());
		Map<String, Object> rec = new LinkedHashMap<>();
		rec.put("number", number);
		rec.put("create_time", now("yyyy-MM-dd HH:mm:ss"));
		records.get("call").add(rec);
		return reply(1, "", List.of());
	}

	private Map<String, Object> feedbackCall(Map<String, String> f) {
		String a = f.getOrDefault("a", "");
		if (a.equals("add")) {
			String content = blank(f.get("content"));
			if (content == null)
				return reply(0, "反馈内容不能为空", List.of());
			Map<String, String> row = new LinkedHashMap<>();
			Map<String, Object> rec = new LinkedHashMap<>(f);
			synchronized (feedback) {
				long max = 0;
				for (Map<String, String> r : feedback)
					max = Math.max(max, num(r.get("id")));
				row.put("id", String.valueOf(max + 1));
				row.put("content", content);
				row.put("device_id", f.getOrDefault("deviceid", ""));
				row.put("create_time", now("yyyy-MM-dd HH:mm"));
				row.put("reply", "");
				row.put("reply_time", "");
				feedback.add(row);
			}
			rec.put("id", row.get("id"));
			rec.put("device_id", row.get("device_id"));
			rec.put("create_time", row.get("create_time"));
			records.get("feedback").add(rec);
			return reply(1, "反馈成功", List.of(new LinkedHashMap<>(row)));
		}
		if (!a.isEmpty() && !a.equals("list"))
			return reply(0, "未知操作", List.of());
		return newestPage(feedback, "device_id", blank(f.get("deviceid")), f);
	}

	private static Map<String, Object> page(List<Map<String, String>> all, Map<String, String> f) {
		int p = (int) Math.max(1, num(f.get("p"), 1));
		int rows = (int) num(f.get("listRows"), 10);
		if (rows < 1)
			rows = 10;
		long from = (long) (p - 1) * rows;
		List<Map<String, String>> data = from >= all.size() ? List.of()
				: all.subList((int) from, (int) Math.min(all.size(), from + rows));
		Map<String, Object> out = reply(1, "", data);
		out.put("count", all.size());
		return out;
	}

	private static Map<String, Object> reply(int status, String info, List<? extends Map<String, ?>> data) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("status", status);
		out.put("info", info);
		out.put("data", new ArrayList<>(data));
		return out;
	}

	// ---- pages and files ----

	private void newsPage(HttpExchange ex, String id) throws IOException {
		Map<String, String> n = id == null ? null : findNews(id.trim());
		if (n == null) {
			notFound(ex);
			return;
		}
		String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(n.get("title"))
				+ "</title></head>\n<body>\n<h1>" + esc(n.get("title")) + "</h1>\n<p class=\"meta\">"
				+ esc(n.get("cat_name")) + " " + esc(n.get("create_time")) + "</p>\n<div class=\"content\">"
				+ n.get("content") + "</div>\n</body></html>\n";
		send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	private void upload(HttpExchange ex, String rel) throws IOException {
		int slash = rel.lastIndexOf('/');
		int bang = rel.indexOf('!', slash + 1);
		if (bang >= 0)
			rel = rel.substring(0, bang);
		byte[] bytes = uploads.get(rel);
		if (bytes == null) {
			notFound(ex);
			return;
		}
		send(ex, 200, rel.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
	}

	private static void notFound(HttpExchange ex) throws IOException {
		String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>404</title></head>"
				+ "<body><h1>404</h1><p>页面不存在</p></body></html>\n";
		send(ex, 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	// ---- declarations ----

	private Map<String, Object> declare(String type, HttpExchange ex) throws IOException {
		byte[] body = readBody(ex);
		Multipart mp = Multipart.parse(body, Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type")));
		Map<String, String> fields = mp.fields;
		Map<String, byte[]> files = mp.files;
		Map<String, Object> out = new LinkedHashMap<>();
		String missing = null;
		List<Map<String, Object>> tenants = null;
		if (type.equals("addChuZhuWu")) {
			missing = firstMissing(fields, files, new String[] { "address", "name", "idcard", "tel", "cunju" },
					new String[] { "idcard_pic", "rental_pic" });
		} else if (type.equals("addLiuDong")) {
			missing = firstMissing(fields, files, new String[] { "address", "room", "cunju" }, new String[0]);
			if (missing == null) {
				tenants = tenants(fields, files);
				if (tenants.isEmpty())
					missing = "租户";
				for (Map<String, Object> t : tenants) {
					if (missing != null)
						break;
					if (blank((String) t.get("name")) == null)
						missing = "租户姓名";
					else if (blank((String) t.get("idcard")) == null)
						missing = "租户身份证号";
				}
			}
		} else {
			out.put("status", 0);
			out.put("info", "未知申报类型");
			return out;
		}
		if (missing != null) {
			out.put("status", 0);
			out.put("info", "缺少" + missing);
			return out;
		}
		Map<String, Object> rec = new LinkedHashMap<>(fields);
		rec.put("type", type);
		rec.put("files", files);
		if (tenants != null)
			rec.put("tenants", tenants);
		records.get("declare").add(rec);
		out.put("status", 1);
		out.put("info", "申报成功");
		return out;
	}

	private static String firstMissing(Map<String, String> fields, Map<String, byte[]> files, String[] needFields,
			String[] needFiles) {
		for (String k : needFields)
			if (blank(fields.get(k)) == null)
				return k;
		for (String k : needFiles)
			if (files.get(k) == null || files.get(k).length == 0)
				return k;
		return null;
	}

	/** Tenants from tenant[i][key] fields and files, in index order; a file value is byte[]. */
	private static List<Map<String, Object>> tenants(Map<String, String> fields, Map<String, byte[]> files) {
		TreeMap<Integer, Map<String, Object>> byIndex = new TreeMap<>();
		for (Map<String, ?> src : List.of(fields, files))
			for (Map.Entry<String, ?> e : src.entrySet()) {
				Matcher m = TENANT.matcher(e.getKey());
				if (!m.matches())
					continue;
				if (e.getValue() instanceof byte[] && ((byte[]) e.getValue()).length == 0)
					continue;
				byIndex.computeIfAbsent(Integer.valueOf(m.group(1)), k -> new LinkedHashMap<>())
						.put(m.group(2), e.getValue());
			}
		return new ArrayList<>(byIndex.values());
	}

	// ---- helpers ----

	private static byte[] readBody(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			return in.readAllBytes();
		}
	}

	private static void sendJson(HttpExchange ex, Map<String, Object> out) throws IOException {
		send(ex, 200, "application/json; charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0)
			try (OutputStream os = ex.getResponseBody()) {
				os.write(bytes);
			}
	}

	/** Null when the value is missing or blank, else the trimmed value. */
	private static String blank(String v) {
		if (v == null || v.trim().isEmpty())
			return null;
		return v.trim();
	}

	private static long num(String v) {
		return num(v, 0);
	}

	private static long num(String v, long dflt) {
		try {
			return Long.parseLong(v.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	private static String esc(String s) {
		if (s == null)
			return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
