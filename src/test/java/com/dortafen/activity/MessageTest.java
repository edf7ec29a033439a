/*
 * Covers the message center and the preview screen, whose pager shows discount merchants on page 0
 * and messages on page 1. Lists are paged by the back end in fives, and twelve notices make pages
 * of 5, 5 and 2, so tests scroll to the end repeatedly through loadUntil until enough rows arrive.
 * Row views are built straight from the adapters to check their text and that a recycled row drops
 * its picture. Clicks are checked through the intents or SessionState they produce, and detail
 * screens are built from those intents.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.state.SessionState;
import com.example.meijiahui.R;

import zrc.widget.ZrcListView;

/** Message center, message details and the preview screen (discount page 0, message page 1). */
public class MessageTest extends BackendTestBase
{
	/** Reaching the end of a list (what the stand-in list reacts to). */
	private static void scrollToEnd(ZrcListView list)
	{
		// With the first row at 0 and every row visible, the last row counts as reached.
		list.onScroll(list, 0, list.getCount(), list.getCount());
	}

	/** Scrolls to the end until the list holds n rows (a short list may load more by itself). */
	private static void loadUntil(String what, ZrcListView list, java.util.List rows, int n)
	{
		// Every idle check scrolls again, so each one may ask for the next page, until the row
		// count reaches n.
		idleUntil(what, () -> {
			scrollToEnd(list);
			return rows.size() >= n;
		});
	}

	private static String rowText(android.widget.Adapter adapter, int i)
	{
		StringBuilder out = new StringBuilder();
		collectTexts(adapter.getView(i, null, null), out);
		return out.toString();
	}

	/** A row recycled from a notice with a picture (row 0) for one without (row 2) shows none. */
	private static void recycledRowShowsNoPicture(android.widget.Adapter adapter)
	{
		// Row 0 is a notice with a picture, so its image view holds a drawable.
		View row = adapter.getView(0, null, null);
		android.widget.ImageView image = row.findViewById(R.id.message_img);
		assertTrue(image.getDrawable() != null);
		// The adapter must reuse the passed view; otherwise the next check would read a different
		// ImageView.
		assertSame(row, adapter.getView(2, row, null));
		// A recycled view keeps row 0's drawable unless the adapter clears it for a notice without
		// a picture.
		assertEquals(null, image.getDrawable());
	}

	@Test
	public void messageCenterPagesToTheLastRefreshesAndOpensDetails()
	{
		MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		idleUntil("page 1", () -> center.messageList.size() >= 5);
		assertTrue(rowText(center.adapter, 0).startsWith("系统升级通知\n"));
		recycledRowShowsNoPicture(center.adapter);
		// Twelve notices fill three pages of 5, 5 and 2.
		loadUntil("pages 2 and 3", center.listView, center.messageList, 12);
		scrollToEnd(center.listView);
		// Scrolling again on the last page only shows a toast and does not change the twelve rows.
		assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(12, center.messageList.size());
		center.listView.k();
		// Fewer than 12 rows means the list was replaced from the first page rather than appended
		// to.
		idleUntil("refresh", () -> center.messageList.size() < 12);

		center.listView.performItemClick(null, 0, 0);
		MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		assertEquals("系统升级通知", text(detail, R.id.message_title));
		assertEquals("本周六0点至6点系统升级，期间暂停服务。", text(detail, R.id.message_text));
		assertEquals("2014-06-20 09:00", text(detail, R.id.message_time));
		// A notice with a picture shows the image view on the detail screen; row 2 has none, so
		// its view is GONE below.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.message_img).getVisibility());
		center.listView.performItemClick(null, 2, 2);
		detail = Robolectric.buildActivity(MessageDetailActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		assertEquals("端午节营业安排", text(detail, R.id.message_title));
		assertEquals(View.GONE, detail.findViewById(R.id.message_img).getVisibility());
	}

	@Test
	public void previewListsDiscountsOnPageZeroAndMessagesOnPageOne()
	{
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		idleUntil("discounts", () -> preview.discounts.size() >= 5);
		loadUntil("discount page 2", preview.discountListView, preview.discounts, 10);
		preview.discountListView.performItemClick(null, 6, 6);
		// The clicked discount is passed through SessionState as the same object, not copied into
		// the intent.
		assertSame(preview.discounts.get(6), SessionState.currentItem);
		assertEquals(DiscountDetailActivity.class.getName(),
				shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

		((ViewPager) preview.findViewById(R.id.preview_viewpager)).setCurrentItem(1);
		// Switching the pager page changes the title.
		assertEquals("消息中心", text(preview, R.id.title_text));
		idleUntil("messages", () -> preview.messageList.size() >= 5);
		assertTrue(rowText(preview.messageAdapter, 1).startsWith("新品预售\n"));
		recycledRowShowsNoPicture(preview.messageAdapter);
		loadUntil("message pages 2 and 3", preview.messageListView, preview.messageList, 12);
		preview.messageListView.k();
		idleUntil("message refresh", () -> preview.messageList.size() < 12);
		preview.messageListView.performItemClick(null, 1, 1);
		Intent details = shadowOf(preview).getNextStartedActivity();
		assertEquals(MessageDetailActivity.class.getName(), details.getComponent().getClassName());
		// Messages are passed as a serialized CommentInfo under "messageBean".
		assertEquals("添金宝进取1号开始预售。",
				((com.dortafen.model.CommentInfo) details.getSerializableExtra("messageBean")).getContent());

		((ViewPager) preview.findViewById(R.id.preview_viewpager)).setCurrentItem(0);
		assertEquals("优惠商户", text(preview, R.id.title_text));
		// Returning to page 0 starts a load again, so the test waits for its dialog to hide before
		// pressing back.
		idleUntil("page 0 again", () -> !preview.loadingDialog.isShowing());
		preview.findViewById(R.id.back_but).performClick();
		assertTrue(preview.isFinishing());
	}

	@Test
	public void previewFiltersByCategoryDistrictAndKeyword()
	{
		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
		// The filter options come in a separate reply from the first page of discounts, so the
		// test waits for both.
		idleUntil("discounts and filters", () -> preview.discounts.size() == 5 && preview.classList.size() == 5);
		preview.findViewById(R.id.shaxuan_rl).performClick();
		android.widget.GridView grid = (android.widget.GridView) preview.findViewById(R.id.class_list);
		// The grid position is the index in classList, so the grid's entries follow classList's
		// order.
		grid.performItemClick(null, preview.classList.indexOf("餐饮美食"), 0);
		idleUntil("category", () -> preview.discounts.size() == 4);
		assertEquals("餐饮美食", preview.classButton.getText().toString());

		preview.findViewById(R.id.query_rl).performClick();
		preview.findViewById(R.id.area).performClick();
		android.widget.ListView areas = (android.widget.ListView) preview.findViewById(R.id.data_list);
		assertEquals(preview.districtList.size(), areas.getAdapter().getCount());
		areas.performItemClick(null, preview.districtList.indexOf("河东区"), 0);
		// The district choice adds to the earlier category choice, leaving one merchant.
		idleUntil("district and category", () -> preview.discounts.size() == 1);
		assertEquals("河东区", preview.areaButton.getText().toString());

		preview.findViewById(R.id.search_but_rl).performClick();
		Intent search = shadowOf(preview).getNextStartedActivity();
		// The result imitates the search screen returning a keyword. The back end keeps merchants
		// whose name contains custName.
		shadowOf(preview).receiveResult(search, 0, new Intent().putExtra("search_content", "餐厅"));
		idleUntil("keyword", () -> preview.discounts.size() == 2);
	}
}
