/*
 * Asks DisrememberActivity to send a verification code for the entered ID number, and only when no
 * countdown is running.
 */
package com.dortafen.activity;

import android.util.Log;
import android.view.View;

import com.dortafen.util.CommonUtils;

final class IdValidateClickListener implements android.view.View.OnClickListener {

    final DisrememberActivity activity;

    IdValidateClickListener(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Log.i("dortafen", "toValidate click");
        if (activity.identityEdit.getText().toString().length() == 0)
            CommonUtils.showToast(activity, "请输入身份证号");
        else {
            String paperCode = activity.identityEdit.getText().toString();
            // A lowercase x is made uppercase, so the same number typed either way is sent the
            // same.
            paperCode = paperCode.replace("x", "X");
            // While countingDown is non-zero the click does nothing and shows no message.
            if (activity.countingDown == 0)
                activity.sendValidateCode(paperCode);
        }
    }
}
