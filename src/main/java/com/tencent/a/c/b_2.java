package com.tencent.a.c;

public class b_2
{

    private b_2()
    {
    }

    public static byte[] a(byte abyte0[])
    {
        int i = abyte0.length;
        d base64decoder = new d(new byte[i * 3 / 4]);
        if (!base64decoder.a(abyte0, i))
        {
            throw new IllegalArgumentException("bad base-64");
        }
        if (base64decoder.b == base64decoder.a.length)
        {
            return base64decoder.a;
        } else
        {
            byte[] result = new byte[base64decoder.b];
            System.arraycopy(base64decoder.a, 0, result, 0, base64decoder.b);
            return result;
        }
    }

    public static byte[] b(byte abyte0[])
    {
        int i = abyte0.length;
        e base64encoder = new e();
        int size = i / 3 * 4;
        if (base64encoder.d)
        {
            if (i % 3 > 0)
            {
                size += 4;
            }
        } else
        {
            switch (i % 3)
            {
            case 1:
                size += 2;
                break;

            case 2:
                size += 3;
                break;

            default:
                break;
            }
        }
        if (base64encoder.e && i > 0)
        {
            int lines = (i - 1) / 57 + 1;
            size += (base64encoder.f ? 2 : 1) * lines;
        }
        base64encoder.a = new byte[size];
        base64encoder.a(abyte0, i);
        assert base64encoder.b == size;
        return base64encoder.a;
    }
}
