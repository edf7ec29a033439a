// Stand-in for the pull-to-refresh list's header: a plain view.
package zrc.widget;

import android.content.Context;
import android.view.View;

public class g extends View {

	public g(Context context) {
		super(context);
	}

	/** Style switch of the real header; a plain view has nothing to change. */
	public void c() {
	}

	/** Style switch of the real header; a plain view has nothing to change. */
	public void d() {
	}
}
