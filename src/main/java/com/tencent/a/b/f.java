package com.tencent.a.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class f
{

    private static f b = null;
    private Map a = null;

    private f(Context context)
    {
        a = new HashMap(3);
        a.put(Integer.valueOf(1), new d(context));
        a.put(Integer.valueOf(2), new b_2(context));
        a.put(Integer.valueOf(4), new c(context));
    }

    // first entry, in the order of the given keys, that is valid
    private com.tencent.a.a.a_2 a(List list)
    {
        if (list == null || list.size() == 0)
        {
            return null;
        }
        Iterator iterator = list.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Integer key = (Integer)iterator.next();
            e provider = (e)a.get(key);
            if (provider != null)
            {
                com.tencent.a.a.a_2 info = provider.c();
                if (info != null && info.a())
                {
                    return info;
                }
            }
        } while (true);
        return null;
    }

    public static synchronized f a(Context context)
    {
        if (b == null)
        {
            b = new f(context);
        }
        return b;
    }

    public final com.tencent.a.a.a_2 a()
    {
        Integer ainteger[] = new Integer[3];
        ainteger[0] = Integer.valueOf(1);
        ainteger[1] = Integer.valueOf(2);
        ainteger[2] = Integer.valueOf(4);
        return a(new ArrayList(Arrays.asList(ainteger)));
    }

    public final void a(com.tencent.a.a.a_2 info)
    {
        for (Iterator iterator = a.entrySet().iterator(); iterator.hasNext(); ((e)((Map.Entry)iterator.next()).getValue()).a(info)) { }
    }

}
