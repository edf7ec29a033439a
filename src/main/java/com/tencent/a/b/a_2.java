package com.tencent.a.b;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class a_2
{

    public static File a(String s)
    {
        File file = new File(s);
        if (!file.exists())
        {
            if (!file.getParentFile().exists())
            {
                a(file.getParentFile().getAbsolutePath());
            }
            file.mkdir();
        }
        return file;
    }

    public static List a(File file)
        throws IOException
    {
        FileReader filereader = new FileReader(file);
        BufferedReader bufferedreader = new BufferedReader(filereader);
        ArrayList arraylist = new ArrayList();
        do
        {
            String s = bufferedreader.readLine();
            if (s != null)
            {
                arraylist.add(s.trim());
            } else
            {
                filereader.close();
                bufferedreader.close();
                return arraylist;
            }
        } while (true);
    }
}
