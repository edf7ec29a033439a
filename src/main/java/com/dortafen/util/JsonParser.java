/*
 * Turns server JSON text into model objects: a user record, shop, product, financing and notice
 * lists, and filter options for a shop list. Every method reads fields with getString, which
 * throws JSONException on a missing key. Each catch only prints the trace, so callers get whatever
 * was filled before the failure instead of an error. Two list methods append into a
 * caller-supplied list; the others build and return new objects.
 */
package com.dortafen.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.model.CategoryData;
import com.dortafen.model.CommentInfo;
import com.dortafen.model.OrderInfo;
import com.dortafen.model.ProductInfo;
import com.dortafen.model.SelectItem;
import com.dortafen.model.ShopInfo;
import com.dortafen.model.ShopListResult;

/** json解析工具 */
public final class JsonParser
{
	/** 解析个人信息 */
	public static CategoryData parseUserInfo(String json)
	{
		// Fields are set in key order, so a missing key leaves that field and every later one
		// unset while earlier ones keep their values.
		CategoryData userInfo = new CategoryData();
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			userInfo.setMobilePhone(jsonObject.getString("MOBILEPHONE"));
			userInfo.setInfoFrom(jsonObject.getString("INFO_FROM"));
			userInfo.setRealName(jsonObject.getString("REAL_NAME"));
			userInfo.setCreateTime(jsonObject.getString("CREATE_TIME"));
			userInfo.setCertificateValidity(jsonObject.getString("CERTIFICATE_VALIDITY"));
			userInfo.setPaperType(jsonObject.getString("PAPER_TYPE"));
			userInfo.setNationality(jsonObject.getString("NATIONALITY"));
			userInfo.setCardNoFace(jsonObject.getString("CARDNO_FACE"));
			userInfo.setSex(jsonObject.getString("SEX"));

			// A missing card key throws here and skips PROFESSION onward; an empty array leaves
			// cards unset rather than setting an empty list.
			JSONArray cardArray = jsonObject.getJSONArray("card");
			if (cardArray.length() > 0)
			{
				List cards = new ArrayList();
				for (int i = 0; i < cardArray.length(); i++)
				{
					SelectItem card = new SelectItem();
					JSONObject cardObject = cardArray.getJSONObject(i);
					// Each card maps cardNo to name and type to value.
					card.setName(cardObject.getString("cardNo"));
					card.setValue(cardObject.getString("type"));
					cards.add(card);
				}
				userInfo.setCards(cards);
			}

			userInfo.setProfession(jsonObject.getString("PROFESSION"));
			userInfo.setEmail(jsonObject.getString("EMAIL"));
			userInfo.setPaperCode(jsonObject.getString("PAPER_CODE"));
			userInfo.setUserId(jsonObject.getString("USER_ID"));
			userInfo.setFailedTime(jsonObject.getString("FAILED_TIME"));
			userInfo.setAddress(jsonObject.getString("ADDRESS"));
			userInfo.setLoginName(jsonObject.getString("LOGIN_NAME"));
			userInfo.setLoginIp(jsonObject.getString("LOGIN_IP"));
			userInfo.setPostalCode(jsonObject.getString("POSTAL_CODE"));
			userInfo.setUserStatus(jsonObject.getString("USER_STATUS"));
			userInfo.setLoginTime(jsonObject.getString("LOGIN_TIME"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return userInfo;
	}

	/** 合作商户列表 */
	public static void parseCooperationList(String json, List cooperationList)
	{
		try
		{
			// Appends to the caller's list without clearing it, so repeated calls accumulate;
			// shops added before a failing element stay in the list.
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				ShopInfo shopInfo = new ShopInfo();
				// The server sends generic column names, and each is mapped to its shop field
				// here, e.g. MEDIUMTEXT1 goes to setPhone.
				shopInfo.setPhone(jsonObject.getString("MEDIUMTEXT1"));
				shopInfo.setDiscount(jsonObject.getString("SUMMARY"));
				shopInfo.setDescription(jsonObject.getString("BODYTEXT"));
				shopInfo.setImageUrl(jsonObject.getString("LOGOFILE"));
				shopInfo.setId(jsonObject.getString("ID"));
				shopInfo.setLocation(jsonObject.getString("CLOBTEXT1"));
				shopInfo.setAddress(jsonObject.getString("MEDIUMTEXT2"));
				shopInfo.setContextPath(jsonObject.getString("MEDIUMTEXT3"));
				shopInfo.setName(jsonObject.getString("TITLE"));
				shopInfo.setLogo(jsonObject.getString("MONEYDETAILIMAGE"));
				cooperationList.add(shopInfo);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new list; MEDIUMTEXT1 through MEDIUMTEXT7 fill address, phone, discount, district,
	 * category, coordinates and second discount in that order, unlike the shop mapping.
	 */
	public static List parseDiscountList(String json)
	{
		List discountList = new ArrayList();
		try
		{
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				ProductInfo productInfo = new ProductInfo();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				productInfo.setId(jsonObject.getString("ID"));
				productInfo.setName(jsonObject.getString("TITLE"));
				productInfo.setImageUrl(jsonObject.getString("LOGOFILE"));
				productInfo.setAddress(jsonObject.getString("MEDIUMTEXT1"));
				productInfo.setPhone(jsonObject.getString("MEDIUMTEXT2"));
				productInfo.setDiscount(jsonObject.getString("MEDIUMTEXT3"));
				productInfo.setDistrict(jsonObject.getString("MEDIUMTEXT4"));
				productInfo.setCategory(jsonObject.getString("MEDIUMTEXT5"));
				productInfo.setCoordinates(jsonObject.getString("MEDIUMTEXT6"));
				productInfo.setSecondDiscount(jsonObject.getString("MEDIUMTEXT7"));
				productInfo.setSummary(jsonObject.getString("LARGETEXT1"));
				productInfo.setClobText(jsonObject.getString("CLOBTEXT1"));
				discountList.add(productInfo);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return discountList;
	}

	/**
	 * Appends to the caller's list like parseCooperationList; SHORTTEXT1 to SHORTTEXT4 carry term,
	 * annualized return, amount and publisher name.
	 */
	public static void parseFinancingList(String json, List financingList)
	{
		try
		{
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				OrderInfo orderInfo = new OrderInfo();
				orderInfo.setId(jsonObject.getString("ID"));
				orderInfo.setBodyText(jsonObject.getString("BODYTEXT"));
				orderInfo.setInvestmentAmount(jsonObject.getString("SHORTTEXT3"));
				orderInfo.setLogoFile(jsonObject.getString("LOGOFILE"));
				orderInfo.setAnnualizedReturn(jsonObject.getString("SHORTTEXT2"));
				orderInfo.setStatus(jsonObject.getString("MEDIUMTEXT4"));
				orderInfo.setInvestmentTerm(jsonObject.getString("SHORTTEXT1"));
				orderInfo.setMoneyDetailImage(jsonObject.getString("MONEYDETAILIMAGE"));
				orderInfo.setTitle(jsonObject.getString("TITLE"));
				orderInfo.setPublishName(jsonObject.getString("SHORTTEXT4"));
				orderInfo.setContextPath(jsonObject.getString("SOURCETITLE"));
				financingList.add(orderInfo);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Expects an object whose keys "1" and "0" each hold an object with a comma-separated
	 * LISTOPTIONS string, for districts and categories respectively.
	 */
	public static ShopListResult parseFilterOptionsObject(String json)
	{
		ShopListResult result = new ShopListResult();
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			JSONObject districtOptionsObject = jsonObject.getJSONObject("1");
			JSONObject categoryOptionsObject = jsonObject.getJSONObject("0");
			String districtText = districtOptionsObject.getString("LISTOPTIONS");
			String categoryText = categoryOptionsObject.getString("LISTOPTIONS");
			// split drops trailing empty strings, so "A,B," gives two items, while an empty string
			// gives one empty item.
			String[] districtItems = districtText.split(",");
			String[] categoryItems = categoryText.split(",");
			List districtOptions = new ArrayList();
			List categoryOptions = new ArrayList();
			// The 不限 entry is added first so it leads the category list; e.g. LISTOPTIONS "A,B"
			// yields 不限, A, B.
			categoryOptions.add("不限");
			List nearOptions = new ArrayList();
			List allAreaOptions = new ArrayList();
			for (int j = 0; j < districtItems.length; j++)
			{
				districtOptions.add(districtItems[j]);
			}
			
			for (int j = 0; j < categoryItems.length; j++)
			{
				categoryOptions.add(categoryItems[j]);
			}
			
			// The nearby and whole-area choices do not depend on the input.
			nearOptions.add("500");
			nearOptions.add("1000");
			nearOptions.add("2000");
			nearOptions.add("5000");
			allAreaOptions.add("不限");
			// Setters run only after all parsing succeeds, so on any JSON error the returned
			// result has none of its lists set.
			result.setAllAreaOptions(allAreaOptions);
			result.setDistricts(districtOptions);
			result.setCategories(categoryOptions);
			result.setNearOptions(nearOptions);
			// Returns inside the try; the final return below is reached only after an exception.
			return result;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same output as parseFilterOptionsObject, but keys "1" and "0" map straight to the
	 * comma-separated strings without a LISTOPTIONS wrapper.
	 */
	public static ShopListResult parseFilterOptions(String json)
	{
		ShopListResult result = new ShopListResult();
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			// getString converts a non-string value to its text, so a number stored here is still
			// split.
			String districtText = jsonObject.getString("1");
			String categoryText = jsonObject.getString("0");
			String[] districtItems = districtText.split(",");
			String[] categoryItems = categoryText.split(",");
			List districtOptions = new ArrayList();
			List categoryOptions = new ArrayList();
			categoryOptions.add("不限");
			List nearOptions = new ArrayList();
			List allAreaOptions = new ArrayList();
			for (int j = 0; j < districtItems.length; j++)
			{
				districtOptions.add(districtItems[j]);
			}
			
			for (int j = 0; j < categoryItems.length; j++)
			{
				categoryOptions.add(categoryItems[j]);
			}
			
			nearOptions.add("500");
			nearOptions.add("1000");
			nearOptions.add("2000");
			nearOptions.add("5000");
			allAreaOptions.add("不限");
			result.setAllAreaOptions(allAreaOptions);
			result.setDistricts(districtOptions);
			result.setCategories(categoryOptions);
			result.setNearOptions(nearOptions);
			return result;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** 解析通知列表 */
	public static List parseNoticeList(String json)
	{
		// Returns a new list of notices; a missing key stops parsing and returns those read so
		// far.
		List noticeList = new ArrayList();
		try
		{
			// The top level must be an array; an object here throws at once and yields an empty
			// list.
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				CommentInfo notice = new CommentInfo();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				notice.setTitle(jsonObject.getString("NOTICE_TITLE"));
				notice.setContent(jsonObject.getString("NOTICE_CONTENT"));
				notice.setId(jsonObject.getString("NOTICE_ID"));
				notice.setTime(jsonObject.getString("PUSH_TIME"));
				notice.setMeta(jsonObject.getString("NOTICE_META"));
				notice.setImagePath(jsonObject.getString("NOTICE_PATH"));
				noticeList.add(notice);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return noticeList;
	}
}
