// Stand-in for the pull-to-refresh list's load-more footer: a plain view.
package zrc.widget;

import android.content.Context;
import android.view.View;

public class f extends View {

	public f(Context context) {
		super(context);
	}

	/** Style switch of the real footer; a plain view has nothing to change. */
	public void b() {
	}
}
