/*
 * Static helpers for a loading dialog with a running frame animation, conversion between the BD-09
 * and GCJ-02 coordinate systems, Base64 encoding and decoding of bitmaps, timestamp formatting, a
 * built-in industry list, toasts and recursive file deletion. No method writes a static field; the
 * two coordinate methods share only the xPi constant.
 */
package com.dortafen.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.meijiahui.R;
import com.dortafen.model.NameValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 通用工具类 */
public final class CommonUtils
{
	/**
	 * Parsed by loadIndustryList, where org.json's lenient reader accepts the unquoted keys and
	 * single-quoted strings; each count is a two-digit code.
	 */
	private static String industryJson = "[{name:'党政机关事业单位',count:'01'},{name:'金融业',count:'02'},{name:'制造及采掘业',count:'03'},{name:'农林牧渔业',count:'04'},{name:'商贸、物流等服务业',count:'05'},{name:'地产及建筑业',count:'06'},{name:'专业技术',count:'07'},{name:'其他',count:'08'}]";

	private static String alphabetTable = "abcdefjhijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890~!@#$%^&*()_+=-{}][,.<>?/";;

	private static String keyTable = "U=.A>VkB#C%W3{SanD?0(E6!vQpzTb*$jremsiFh/ly_x7q<jd8Pt[f1oNwc+u25,Z@9R-G4X]H)IJK}LMYO~^&";

	private static final String[] letters = new String[]
	{ "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
			"o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };

	public static Dialog createLoadingDialog(Context context)
	{
		// Built from the custom dialog style; this method never shows it, so the caller has to
		// show and later dismiss it.
		Dialog loadingDialog = new Dialog(context, R.style.customdialog_style);
		View v = LayoutInflater.from(context).inflate(R.layout.loading_layout,
				null);
		loadingDialog.setContentView(v);
		loadingDialog.setCanceledOnTouchOutside(false);
		ImageView loadingImage = (ImageView) v.findViewById(R.id.loading_img);
		// 加载动画
		loadingImage.setBackgroundResource(R.drawable.loading_img);
		// 通过ImageView对象拿到背景显示的AnimationDrawable
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage
				.getBackground();
		// The cast above needs loading_img to be an animation drawable; the animation is started
		// here, before the dialog is shown.
		animationDrawable.start();
		return loadingDialog;
	}

	// 3000 * PI / 180
	private static double xPi = 52.35987755982988;

	/** BD-09 坐标转 GCJ-02 坐标 */
	public static String bd09ToGcj02(double bdLat, double bdLon)
	{
		double gcjLat = 0.0;
		double gcjLon = 0.0;
		// Removes the fixed BD-09 offsets, then converts to polar form so the small sine and
		// cosine terms can correct radius and angle before converting back.
		double x = bdLon - 0.0065D;
		double y = bdLat - 0.006D;
		double z = Math.sqrt(x * x + y * y) - 2.0E-5D
				* Math.sin(y * xPi);
		double theta = Math.atan2(y, x) - 3.0E-6D
				* Math.cos(x * xPi);
		gcjLon = z * Math.cos(theta);
		gcjLat = z * Math.sin(theta);
		Log.i("location", "afterLat=" + bdLat);
		Log.i("location", "afterLon=" + bdLon);
		Log.i("location", "beforeLon=" + gcjLon);
		Log.i("location", "beforeLat=" + gcjLat);
		return gcjLat + "," + gcjLon;
	}

	/** GCJ-02 坐标转 BD-09 坐标 */
	public static String gcj02ToBd09(double gcjLat, double gcjLon)
	{
		double bdLat = 0.0;
		double bdLon = 0.0;

		// Inverse of bd09ToGcj02: the corrections are added rather than subtracted, and the
		// offsets are added at the end. Example: 0,0 gives z 0, so the result is "0.006,0.0065".
		double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat)
				+ 0.00002 * Math.sin(gcjLat * xPi);
		double theta = Math.atan2(gcjLat, gcjLon) + 0.000003
				* Math.cos(gcjLon * xPi);
		bdLon = z * Math.cos(theta) + 0.0065;
		bdLat = z * Math.sin(theta) + 0.006;

		Log.i("location", "afterLat=" + gcjLat);
		Log.i("location", "afterLon=" + gcjLon);
		Log.i("location", "beforeLat=" + bdLat);
		Log.i("location", "beforeLon=" + bdLon);

		return bdLat + "," + bdLon;
	}

	/** 编码 */
	public static String encodeBitmapToBase64(Bitmap bitmap)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect; DEFAULT Base64 inserts line
		// breaks, matching the DEFAULT decode in decodeBase64Bitmap.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/** 格式化时间 */
	public static String formatTimestamp(Long time, String formatString)
	{
		// The Long is unboxed here; formatting uses the default time zone and locale, and a new
		// formatter per call avoids sharing a SimpleDateFormat across threads.
		Date date = new Date(time);
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				formatString);
		return dateFormat.format(date);
	}

	/** 解码 */
	public static String decodeText(String text)
	{
		byte[] tmpBytes = null;
		try
		{
			// UTF-8 support is required on every Java platform, so the catch is not expected to
			// run; the decoded bytes become a string in the platform default charset.
			tmpBytes = lib.codec.text.bytes.decoder.ByteDecoder
					.decode(text.getBytes("utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return new String(tmpBytes);
	}

	/** 获取行业列表 */
	public static List loadIndustryList()
	{
		// Raw list of NameValue holding a name and a code; on a parse error the entries read so
		// far are returned.
		List industryList = new ArrayList();
		try
		{
			JSONArray jsonArray = new JSONArray(industryJson);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				NameValue nameValue = new NameValue();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				nameValue.setName(jsonObject.getString("name"));
				nameValue.setValue(jsonObject.getString("count"));
				industryList.add(nameValue);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return industryList;
	}

	/** 系统提示,与Toast.makeText一致 */
	public static void showToast(Context context, String text)
	{
		// Always a long toast; Toast must be created on a thread with a Looper, normally the main
		// thread.
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/** 递归删除文件 */
	public static boolean deleteRecursively(File dir)
	{
		boolean flag;
		if (dir.isDirectory())
		{
			String[] children = dir.list();
			// Depth-first: each child is deleted before its parent, and the first failure returns
			// false at once, leaving the remaining entries in place.
			for (int i = 0; i < children.length; i++)
			{
				flag = deleteRecursively(new File(dir, children[i]));
				if (!flag)
				{
					return false;
				}
			}
		}
		// An empty directory skips the loop; a missing path is not a directory, so delete returns
		// false.
		return dir.delete();
	}

	// * BASE64转换成Bitmap
	public static Bitmap decodeBase64Bitmap(String base64)
	{
		Bitmap bitmap = null;
		try
		{
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
		}
		catch (Exception e)
		{

		}
		// Null when the text is not valid Base64, which the empty catch swallows, or when the
		// bytes are not a decodable image.
		return bitmap;
	}
}
