/*
 * Applies bitmaps to DiscountActivity's list. A what-1 message carries the row index in arg1 and a
 * Bitmap in obj. The bitmap is stored on that ProductInfo and the adapter is told to redraw.
 */
package com.dortafen.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dortafen.model.ProductInfo;

public final class DiscountImageHandler extends Handler {
	 final DiscountActivity activity;

	public DiscountImageHandler(DiscountActivity activity) {
		this.activity = activity;
	}

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        default:
            break;

        case 1:
            int position = message.arg1;
            // An index at or past the list end, for example after a refresh shrank the list, is
            // ignored instead of throwing.
            if (activity.shopList.size() > position) {
                Bitmap bitmap = (Bitmap)message.obj;
                ((ProductInfo)activity.shopList.get(position)).setImage(bitmap);
                activity.shopAdapter.notifyDataSetChanged();
            }
            break;
        }
    }
}
