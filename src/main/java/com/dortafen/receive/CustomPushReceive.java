package com.dortafen.receive;

import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.f;
import com.tencent.android.tpush.j;
import com.tencent.android.tpush.k;
import com.tencent.android.tpush.l;

public class CustomPushReceive extends XGPushBaseReceiver {

    @Override
    public final void a(k result) {
        Log.i("receive", "onNotifactionShowedResult result=" + result.a());
    }

    @Override
    public final void a(f result) {
        Log.i("receive", "onNotifactionClickedResult result=" + result.a());
    }

    @Override
    public final void a(l result) {
        Log.i("receive", "onSetTagResult result=" + result.a());
    }

    @Override
    public final void a(String result) {
        Log.i("receive", "onDeleteTagResult result=" + result);
    }

    @Override
    public final void a() {
        Log.i("receive", "onUnregisterResult");
    }

    @Override
    public final void b(String result) {
        Log.i("receive", "onSetTagResult result=" + result);
    }

    @Override
    public final void a(j result) {
        Log.i("receive", "onRegisterResult result=" + result.a());
    }
}
