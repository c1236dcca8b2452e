/*
 * Static helpers the SDK uses to gather device, app, network and file facts, plus small formatting
 * jobs. Several feed each other: getNetworkType narrows getRawNetworkType's label,
 * getDeviceIdentifier falls back from getImei to getAndroidId, getTotalMemoryText and
 * getTotalStorageSize both format through formatFileSize, and sha1Hex formats through bytesToHex.
 * The only shared static state is the cached Application, set by initApplication and read by
 * getApplication, and the last click time that isFastClick reads and updates. Many lookups catch
 * failures and return null, "" or "0" instead of throwing.
 */
package com.cat.sdk.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.cat.sdk.CatADConfig;
import com.cat.sdk.SLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class QAdUtils {

	/**
	 * Set only by initApplication; when it is null, getApplication falls back to reflection.
	 */
	public static Application application;

	/**
	 * The cached instance wins; otherwise it asks ActivityThread.currentApplication through
	 * reflection and, if that call fails, AppGlobals.getInitialApplication. The reflected result
	 * is not stored, so the lookup repeats on every call and may return null.
	 */
	public static Application getApplication() {
		if (application != null)
			return application;

		Application app = null;
		try {
			app = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			DeveloperLog.logError("getApplication error", e);
			try {
				app = (Application) Class.forName("android.app.AppGlobals")
						.getMethod("getInitialApplication").invoke(null);
			} catch (Exception e1) {
				DeveloperLog.logError("getApplication error", e1);
			}
		}
		return app;
	}

	/**
	 * Milliseconds; isFastClick treats calls closer together than this as fast.
	 */
	public static final int clickInterval = 1000;
	public static long lastClickTime;

	/**
	 * Reads the label through its resource id. When the label is not a string resource, labelRes
	 * is 0, getString throws, and the method returns null.
	 */
	public synchronized static String getAppName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			SLog.e(e);
			return null;
		}
	}

	public static String getSdkVersion() {
		return CatADConfig.sdkVersion;
	}
	/**
	 * 获取版本号
	 *
	 * @param context
	 * @return 如果无法获取版本号，返回null
	 */
	public synchronized static String getVersionName(Context context) {
		// Class-level lock shared with getAppName, so the two never run at the same time.
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Exception e) {
			SLog.e(e);
			return null;
		}
	}


	/**
	 * 获得设备的IMEI
	 *
	 * @param context
	 */
	public static String getImei(Context context) {
		// Any exception, such as a missing phone-state permission, gives "" instead of null, so
		// callers can test with isEmpty alone.
		try {
			TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			if (!TextUtils.isEmpty(imei)) {
				return imei;
			}
			return "";
		} catch (Exception e) {
		}
		return "";

	}

	/**
	 * Uses the IMEI first and falls back to the Android ID only when it is empty. getImei
	 * returns "" rather than null when the lookup fails.
	 */
	public static String getDeviceIdentifier(Context context) {
		String deviceId = getImei(context);
		if (TextUtils.isEmpty(deviceId))
			deviceId = getAndroidId(context);
		return deviceId;
	}

	/**
	 * The result is the current heap total of this process's Java runtime, not device RAM. For
	 * example, a heap of 12582912 bytes gives " 12.00 MB".
	 */
	public static String getTotalMemoryText(Context context) {

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		int memClass = activityManager.getMemoryClass();
		System.out.println("memory: " + memClass);
		float maxMemory = (float) (Runtime.getRuntime().maxMemory());
		float totalMemory = (float) (Runtime.getRuntime().totalMemory());
		float freeMemory = (float) (Runtime.getRuntime().freeMemory());

		return formatFileSize(totalMemory);
	}

	/**
	 * Narrows the raw subtype label to a coarse generation. Only wifi, iden, hspa+, lte and 5g are
	 * kept; any other label, such as "gprs" or "umts", becomes "", and an empty raw value is
	 * returned as is.
	 */
	public static String getNetworkType(Context context) {

		String raw = getRawNetworkType(context);

		if (!TextUtils.isEmpty(raw)) {
			if (raw.equals("wifi")) {
				raw = "wifi";
			} else if (raw.equals("iden")) {
				raw = "2g";
			} else if (raw.equals("hspa+")) {
				raw = "3g";
			} else if (raw.equals("lte")) {
				raw = "4g";
			} else if (raw.equals("5g")) {
				raw = "5g";
			} else {
				raw = "";
			}

		}
		return raw;
	}

	/**
	 * 获取网络类型
	 *
	 * @param context
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public static String getRawNetworkType(Context context) {

		ConnectivityManager cmConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cmConnectivityManager == null) {
			return "";
		}

		NetworkInfo ni = cmConnectivityManager.getActiveNetworkInfo();
		if (ni == null) {
			return "";
		}
		int netType = ni.getType();
		int subType = ni.getSubtype();

		if (netType == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		} else if (netType == ConnectivityManager.TYPE_MOBILE) {

			// Keyed by TelephonyManager subtype. The three EVDO revisions all map to "evdo", and a
			// subtype not listed here gives "".
			SparseArray<String> types = new SparseArray<String>();
			types.put(TelephonyManager.NETWORK_TYPE_UNKNOWN, "unknown");
			types.put(TelephonyManager.NETWORK_TYPE_GPRS, "gprs");
			types.put(TelephonyManager.NETWORK_TYPE_EDGE, "edge");
			types.put(TelephonyManager.NETWORK_TYPE_UMTS, "umts");
			types.put(TelephonyManager.NETWORK_TYPE_CDMA, "cdma");
			types.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "evdo");
			types.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "evdo");// evdo revision a
			types.put(TelephonyManager.NETWORK_TYPE_1xRTT, "1xrtt");
			types.put(TelephonyManager.NETWORK_TYPE_HSDPA, "hsdpa");
			types.put(TelephonyManager.NETWORK_TYPE_HSUPA, "hsupa");
			types.put(TelephonyManager.NETWORK_TYPE_HSPA, "hspa");
			types.put(TelephonyManager.NETWORK_TYPE_IDEN, "iden");
			types.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "evdo");
			types.put(TelephonyManager.NETWORK_TYPE_LTE, "lte");
			types.put(TelephonyManager.NETWORK_TYPE_EHRPD, "ehrpd");
			types.put(TelephonyManager.NETWORK_TYPE_HSPAP, "hspa+");
			types.put(TelephonyManager.NETWORK_TYPE_GSM, "gsm");
			types.put(TelephonyManager.NETWORK_TYPE_NR, "5g");
			return types.get(subType) == null ? "" : types.get(subType).toString();
		}

		return "";
	}

	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * Takes only the first signing certificate and returns its SHA-1 as uppercase byte pairs
	 * joined by colons, like "0A:1B:…", which is 59 characters for the 20-byte digest. Returns
	 * null if the package or the algorithm is not found.
	 */
	public static String getSignatureSha1(Context context) {
		try {
			String packageName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			android.content.pm.Signature[] signs = packageInfo.signatures;
			android.content.pm.Signature sign = signs[0];
			byte[] cert = sign.toByteArray();
			byte[] sha1 = MessageDigest.getInstance("SHA1").digest(cert);

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < sha1.length; i++) {
				String appendString = Integer.toHexString(0xFF & sha1[i])
						.toUpperCase(Locale.US);
				// Pads a single hex digit so that byte 0x0A becomes "0A" and not "A".
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();
			// Drops the colon added after the last byte.
			return result.substring(0, result.length() - 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取SD卡文件缓存目录
	 *
	 * @param context
	 */
	public static String getCacheDirectory(Context context) {
		// When external storage is mounted or built in, it uses the app's external cache dir. If
		// that lookup throws, for example on a null dir, it uses the public Downloads folder.
		// Otherwise it uses the internal cache dir.
		String cacheDir = "";
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			try {
				cacheDir = context.getExternalCacheDir().getAbsolutePath();
			} catch (Exception e) {
				SLog.e(e);
			}
			if (TextUtils.isEmpty(cacheDir)) {
				cacheDir = Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			}

		} else {
			cacheDir = context.getCacheDir().getAbsolutePath();
		}
		return cacheDir;
	}

	/**
	 * Generates a random UUID only when no value is stored under "identity" and saves it, so later
	 * calls return the same string. A stored empty string is returned as is.
	 */
	public static String getOrCreateIdentity(Context context) {
		String identity = QSpUtils.getFromSp(context, "identity", null);
		if (identity == null) {
			identity = UUID.randomUUID().toString();
			QSpUtils.putToSp(context, "identity", identity);
		}
		return identity;
	}

	/**
	 * Uses the WebView default user agent when the API allows it, and the http.agent system
	 * property otherwise or on failure. A null agent gives "".
	 */
	public static String getUserAgent(Context context) {
		String ua;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				ua = WebSettings.getDefaultUserAgent(context);
			} catch (Throwable ignore) {
				ua = System.getProperty("http.agent");
			}
		} else {
			ua = System.getProperty("http.agent");
		}
		StringBuilder builder = new StringBuilder();
		if (ua != null) {
			for (int i = 0, length = ua.length(); i < length; i++) {
				char c = ua.charAt(i);
				if (c > '\u001f' && c < '\u007f') {
					builder.append(c);
				} else {
					builder.append(String.format("\\u%04x", (int) c));
				}
			}
		}
		return builder.toString();
	}

	public static int getDisplayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static void initApplication(Context context) {
		// Caches the application context for getApplication; the cast assumes the context's
		// application context is an Application.
		application = (Application) context.getApplicationContext();
	}

	public static String getPackageName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;
		} catch (Exception e) {
			SLog.e(e);
			return null;
		}
	}

	public static String getCurrentTime() {
		try {
			// A new formatter per call, since SimpleDateFormat must not be shared across threads;
			// the time uses the default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return sdf.format(new Date());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 判断是否快速点击
	 */
	public static boolean isFastClick() {
		// The timestamp is updated even on a fast click. With calls at 0, 500 and 1200 ms, the
		// first is slow only if 1000 ms have passed since the previous call, and both later calls
		// count as fast because each is compared with the call just before it.
		long currentTime = System.currentTimeMillis();
		boolean fastClick;
		if (currentTime - lastClickTime >= clickInterval) {
			fastClick = false;
		} else {
			fastClick = true;
		}
		lastClickTime = currentTime;
		return fastClick;
	}

	/**
	 * 获取CPU型号
	 */
	public static String getCpuAbi() {
		return Build.CPU_ABI;
	}

	/**
	 * 解析文件名
	 *
	 * @param url
	 */
	public static String getApkFileName(String url) {

		String name = null;
		try {
			name = url.substring(url.lastIndexOf("/") + 1,
					url.lastIndexOf(".apk") + 4);
			name = name.replace(" ", "");

		} catch (Exception e) {

		}
		if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
			name = "temp.apk";
		}
		return name;
	}

	/**
	 * 获取外部存储的总存储空间
	 */
	public static String getTotalStorageSize() {
		// Formats the total bytes of external storage; below API 18 or on any error it returns
		// "0".
		try {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return formatFileSize(statFs.getTotalBytes());
			}
			return "0";
		} catch (Exception e) {
			return "0";
		}
	}

	/**
	 * sha1 加密
	 *
	 * @param str
	 */
	public static String sha1Hex(String str) {
		// Hashes the string's bytes in the platform default charset and returns lowercase hex
		// without separators.
		MessageDigest messageDigest = null;
		byte[] byteArray = null;
		try {
			messageDigest = MessageDigest.getInstance("SHA-1");
			messageDigest.update(str.getBytes());
			byteArray = messageDigest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return bytesToHex(byteArray);
	}

	public static String bytesToHex(byte[] arrBytes) {
		String strMd5 = "";
		for (int i = 0; i < arrBytes.length; i++) {
			// The mask stops sign extension: byte -1 becomes 255 and prints "ff", and 0x05 is
			// padded to "05".
			int tmpInt = arrBytes[i] & 0xff;
			String tmpStr = Integer.toHexString(tmpInt);
			if (tmpStr.length() == 1) {
				strMd5 += "0" + tmpStr;
			} else {
				strMd5 += tmpStr;
			}
		}
		return strMd5;
	}

	/**
	 * Any exception gives "", the same empty value getImei uses, so getDeviceIdentifier can chain
	 * the two.
	 */
	public static String getAndroidId(Context context) {
		try {
			return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {

		}

		return "";
	}

	/**
	 * 转换dp为px
	 *
	 * @param c
	 * @param dpValue
	 */
	public static int dpToPx(Context c, float dpValue) {
		float density = c.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
		// density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * Divides by 1024 while the value is over 1024, up to TB. 1536 gives " 1.50 KB", but 1024
	 * stays " 1024.00 B" because the test is strict. The result has a leading space and uses the
	 * default locale's decimal mark.
	 */
	public static String formatFileSize(float fileSize) {
		float value = fileSize;
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int i = 0, sizes = units.length;
		for (; value > 1024 && i < sizes - 1; i++) value /= 1024;
		return String.format(Locale.getDefault(), " %.2f %s", value, units[i]);
	}

	/**
	 * 获取请求URL中的参数
	 *
	 * @param url
	 * @param name
	 */
	public static String getUrlParam(String url, String name) {
		// The contains test is a substring prefilter; the loop still needs an exact key match. It
		// reads only the part between the first '?' and any next '?', and it returns the raw value
		// without URL decoding: for "a?x=1&name=2", name "name" gives "2". A URL without '?'
		// throws inside the try and gives "".
		try {
			if (TextUtils.isEmpty(url)) {
				return "";
			}
			if (!url.contains(name)) {
				return "";
			}

			String params = url.split("\\?")[1];
			String[] arrs = params.split("&");
			for (String arr : arrs) {
				int eq = arr.indexOf('=');
				if (eq >= 0 && arr.substring(0, eq).equals(name)) {
					return arr.substring(eq + 1);
				}
			}
			return "";
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * Joins lines with "\r\n" and drops the final line terminator. A separator is added only once
	 * content is non-empty, so leading blank lines disappear. An IOException, including an unknown
	 * encoding, returns null.
	 */
	public static StringBuilder readFileText(File file, String encoding) {
		StringBuilder fileContent = new StringBuilder("");
		BufferedReader buffreader = null;
		try {
			buffreader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file), encoding));
			String line = "";
			while ((line = buffreader.readLine()) != null) {
				if (!fileContent.toString().equals("")) {
					fileContent.append("\r\n");
				}
				fileContent.append(line);
			}
			buffreader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (buffreader != null) {
				try {
					// Closing again after the close inside try has no effect on a BufferedReader,
					// and it covers the path where reading threw.
					buffreader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileContent;
	}

	/**
	 * A file returns its own delete result. A directory deletes its children first, then itself,
	 * and returns true whatever those deletes report. Any exception gives false, and a path that
	 * is neither a file nor a directory also gives false.
	 */
	public static boolean deleteRecursively(final File a_path) {
		if (a_path != null && a_path.exists()) {
		}
		if (a_path.isFile()) {
			return a_path.delete();
		} else if (a_path.isDirectory()) {
			try {
				final File[] children = a_path.listFiles();
				for (final File element : children) {
					QAdUtils.deleteRecursively(element);
				}
				a_path.delete();
				return true;
			} catch (final Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	public static boolean canOpenUrl(Context context, String urlString) {
		// True when at least one installed activity can handle a VIEW intent for the URL.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
		PackageManager packageManager = context.getPackageManager();
		List infos = packageManager.queryIntentActivities(intent, 0);
		if (infos.isEmpty()) {
			return false;
		}
		return true;
	}

}
