// Stand-in for the map renderer's view: a plain View holding the map model, drawing no tiles.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final a_2 map = new a_2();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** onCreate: nothing saved to restore. */
	public void a(Bundle savedInstanceState) {
	}

	public a_2 a() {
		return map;
	}

	/** onResume. */
	public void b() {
	}

	/** onPause. */
	public void c() {
	}

	/** onDestroy. */
	public void d() {
	}
}
