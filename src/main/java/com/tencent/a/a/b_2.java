package com.tencent.a.a;

import android.content.Context;
import android.os.Handler;

import com.tencent.a.b.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2
{

    private static Context a = null;
    private static Handler b = null;
    private static b_2 c = null;
    private static final List d = new ArrayList(Arrays.asList(new String[] {
        "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"
    }));
    private static boolean e = false;

    public static String a(Context context)
    {
        a_2 info = f.a(context).a();
        if (info != null && info.a())
        {
            return info.b();
        } else
        {
            return "";
        }
    }

    public static boolean a()
    {
        return e;
    }

}
