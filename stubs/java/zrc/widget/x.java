// Stand-in for the pull-to-refresh list's row-click listener: gets the row's index in the adapter's data.
package zrc.widget;

public interface x {
	void a(int position);
}
