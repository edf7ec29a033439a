// Stand-in for the pull-to-refresh list's refresh / load-more listener.
package zrc.widget;

public interface aa {
	void a();
}
