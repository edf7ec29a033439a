// Stand-in for the pull-to-refresh list's base: a ListView that refreshes on a pull at the top and loads more at the end.
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public abstract class ZrcAbsListView extends ListView implements AbsListView.OnScrollListener {
	private aa refreshListener, loadMoreListener;
	private g header;
	private f footer;
	boolean refreshing, loadingMore, loadMoreOn, noMore;
	private float downY = -1;

	public ZrcAbsListView(Context context) {
		this(context, null);
	}

	public ZrcAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	/** Header view (kept, not added to the list: one header may serve several lists). */
	public void a(g header) {
		this.header = header;
	}

	/** Footer view (kept, not added to the list). */
	public void a(f footer) {
		this.footer = footer;
	}

	public void a(aa refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void b(aa loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/** Refresh succeeded: page 1 is shown, so more may follow. */
	public void a(String message) {
		refreshing = false;
		noMore = false;
	}

	/** Refresh failed. */
	public void b(String message) {
		refreshing = false;
	}

	/** Starts a refresh (a pull starts one only while none is running). */
	public void k() {
		refreshing = true;
		loadingMore = false;
		noMore = false;
		if (refreshListener != null) {
			refreshListener.a();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (totalCount > 0 && firstVisible + visibleCount >= totalCount && loadMoreOn && !noMore && !loadingMore
				&& !refreshing && loadMoreListener != null) {
			loadingMore = true;
			loadMoreListener.a();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downY = atTop() ? event.getY() : -1;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			float pull = getResources().getDisplayMetrics().density * 60;
			if (action == MotionEvent.ACTION_UP && downY >= 0 && event.getY() - downY > pull && atTop() && !refreshing) {
				k();
			}
			downY = -1;
		}
		return super.onTouchEvent(event);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}
}
