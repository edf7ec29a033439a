// Stand-in for the pull-to-refresh list view: divider, empty view, row clicks, adapter and the refresh / load-more states.
package zrc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class ZrcListView extends ZrcAbsListView {

	public ZrcListView(Context context) {
		super(context);
	}

	public ZrcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Divider height in pixels. */
	public void g(int height) {
		setDividerHeight(height);
	}

	/** Space above the first row in pixels. */
	public void h(int offset) {
		setPadding(getPaddingLeft(), offset, getPaddingRight(), getPaddingBottom());
	}

	public void b(Drawable divider) {
		setDivider(divider);
	}

	public void a(View emptyView) {
		setEmptyView(emptyView);
	}

	public void a(final x listener) {
		setOnItemClickListener((parent, view, position, id) -> {
			int index = position - getHeaderViewsCount();
			if (index >= 0 && index < getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
				listener.a(index);
			}
		});
	}

	public void a(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/** Turns load-more at the end of the list on. */
	public void q() {
		loadMoreOn = true;
	}

	/** Makes load-more ready (more data may follow). */
	public void r() {
		noMore = false;
	}

	/** Ends a running refresh or load-more so the next one can start. */
	public void h() {
		refreshing = false;
		loadingMore = false;
	}

	/** Load-more done. */
	public void i() {
		loadingMore = false;
	}

	/** No more data, or load-more failed: no load-more until the next refresh. */
	public void j() {
		loadingMore = false;
		noMore = true;
	}

	/** Refresh succeeded (no message). */
	public void l() {
		a((String) null);
	}

	/** Refresh failed (no message). */
	public void m() {
		refreshing = false;
	}
}
