// Stand-in for the app's HTTP back end (not in this repository): answers every call of shared/api.md from stubs/backend/data.json.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * One server per JVM on 127.0.0.1: start(port) (0 = any free port), baseUrl(), stop(), codeFor(id).
 * Data comes from data.json in the folder named by the system property "backend.dir" (default
 * stubs/backend, relative to the working directory); changes live in memory only.
 */
public final class BackendServer
{
	/** Items per page of every list; a state "1" list reply carries the page count in msg. */
	public static final int PAGE_SIZE = 5;

	/*
	 * Reply keys of each list (JsonParser's keys), each followed by the data.json field it comes
	 * from. "@f": field f, a relative picture path, made absolute with the base URL (an empty one
	 * stays ""); "#": the path prefix base + "preview/mjh3/", which the client puts in place of
	 * "{ContextPath}preview/mjh3/" in the HTML bodies (sent as stored); "-": always "".
	 */
	/** Discount merchants (parseDiscountList): customerList.do, queryCustomer.do. */
	static final String[] DISCOUNT = { "ID", "id", "TITLE", "name", "LOGOFILE", "@pic",
			"MEDIUMTEXT1", "address", "MEDIUMTEXT2", "phone", "MEDIUMTEXT3", "discount",
			"MEDIUMTEXT4", "district", "MEDIUMTEXT5", "category",
			"MEDIUMTEXT6", "coord" /* BD-09 "lon,lat" */, "MEDIUMTEXT7", "discount2",
			"LARGETEXT1", "intro", "CLOBTEXT1", "intro" };
	/** Partner merchants (parseCooperationList): cooperatCustomer.do. */
	static final String[] PARTNER = { "MEDIUMTEXT1", "phone", "SUMMARY", "discount",
			"BODYTEXT", "body" /* HTML */, "LOGOFILE", "@pic", "ID", "id",
			"CLOBTEXT1", "branches" /* "lon,lat;lon,lat" */, "MEDIUMTEXT2", "address",
			"MEDIUMTEXT3", "#", "TITLE", "name", "MONEYDETAILIMAGE", "-" };
	/** Financing products (parseFinancingList): manageMoneny.do. */
	static final String[] PRODUCT = { "ID", "id", "BODYTEXT", "body" /* HTML */,
			"SHORTTEXT3", "min" /* 万元, numeric */, "LOGOFILE", "@logo", "SHORTTEXT2", "yield" /* % */,
			"MEDIUMTEXT4", "status" /* 预售, 在售, 售罄 */, "SHORTTEXT1", "term" /* months */,
			"MONEYDETAILIMAGE", "-", "TITLE", "name", "SHORTTEXT4", "name", "SOURCETITLE", "#" };
	/** Notices (parseNoticeList): getNoticeMessage.do. */
	static final String[] NOTICE = { "NOTICE_TITLE", "title", "NOTICE_CONTENT", "content",
			"NOTICE_ID", "id", "PUSH_TIME", "time", "NOTICE_META", "meta", "NOTICE_PATH", "@pic" };
	/*
	 * Filters. custName: name contains it; area: district; type: category ("" or 不限 = any);
	 * region: metres from (myLongtitude, myLatitude), kept when the merchant's coord or any branch
	 * is that near (empty region or coordinates = no distance filter). Financing menus, "" (or 0)
	 * = 不限, as the menus' entries: year 1 term <= 3 months, 2 term 4-6, 3 term 7-12, 4 more;
	 * expectEarn 1 yield < 5%, 2 5% to under 8%, 3 8% and more; investMoney 1 minimum < 1万, 2 1万
	 * to under 5万, 3 5万 to under 10万, 4 10万 and more; saleStatus 1 预售, 2 在售, 3 售罄.
	 */
	private static final List<String> STATUS = Arrays.asList("预售", "在售", "售罄");
	private static final String API = "/meijhAppInterface/";
	private static BackendServer running;

	private final HttpServer server;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final File dir;
	private final JSONObject data;
	private final String base;
	/** Open SMS codes by purpose and person, and the last code sent per ID number and phone. */
	private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
	private final List<JSONObject> applications = new ArrayList<>();
	private final Random random = new Random();

	private BackendServer(int port) throws IOException, JSONException
	{
		dir = new File(System.getProperty("backend.dir", "stubs/backend"));
		data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(pool);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public static synchronized BackendServer start(int port)
	{
		if (running == null)
		{
			try
			{
				running = new BackendServer(port);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			catch (JSONException e)
			{
				throw new IllegalStateException("bad data.json", e);
			}
		}
		return running;
	}

	public String baseUrl()
	{
		return base;
	}

	public void stop()
	{
		synchronized (BackendServer.class)
		{
			server.stop(0);
			pool.shutdown();
			if (running == this)
				running = null;
		}
	}

	/** The last SMS code sent for this ID number (or phone number), or null. */
	public synchronized String codeFor(String key)
	{
		return sent.get(norm(key));
	}

	/** The last card application received, or null. */
	public synchronized JSONObject lastApplication()
	{
		return applications.isEmpty() ? null : applications.get(applications.size() - 1);
	}

	public static void main(String[] args)
	{
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
	}

	private void handle(HttpExchange ex) throws IOException
	{
		try
		{
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/pictures/") || path.startsWith("/preview/mjh3/"))
			{
				File file = new File(dir, "pictures/" + path.substring(path.lastIndexOf('/') + 1));
				if (file.isFile())
				{
					send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
					return;
				}
			}
			else if (path.startsWith(API))
			{
				JSONObject reply = answer(path.substring(API.length()), params(ex),
						ex.getRemoteAddress().getAddress().getHostAddress());
				if (reply != null)
				{
					send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(UTF_8));
					return;
				}
			}
			send(ex, 404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(UTF_8));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
		}
		finally
		{
			ex.close();
		}
	}

	private synchronized JSONObject answer(String call, Map<String, String> p, String ip) throws JSONException
	{
		JSONObject user;
		String id;
		switch (call)
		{
		case "sysCenter/getIndexPicture.do":
			// The client sends the saved picture's file name without its extension.
			String welcome = data.getString("welcome"), file = welcome.substring(welcome.lastIndexOf('/') + 1);
			if (raw(p, "picName").equals(file) || raw(p, "picName").equals(file.substring(0, file.lastIndexOf('.'))))
				return reply("0", "没有新图片", null);
			return reply("1", "", null).put("imagePath", url(welcome));
		case "login/login.do":
			user = user("PAPER_CODE", enc(p, "papercode"));
			if (user == null || !user.getString("password").equals(enc(p, "password")))
				return reply("0", "用户名或密码错误", null);
			user.put("LOGIN_TIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			user.put("LOGIN_IP", ip);
			JSONObject info = new JSONObject(user.toString());
			info.remove("password");
			JSONArray cards = new JSONArray();
			for (int i = 0; i < user.getJSONArray("card").length(); i++)
			{
				JSONObject card = user.getJSONArray("card").getJSONObject(i);
				cards.put(new JSONObject().put("cardNo", card.getString("cardNo")).put("type", card.getString("type")));
			}
			return reply("1", "登录成功", info.put("card", cards));
		case "sysCenter/updatePwd.do":
			user = user("USER_ID", raw(p, "userId"));
			if (user == null || !norm(user.getString("PAPER_CODE")).equals(norm(enc(p, "pagerCode"))))
				return reply("0", "用户信息有误", null);
			if (!user.getString("password").equals(enc(p, "oldPass")))
				return reply("0", "原密码错误", null);
			user.put("password", enc(p, "newPass"));
			return reply("1", "密码修改成功，请重新登录", null);
		case "sysCenter/getCode.do":
			id = norm(enc(p, "papercode"));
			user = user("PAPER_CODE", id);
			if (user == null)
				return reply("0", "该证件号未注册", null);
			String phone = user.getString("MOBILEPHONE");
			sms("reset " + id, id, phone);
			return reply("1", "验证码已发送至尾号" + phone.substring(phone.length() - 4) + "的手机", null);
		case "sysCenter/getKey.do":
			id = norm(enc(p, "papercode"));
			user = user("PAPER_CODE", id);
			if (user == null)
				return reply("0", "该证件号未注册", null);
			if (!take("reset " + id, raw(p, "verifycode")))
				return reply("0", "验证码错误", null);
			user.put("password", enc(p, "newPass"));
			return reply("1", "密码已重置，请用新密码登录", null);
		case "sysCenter/getPhoneCode.do":
			id = norm(enc(p, "paperCode"));
			sms("apply " + id + " " + enc(p, "phoneCode"), id, enc(p, "phoneCode"));
			return reply("1", "验证码已发送", null);
		case "sysCenter/replyVerifyCode.do":
			id = norm(enc(p, "paperCode"));
			if (!take("apply " + id + " " + enc(p, "mobilePhone"), raw(p, "verifyCode")))
				return reply("0", "验证码错误", null);
			JSONObject application = new JSONObject(p);
			for (String key : new String[] { "realName", "nationality", "mobilePhone", "paperCode", "address" })
				application.put(key, enc(p, key));
			applications.add(application);
			String replyCode = String.valueOf(20140000 + applications.size());
			System.out.println("Card application " + replyCode + ": " + application);
			return reply("1", "申请成功", new JSONObject().put("replyCode", replyCode));
		case "login/beforeLogin.do":
			return reply("1", "", data.getJSONObject("rates"));
		case "login/getIncome.do":
			user = user("PAPER_CODE", enc(p, "paperCode"));
			for (int i = 0; user != null && i < user.getJSONArray("card").length(); i++)
			{
				JSONObject card = user.getJSONArray("card").getJSONObject(i);
				if (card.getString("cardNo").equals(enc(p, "cardNo")))
				{
					JSONObject income = new JSONObject();
					for (String key : new String[] { "balance", "acctType", "lastDayIncome", "totIncome" })
						income.put(key, card.getString(key));
					return reply("1", "", income);
				}
			}
			return reply("0", "卡号与证件号不符", null);
		case "sysCenter/moneyImage.do":
			JSONObject pictures = data.getJSONObject("financingPictures");
			return reply("1", "", new JSONArray().put(new JSONObject().put("upPic", picture(pictures.getJSONObject("up")))
					.put("downPic", picture(pictures.getJSONObject("down")))));
		case "sysCenter/administratorCondition.do":
			return reply("1", "", new JSONObject().put("1", new JSONObject().put("LISTOPTIONS", distinct("discounts", "district")))
					.put("0", new JSONObject().put("LISTOPTIONS", distinct("discounts", "category"))));
		case "sysCenter/cooperatCondition.do":
			return reply("1", "", new JSONObject().put("1", distinct("partners", "district")).put("0", distinct("partners", "category")));
		case "sysCenter/customerList.do":
		case "sysCenter/queryCustomer.do":
			return list("discounts", DISCOUNT, p);
		case "sysCenter/cooperatCustomer.do":
			return list("partners", PARTNER, p);
		case "sysCenter/manageMoneny.do":
			return list("products", PRODUCT, p);
		case "sysCenter/getNoticeMessage.do":
			return list("notices", NOTICE, p);
		default:
			return null;
		}
	}

	private JSONObject list(String name, String[] keys, Map<String, String> p) throws JSONException
	{
		JSONArray all = data.getJSONArray(name), hits = new JSONArray(), page = new JSONArray();
		for (int i = 0; i < all.length(); i++)
			if (matches(all.getJSONObject(i), p))
				hits.put(item(all.getJSONObject(i), keys));
		int pages = (hits.length() + PAGE_SIZE - 1) / PAGE_SIZE;
		double pageNo = num(raw(p, "pageNo"));
		int n = Double.isNaN(pageNo) ? 1 : (int) pageNo;
		if (pages == 0)
			return reply("0", "暂无数据", page);
		if (n < 1 || n > pages)
			return reply("0", "没有更多数据了", page);
		for (int i = (n - 1) * PAGE_SIZE; i < Math.min(hits.length(), n * PAGE_SIZE); i++)
			page.put(hits.get(i));
		return reply("1", String.valueOf(pages), page);
	}

	private static boolean matches(JSONObject d, Map<String, String> p)
	{
		String name = enc(p, "custName"), area = enc(p, "area"), type = enc(p, "type");
		if (!name.isEmpty() && !d.optString("name").contains(name)
				|| given(area) && !area.equals(d.optString("district"))
				|| given(type) && !type.equals(d.optString("category")))
			return false;
		String places = (d.optString("coord") + ";" + d.optString("branches")).replaceAll("^;|;$", "");
		double region = num(raw(p, "region")), lon = num(raw(p, "myLongtitude")), lat = num(raw(p, "myLatitude"));
		if (!places.isEmpty() && !Double.isNaN(region + lon + lat))
		{
			boolean near = false;
			for (String place : places.split(";"))
			{
				String[] lonLat = place.split(",");
				near |= metres(lon, lat, num(lonLat[0]), num(lonLat[1])) <= region;
			}
			if (!near)
				return false;
		}
		return within(raw(p, "year"), d.optString("term"), 4, 7, 13)
				&& within(raw(p, "expectEarn"), d.optString("yield"), 5, 8)
				&& within(raw(p, "investMoney"), d.optString("min"), 1, 5, 10)
				&& within(raw(p, "saleStatus"), d.has("status") ? String.valueOf(STATUS.indexOf(d.optString("status"))) : "", 1, 2);
	}

	/** Whether value falls in menu choice k (1-based): the number of bounds it reaches, plus 1. */
	private static boolean within(String choice, String value, double... bounds)
	{
		if (choice.isEmpty() || choice.equals("0") || value.isEmpty())
			return true;
		int k = 1;
		for (double bound : bounds)
			if (num(value) >= bound)
				k++;
		return String.valueOf(k).equals(choice);
	}

	private static double metres(double lon1, double lat1, double lon2, double lat2)
	{
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	private JSONObject item(JSONObject d, String[] keys) throws JSONException
	{
		JSONObject o = new JSONObject();
		for (int i = 0; i < keys.length; i += 2)
		{
			String field = keys[i + 1];
			o.put(keys[i], field.equals("#") ? base + "preview/mjh3/" : field.equals("-") ? ""
					: field.startsWith("@") ? url(d.getString(field.substring(1))) : d.getString(field));
		}
		return o;
	}

	private String distinct(String list, String field) throws JSONException
	{
		LinkedHashSet<String> values = new LinkedHashSet<>();
		for (int i = 0; i < data.getJSONArray(list).length(); i++)
			values.add(data.getJSONArray(list).getJSONObject(i).getString(field));
		return String.join(",", values);
	}

	private JSONObject picture(JSONObject o) throws JSONException
	{
		return new JSONObject().put("ImgPath", url(o.getString("pic"))).put("imgADLinkUrl", o.getString("link"));
	}

	private String url(String path)
	{
		return path.isEmpty() || path.startsWith("http") ? path : base + path;
	}

	private JSONObject user(String key, String value) throws JSONException
	{
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (norm(users.getJSONObject(i).getString(key)).equals(norm(value)))
				return users.getJSONObject(i);
		return null;
	}

	/** The SMS gateway's stand-in: a new 6-digit code, kept under purpose and printed. */
	private void sms(String purpose, String id, String phone)
	{
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(purpose, code);
		sent.put(id, code);
		sent.put(phone, code);
		System.out.println("SMS to " + phone + " (" + id + "): code " + code);
	}

	/** Whether code is the open one for purpose; a right code is used up. */
	private boolean take(String purpose, String code)
	{
		return !code.isEmpty() && code.equals(codes.get(purpose)) && codes.remove(purpose) != null;
	}

	private static JSONObject reply(String state, String msg, Object data) throws JSONException
	{
		JSONObject o = new JSONObject().put("state", state).put("msg", msg);
		return data == null ? o : o.put("data", data);
	}

	private static Map<String, String> params(HttpExchange ex) throws IOException
	{
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		for (String part : ((query == null ? "" : query) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8)).split("&"))
		{
			int eq = part.indexOf('=');
			if (eq > 0)
				p.put(URLDecoder.decode(part.substring(0, eq), UTF_8), URLDecoder.decode(part.substring(eq + 1), UTF_8));
		}
		return p;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
	{
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
	}

	private static String raw(Map<String, String> p, String key)
	{
		return p.getOrDefault(key, "").trim();
	}

	/** An [enc] field: Base64 of the UTF-8 text, as the client's ByteDecoder.decode makes it. */
	private static String enc(Map<String, String> p, String key)
	{
		return new String(Base64.getMimeDecoder().decode(raw(p, key)), UTF_8).trim();
	}

	private static String norm(String id)
	{
		return id == null ? "" : id.trim().toUpperCase();
	}

	private static boolean given(String filter)
	{
		return !filter.isEmpty() && !filter.equals("不限");
	}

	private static double num(String s)
	{
		try
		{
			return Double.parseDouble(s.trim());
		}
		catch (NumberFormatException e)
		{
			return Double.NaN;
		}
	}
}
