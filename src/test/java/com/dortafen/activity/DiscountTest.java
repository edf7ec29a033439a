/*
 * Exercises both DiscountActivity pager pages against the data the back end serves, read straight
 * from stubs/backend/data.json. The names listed on screen are compared with names() filtered from
 * that file. discounts() builds the activity and waits for its filter data, settle waits until
 * loadingDialog is absent or hidden, and pick and search drive the filter lists and the search
 * screen. Screens opened through intents are built by hand from the recorded intent. The @Before
 * step clears the location, so only tests that call fix() have one.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dortafen.BackendTestBase;
import com.dortafen.model.ProductInfo;
import com.dortafen.model.ShopInfo;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.example.meijiahui.R;

import zrc.widget.ZrcListView;

/** Discount merchants (pager page 0) and partner merchants (page 1): lists, paging, filters, search, details, map. */
public class DiscountTest extends BackendTestBase
{
	@Before
	public void noFix()
	{
		// The location lives in static GlobalState, so it is cleared to keep a fix from leaking
		// into later tests.
		GlobalState.latitude = "";
		GlobalState.longitude = "";
	}

	@Test
	public void discountListPagesUntilTheLastPage() throws Exception
	{
		DiscountActivity a = discounts();
		List<String> all = names("discounts", d -> true);
		// The first page lists five merchants.
		assertEquals(all.subList(0, 5), shown(a.shopList));
		pageToEnd(a, a.discountListView, a.shopList, all);
	}

	@Test
	public void categoryAndDistrictChoicesListOnlyMatchingMerchants() throws Exception
	{
		DiscountActivity a = discounts();
		List<String> first = shown(a.shopList);
		a.findViewById(R.id.shaxuan_rl).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.class_rl).getVisibility());
		// The category is chosen by its index in the activity's own list. Picking it also hides
		// the panel.
		pick(a, R.id.class_list, a.categoryNames.indexOf("休闲娱乐"));
		assertEquals(View.GONE, a.findViewById(R.id.class_rl).getVisibility());
		assertEquals("休闲娱乐", a.classButton.getText().toString());
		assertEquals(names("discounts", d -> d.optString("category").equals("休闲娱乐")), shown(a.shopList));
		a.findViewById(R.id.shaxuan_rl).performClick();
		// Position 0 restores the unfiltered list, which matches the first page seen before
		// filtering.
		pick(a, R.id.class_list, 0);
		assertEquals(first, shown(a.shopList));

		a.findViewById(R.id.query_rl).performClick();
		a.findViewById(R.id.area).performClick();
		pick(a, R.id.data_list, a.districtNames.indexOf("河西区"));
		assertEquals("河西区", a.areaButton.getText().toString());
		assertEquals(names("discounts", d -> d.optString("district").equals("河西区")), shown(a.shopList));
		a.findViewById(R.id.query_rl).performClick();
		// With the area panel open, back is consumed (returns true) and closes the panel.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.GONE, a.findViewById(R.id.area_rl).getVisibility());
	}

	@Test
	public void searchListsMatchingNamesAndKeepsFiveNewestTerms() throws Exception
	{
		DiscountActivity a = discounts();
		DiscountSearchActivity s = searchScreen(a);
		s.findViewById(R.id.search_rl).performClick();
		// An empty term is rejected with a toast, and the search screen stays open.
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertFalse(s.isFinishing());
		for (String term : new String[] { "t1", "t2", "t3", "t4", "t5", "t3", "店" })
		{
			search(a, term);
		}
		assertEquals(names("discounts", d -> d.optString("name").contains("店")), shown(a.shopList));
		s = searchScreen(a);
		AdapterView<?> history = (AdapterView<?>) s.findViewById(R.id.search_list);
		List<Object> kept = new ArrayList<Object>();
		for (int i = 0; i < history.getCount(); i++)
		{
			kept.add(history.getItemAtPosition(i));
		}
		// Trace: after t1 to t5 the history is t5..t1. The repeated t3 is not added or moved. Then
		// "店" goes first and the oldest entry, t1, drops out, leaving five.
		assertEquals(Arrays.asList("店", "t5", "t4", "t3", "t2"), kept);
		// Position 2 of the history is t4, which is copied into the search field.
		history.performItemClick(null, 2, 2);
		assertEquals("t4", s.searchEdit.getText().toString());
	}

	@Test
	public void nearListsOnlyMerchantsWithinTheDistanceOfTheFix() throws Exception
	{
		fix(39.1285, 117.2015);
		assertEquals(39.1285, Double.parseDouble(GlobalState.latitude), 1e-4);
		assertEquals(117.2015, Double.parseDouble(GlobalState.longitude), 1e-4);
		DiscountActivity a = discounts();
		a.findViewById(R.id.query_rl).performClick();
		a.findViewById(R.id.near).performClick();
		// The 500 choice leaves only the two merchants inside that distance of the fix.
		pick(a, R.id.data_list, a.nearNames.indexOf("500"));
		assertEquals("500", a.areaButton.getText().toString());
		List<String> near = Arrays.asList("海河西餐厅", "劝业场百货");
		assertEquals(near, shown(a.shopList));
		a.discountListView.k();
		settle(a);
		assertEquals(near, shown(a.shopList));
	}

	@Test
	public void discountRowShowsDetailsAndMapMarksMerchantAndFix() throws Exception
	{
		fix(39.1285, 117.2015);
		DiscountActivity a = discounts();
		// Entry 1 in the data file matches list row 1 below.
		JSONObject d = data("discounts").getJSONObject(1);
		a.discountListView.performItemClick(null, 1, 1);
		DiscountDetailActivity detail = Robolectric.buildActivity(DiscountDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals(d.getString("name"), text(detail, R.id.company_name));
		assertEquals(d.getString("address"), text(detail, R.id.address_text));
		assertEquals(d.getString("phone"), text(detail, R.id.phone_text));
		assertEquals(d.getString("discount"), text(detail, R.id.discount_info_text));
		assertEquals(d.getString("intro"), text(detail, R.id.company_info_text));
		// Tapping the address opens MapActivity, and map returns the markers placed there.
		List<MarkerOptions> markers = map(detail, R.id.address_text);
		assertEquals(2, markers.size());
		// coord is stored as "lon,lat", so index 1 is the latitude.
		String[] lonLat = d.getString("coord").split(",");
		assertEquals(d.getString("name"), markers.get(0).getTitle());
		assertEquals(Double.parseDouble(lonLat[1]), markers.get(0).getPosition().latitude, 0.01);
		assertEquals(Double.parseDouble(lonLat[0]), markers.get(0).getPosition().longitude, 0.01);
		assertEquals("我的位置", markers.get(1).getTitle());
		// The "my position" marker is the fix converted from BD-09 to GCJ-02, checked to within
		// 1e-4.
		String[] gcj = CommonUtils.bd09ToGcj02(39.1285, 117.2015).split(",");
		assertEquals(Double.parseDouble(gcj[0]), markers.get(1).getPosition().latitude, 1e-4);
		assertEquals(Double.parseDouble(gcj[1]), markers.get(1).getPosition().longitude, 1e-4);
	}

	@Test
	public void turnedDetailScreenStillShowsItsMerchant() throws Exception
	{
		DiscountActivity a = discounts();
		a.discountListView.performItemClick(null, 1, 1);
		ActivityController<DiscountDetailActivity> detail = Robolectric.buildActivity(DiscountDetailActivity.class,
				shadowOf(a).getNextStartedActivity()).setup();
		// Recreating mimics a rotation. The detail screen must still show the same merchant
		// afterwards.
		detail.recreate();
		assertEquals(data("discounts").getJSONObject(1).getString("name"), text(detail.get(), R.id.company_name));
	}

	@Test
	public void partnerPageListsPagesSearchesAndShowsDetailsWithBranchMarkers() throws Exception
	{
		DiscountActivity a = discounts();
		// select_data switches to the partner page, whose filters load separately.
		a.findViewById(R.id.select_data).performClick();
		settle(a);
		idleUntil("partner filters", () -> a.cooperationFilter != null);
		List<String> all = names("partners", d -> true);
		assertEquals(all.subList(0, 5), shown(a.cooperationShopList));
		pageToEnd(a, a.cooperationListView, a.cooperationShopList, all);

		search(a, "大药房");
		List<String> found = names("partners", d -> d.optString("name").contains("大药房"));
		assertEquals(found, shown(a.cooperationShopList));
		// The first search match is located in the full data by its position among all partner
		// names.
		JSONObject p = data("partners").getJSONObject(all.indexOf(found.get(0)));
		a.cooperationListView.performItemClick(null, 0, 0);
		CooperationDetailsActivity c = Robolectric.buildActivity(CooperationDetailsActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals(p.getString("name"), text(c, R.id.company_name));
		assertEquals(p.getString("phone"), text(c, R.id.phone_text));
		assertEquals(p.getString("address"), text(c, R.id.address_text));
		assertEquals(p.getString("discount"), text(c, R.id.discount_info_text));
		// The intro is loaded as HTML. Its image path must be filled in and no "{ContextPath}"
		// placeholder may remain.
		String html = shadowOf((android.webkit.WebView) c.findViewById(R.id.company_info_webview))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("intro.png") && !html.contains("{ContextPath}"));
		// With no fix set, the map holds one marker for each ";"-separated branch.
		assertEquals(p.getString("branches").split(";").length, map(c, R.id.address_text).size());
	}

	@Test
	public void emptyReplyEndsTheRefreshAndAPageSwitchDropsTheSearchWord() throws Exception
	{
		DiscountActivity a = discounts();
		search(a, "无此商户");
		// A term that matches nothing empties the list.
		assertEquals(0, a.shopList.size());
		for (int i = 0; i < 2; i++) // each pull-down sends a request: the empty reply ended the first refresh
		{
			// A new dialog object after the pull shows that the pull sent a fresh request.
			android.app.Dialog before = a.loadingDialog;
			pull(a.discountListView);
			assertTrue(a.loadingDialog != before);
			settle(a);
		}

		a.findViewById(R.id.select_data).performClick();
		settle(a);
		idleUntil("partner filters", () -> a.cooperationFilter != null);
		// Scrolling to the end of five visible rows loads the second page, giving ten partners.
		// The search word from the discount page is not applied here.
		a.cooperationListView.onScroll(a.cooperationListView, 0, 5, 5);
		settle(a);
		assertEquals(names("partners", d -> true).subList(0, 10), shown(a.cooperationShopList));
	}

	private static void pull(ZrcListView list)
	{
		// The pull is 100 dp converted to pixels: a down at y 10 and an up 100 dp lower, with no
		// move in between.
		float distance = list.getResources().getDisplayMetrics().density * 100;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
	}

	private DiscountActivity discounts()
	{
		DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
		settle(a);
		// The filter data arrives asynchronously, so the helper waits until discountFilter is set.
		idleUntil("discount filters", () -> a.discountFilter != null);
		return a;
	}

	private static void settle(DiscountActivity a)
	{
		// Null means no request was ever started, so both null and hidden count as settled.
		idleUntil("reply", () -> a.loadingDialog == null || !a.loadingDialog.isShowing());
	}

	private static void pick(DiscountActivity a, int list, int position)
	{
		((AdapterView<?>) a.findViewById(list)).performItemClick(null, position, position);
		settle(a);
	}

	/** Scrolls to the end until every item is listed, then once more: the last page stops. */
	private static void pageToEnd(DiscountActivity a, ZrcListView list, List<?> items, List<String> all)
	{
		// This loads at most five more pages, each scroll reporting visible = total = current
		// size. For example, 12 items go 5 → 10 → 12, then stop.
		for (int i = 0; i < 5 && items.size() < all.size(); i++)
		{
			list.onScroll(list, 0, items.size(), items.size());
			settle(a);
		}
		assertEquals(all, shown(items));
		// One more scroll at the end shows the last-page toast and adds nothing.
		list.onScroll(list, 0, items.size(), items.size());
		assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(all.size(), items.size());
	}

	private static DiscountSearchActivity searchScreen(DiscountActivity a)
	{
		a.findViewById(R.id.search_but_rl).performClick();
		// peek leaves the intent queued, so search can still take it afterwards with
		// getNextStartedActivityForResult.
		return Robolectric.buildActivity(DiscountSearchActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent)
				.setup().get();
	}

	/** Searches through the search screen and hands its result back to the list. */
	private static void search(DiscountActivity a, String term)
	{
		DiscountSearchActivity s = searchScreen(a);
		s.searchEdit.setText(term);
		s.findViewById(R.id.search_rl).performClick();
		// A non-empty term finishes the search screen with a result.
		assertTrue(s.isFinishing());
		ShadowActivity shadow = shadowOf(s);
		// The search result is handed back to the list as the result of its original request.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, shadow.getResultCode(),
				shadow.getResultIntent());
		settle(a);
	}

	private static List<MarkerOptions> map(android.app.Activity from, int address)
	{
		from.findViewById(address).performClick();
		MapActivity m = Robolectric.buildActivity(MapActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		return ((MapView) m.findViewById(R.id.map_view)).a().markers();
	}

	/** A location fix at the given BD-09 point, handed to the location service as GCJ-02. */
	private static void fix(double lat, double lon)
	{
		// bd09ToGcj02 returns "lat,lon" as text, so index 0 is the latitude.
		String[] gcj = CommonUtils.bd09ToGcj02(lat, lon).split(",");
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// Both providers get the same fix, so whichever one the app listens to receives it.
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER })
		{
			Location location = new Location(provider);
			location.setLatitude(Double.parseDouble(gcj[0]));
			location.setLongitude(Double.parseDouble(gcj[1]));
			location.setTime(System.currentTimeMillis());
			shadowOf(manager).simulateLocation(location);
		}
		// The helper waits until the app has stored the fix in GlobalState.
		idleUntil("location fix", () -> !GlobalState.latitude.equals(""));
	}

	private static List<String> shown(List<?> items)
	{
		List<String> names = new ArrayList<String>();
		for (Object item : items)
		{
			// Items must be ShopInfo or ProductInfo; anything else fails the cast.
			names.add(item instanceof ShopInfo ? ((ShopInfo) item).getName() : ((ProductInfo) item).getName());
		}
		return names;
	}

	private static JSONArray data(String key) throws Exception
	{
		// The file is read again on every call, relative to the working directory.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
				StandardCharsets.UTF_8)).getJSONArray(key);
	}

	/** Names of the back end's items that match, in its order. */
	private static List<String> names(String key, Predicate<JSONObject> match) throws Exception
	{
		JSONArray items = data(key);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < items.length(); i++)
		{
			// The data file's order is kept, matching the order the lists show.
			if (match.test(items.getJSONObject(i)))
			{
				names.add(items.getJSONObject(i).getString("name"));
			}
		}
		return names;
	}
}
