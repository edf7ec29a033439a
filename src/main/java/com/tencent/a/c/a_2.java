package com.tencent.a.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2
{

    public a_2()
    {
    }

    public static void a(String s)
    {
        if (com.tencent.a.a.b_2.a())
        {
            Log.i("MID", s);
        }
    }

    public static void a(Throwable throwable)
    {
        if (com.tencent.a.a.b_2.a())
        {
            Log.w("MID", throwable);
        }
    }

    public static void a(JSONObject jsonobject, String s, String s1)
        throws JSONException
    {
        if (b(s1))
        {
            jsonobject.put(s, s1);
        }
    }

    public static boolean a(Context context)
    {
        try
        {
            if (a(context, "android.permission.INTERNET") && a(context, "android.permission.ACCESS_NETWORK_STATE"))
            {
                ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService("connectivity");
                if (connectivitymanager != null)
                {
                    NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isAvailable())
                    {
                        return true;
                    }
                    Log.w("MID", "Network error");
                    return false;
                }
            }
        }
        catch (Throwable throwable)
        {
            Log.e("MID", "isNetworkAvailable error", throwable);
        }
        return false;
    }

    public static boolean a(Context context, String s)
    {
        boolean flag = false;
        try
        {
            if (context.getPackageManager().checkPermission(s, context.getPackageName()) == 0)
            {
                flag = true;
            }
        }
        catch (Throwable throwable)
        {
            Log.e("MID", "checkPermission error", throwable);
        }
        return flag;
    }

    public static String b(Context context)
    {
        try
        {
            if (a(context, "android.permission.READ_PHONE_STATE"))
            {
                String deviceId = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
                if (deviceId != null)
                {
                    return deviceId;
                }
            } else
            {
                a("Could not get permission of android.permission.READ_PHONE_STATE");
            }
        }
        catch (Throwable throwable)
        {
            a(throwable);
        }
        return "";
    }

    public static boolean b(String s)
    {
        return s != null && s.trim().length() != 0;
    }

    public static String c(Context context)
    {
        String s;
        if (a(context, "android.permission.ACCESS_WIFI_STATE"))
        {
            try
            {
                WifiManager wifimanager = (WifiManager)context.getSystemService("wifi");
                s = wifimanager == null ? "" : wifimanager.getConnectionInfo().getMacAddress();
            }
            catch (Exception exception)
            {
                a("get wifi address error" + exception);
                s = "";
            }
        } else
        {
            a("Could not get permission of android.permission.ACCESS_WIFI_STATE");
            s = "";
        }
        return s;
    }

    public static boolean c(String s)
    {
        return s != null && s.trim().length() >= 40;
    }

    public static String d(Context context)
    {
        try
        {
            WifiInfo wifiinfo = i(context);
            if (wifiinfo != null)
            {
                return wifiinfo.getBSSID();
            }
        }
        catch (Throwable throwable)
        {
            a(throwable);
        }
        return null;
    }

    public static String d(String s)
    {
        if (s == null)
        {
            s = null;
        } else if (Build.VERSION.SDK_INT >= 8)
        {
            try
            {
                byte[] abyte0 = f.b(b_2.a(s.getBytes("UTF-8")));
                s = (new String(abyte0, "UTF-8")).trim().replace("\t", "").replace("\n", "").replace("\r", "");
            }
            catch (Throwable throwable)
            {
                Log.e("MID", "decode error", throwable);
            }
        }
        return s;
    }

    public static String e(Context context)
    {
        try
        {
            WifiInfo wifiinfo = i(context);
            if (wifiinfo != null)
            {
                return wifiinfo.getSSID();
            }
        }
        catch (Throwable throwable)
        {
            a(throwable);
        }
        return null;
    }

    public static String e(String s)
    {
        if (s == null)
        {
            s = null;
        } else if (Build.VERSION.SDK_INT >= 8)
        {
            try
            {
                byte[] abyte0 = b_2.b(f.a(s.getBytes("UTF-8")));
                s = (new String(abyte0, "UTF-8")).trim().replace("\t", "").replace("\n", "").replace("\r", "");
            }
            catch (Throwable throwable)
            {
                Log.w("MID", "encode error", throwable);
            }
        }
        return s;
    }

    public static String f(Context context)
    {
        String s = null;
        try
        {
            if (a(context, "android.permission.READ_PHONE_STATE"))
            {
                TelephonyManager telephonymanager = (TelephonyManager)context.getSystemService("phone");
                s = telephonymanager != null ? telephonymanager.getSimOperator() : null;
            } else
            {
                Log.e("MID", "Could not get permission of android.permission.READ_PHONE_STATE");
            }
        }
        catch (Throwable throwable)
        {
            Log.e("MID", "", throwable);
        }
        return s;
    }

    public static String g(Context context)
    {
        String s = null;
        try
        {
            if (a(context, "android.permission.WRITE_EXTERNAL_STORAGE"))
            {
                String state = Environment.getExternalStorageState();
                if (state != null && state.equals("mounted"))
                {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    if (path != null)
                    {
                        StatFs statfs = new StatFs(path);
                        long l = (long)statfs.getBlockCount() * statfs.getBlockSize() / 1000000L;
                        long l1 = statfs.getAvailableBlocks();
                        s = String.valueOf(statfs.getBlockSize() * l1 / 1000000L) + "/" + String.valueOf(l);
                    }
                }
            } else
            {
                Log.e("MID", "can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        catch (Throwable throwable)
        {
            Log.e("MID", "", throwable);
        }
        return s;
    }

    public static String h(Context context)
    {
        String s = null;
        try
        {
            if (a(context, "android.permission.INTERNET") && a(context, "android.permission.ACCESS_NETWORK_STATE"))
            {
                NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                String typeName;
                if (networkinfo != null && networkinfo.isConnected())
                {
                    typeName = networkinfo.getTypeName();
                    String extraInfo = networkinfo.getExtraInfo();
                    if (typeName != null)
                    {
                        if (typeName.equalsIgnoreCase("WIFI"))
                        {
                            return "WIFI";
                        }
                        if (typeName.equalsIgnoreCase("MOBILE"))
                        {
                            return extraInfo != null ? extraInfo : "MOBILE";
                        }
                        if (extraInfo != null)
                        {
                            return extraInfo;
                        }
                    } else
                    {
                        typeName = null;
                    }
                } else
                {
                    typeName = null;
                }
                s = typeName;
            } else
            {
                Log.e("MID", "can not get the permission of android.permission.ACCESS_WIFI_STATE");
            }
        }
        catch (Throwable throwable)
        {
            Log.e("MID", "", throwable);
        }
        return s;
    }

    private static WifiInfo i(Context context)
    {
        if (a(context, "android.permission.ACCESS_WIFI_STATE"))
        {
            WifiManager wifimanager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
            if (wifimanager != null)
            {
                return wifimanager.getConnectionInfo();
            }
        }
        return null;
    }
}
