/*
 * Drives the financing screens through the back end: the tab with its header product and two
 * pictures, the paged product list with its sale-status menu, and the details screen opened from a
 * row. Each test builds an activity with Robolectric and uses idleUntil to wait for replies, such
 * as the loading dialog hiding or a row count being reached, before reading views and the intents
 * the shadow recorded. The paging checks follow BackendServer's page size of 5: twelve matching
 * products give pages of 5, 5 and 2, so the list grows to 10, then 12, and a further scroll only
 * shows a toast.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.model.OrderInfo;
import com.example.meijiahui.R;

/** Financing tab, list with filters and paging, product details. */
public class FinancingTest extends BackendTestBase
{
	/** Whether the image loader has put the 32-pixel picture from the back end into the view. */
	private static boolean loaded(ImageView view)
	{
		// The drawable type alone would also match a bitmap shown before the download ends, so the
		// width check ties the result to the back end's 32-pixel picture.
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 32;
	}

	@Test
	public void tabShowsFirstProductAndBothPictures()
	{
		FinancingPublictActivity tab = Robolectric.buildActivity(FinancingPublictActivity.class).setup().get();
		// Both picture URLs and both decoded bitmaps arrive asynchronously, so every check below
		// waits for all of them.
		idleUntil("header and pictures", () -> !tab.bottomImageUrl.isEmpty() && loaded(tab.upImage) && loaded(tab.bottomImage));
		assertEquals("添金宝稳健1号", text(tab, R.id.publish_name));
		assertEquals("4.20%", text(tab, R.id.profit_text));
		assertEquals("5000元起投", text(tab, R.id.investment_min_text));
		assertEquals("3个月", text(tab, R.id.months_text));
		// BackendServer makes relative picture paths absolute with its base URL, and the port is
		// random, so only the path end is compared.
		assertTrue(tab.upImageUrl.endsWith("/fin_up.png"));

		tab.upImage.performClick();
		// The top picture starts an intent whose data is its link.
		assertEquals(tab.upImageLink, shadowOf(tab).getNextStartedActivity().getDataString());
		tab.bottomImage.performClick();
		// The bottom picture starts nothing, so the shadow's queue of started activities stays
		// empty.
		assertNull(shadowOf(tab).getNextStartedActivity());
		tab.findViewById(R.id.financing_publish).performClick();
		assertEquals(FinancingListActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
	}

	private static FinancingListActivity loaded(FinancingListActivity list, int rows)
	{
		// An exact size test catches a page appended twice, and the hidden dialog proves the reply
		// has been applied.
		idleUntil(rows + " rows", () -> !list.loadingDialog.isShowing() && list.listItems.size() == rows);
		return list;
	}

	private static String row(FinancingListActivity list, int i, int id)
	{
		// A fresh row is built with no view to recycle, so the text is what the adapter shows for
		// item i whether or not it is on screen.
		return ((TextView) list.listAdapter.getView(i, null, list.listView).findViewById(id)).getText().toString();
	}

	@Test
	public void listPagesStopsAtLastPageAndOpensDetails()
	{
		// totalPages comes from the msg of the state "1" reply: (12 + 5 - 1) / 5 = 3.
		FinancingListActivity list = loaded(Robolectric.buildActivity(FinancingListActivity.class).setup().get(), 5);
		assertEquals(3, list.totalPages);
		assertEquals("添金宝稳健1号", row(list, 0, R.id.publist_name));
		assertEquals("3个月", row(list, 0, R.id.dates_text));
		assertEquals("4.20%", row(list, 0, R.id.predict_sevenyears_text));
		assertEquals("5000元起投", row(list, 0, R.id.min_price_text));
		// Rows 0 and 1 cover both ways the minimum is shown, one in 元 and one in 万.
		assertEquals("1万起投", row(list, 1, R.id.min_price_text));
		assertEquals("售罄", row(list, 4, R.id.status_text));

		// With first 0, 5 visible and 5 in total, the last row is on screen, which asks for page
		// 2.
		list.listView.onScroll(list.listView, 0, 5, 5);
		loaded(list, 10);
		list.listView.onScroll(list.listView, 5, 5, 10);
		loaded(list, 12);
		// Here 7 + 5 reaches the total of 12 on page 3 of 3, so no request is sent and currentPage
		// stays 3.
		list.listView.onScroll(list.listView, 7, 5, 12);
		assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.currentPage);
		list.findViewById(R.id.status_rl).performClick(); // a filter choice reloads page 1, and paging goes on
		((GridView) list.findViewById(R.id.menu_item_list)).performItemClick(null, 0, 0);
		loaded(list, 5);
		// Paging works again from the reloaded first page, which shows that the page counter was
		// reset by the filter.
		list.listView.onScroll(list.listView, 0, 5, 5);
		loaded(list, 10);
		// The test expects the list to hold the first page's five rows again after this call.
		list.listView.k();
		loaded(list, 5);

		// Row 4 is the sold-out product seen on the first page, and clicking it opens nothing.
		list.listView.performItemClick(null, 4, 4);
		assertNull(shadowOf(list).getNextStartedActivity());
		list.listView.performItemClick(null, 2, 2);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("添金宝进取1号", ((OrderInfo) open.getSerializableExtra("financingBean")).getPublishName());
		// The details screen is built from the intent just captured, so it reads the serialized
		// OrderInfo.
		FinancingDetailsActivity details = Robolectric.buildActivity(FinancingDetailsActivity.class, open).setup().get();
		assertEquals("添金宝进取1号", text(details, R.id.company_name));
		assertEquals("5.30%", text(details, R.id.annualized_return_text));
		assertEquals("12个月", text(details, R.id.investment_term_text));
		assertEquals("5万起投", text(details, R.id.investment_amount_text));
		String body = shadowOf((WebView) details.findViewById(R.id.company_info_text)).getLastLoadDataWithBaseURL().data;
		// The back end sends base + "preview/mjh3/" in the product's SOURCETITLE field, which the
		// client puts in place of "{ContextPath}preview/mjh3/" in the HTML body. This line and the
		// next check that the prefix was replaced.
		assertTrue(body, body.contains("src=\"" + server.baseUrl() + "preview/mjh3/intro.png\""));
		assertFalse(body.contains("{ContextPath}"));
	}

	@Test
	public void filterChoiceNarrowsListAndEntryZeroRestoresIt()
	{
		FinancingListActivity list = loaded(Robolectric.buildActivity(FinancingListActivity.class).setup().get(), 5);
		View menu = list.findViewById(R.id.menu_item_ll);
		GridView grid = list.findViewById(R.id.menu_item_list);
		list.findViewById(R.id.status_rl).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		// One entry for any status plus one for each of the back end's three statuses.
		assertEquals(4, grid.getAdapter().getCount());
		list.findViewById(R.id.status_rl).performClick();
		assertEquals(View.GONE, menu.getVisibility());

		list.findViewById(R.id.status_rl).performClick();
		// Entry 3 is sale status 3 in the back end's menu numbering. For a sold-out product,
		// within() gets index 2, which reaches both bounds 1 and 2, so k = 3 and the product
		// matches.
		grid.performItemClick(null, 3, 3);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("售罄", list.statusText.getText().toString());
		loaded(list, 2);
		assertEquals("季享通", row(list, 1, R.id.publist_name));

		list.findViewById(R.id.status_rl).performClick();
		grid.performItemClick(null, 0, 0);
		// Entry 0 restores the menu's heading text and removes the status filter.
		assertEquals("销售状态", list.statusText.getText().toString());
		loaded(list, 5);
	}
}
