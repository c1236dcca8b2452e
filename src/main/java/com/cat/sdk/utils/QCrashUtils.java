/*
 * Process-wide uncaught-exception handler that separates crashes from the SDK's own code from
 * crashes of the host app. init must run first: it records the previous default handler, sets the
 * crash directory and installs this singleton. When a trace mentions the SDK package, or no
 * earlier handler exists, the process is killed after a pause. Otherwise a JSON report of device
 * and crash details is written to error.txt and the earlier handler takes over. uploadSavedCrash
 * later sends that file through ApiManager and deletes it, and reportCrash reports a given
 * throwable on the shared thread pool.
 */
package com.cat.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.cat.sdk.CatADConfig;
import com.cat.sdk.PoolThreadManager;
import com.cat.sdk.SLog;
import com.cat.sdk.api.ApiManager;
import com.cat.sdk.model.CatAdParam;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QCrashUtils implements Thread.UncaughtExceptionHandler {

	public static QCrashUtils instance = new QCrashUtils();

	/**
	 * Set in init under external storage at Android/data/<package>/crashLog; writing and uploading
	 * both use it.
	 */
	public String crashDir;
	/**
	 * The handler in place before init; non-SDK crashes are passed to it.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;
	public Context context;
	/**
	 * Read from shared preferences in init and sent with both the saved report and the upload.
	 */
	public String appKey;

	public synchronized static QCrashUtils getInstance() {
		return instance;
	}

	public void init(Context context) {
		// A non-null context means init already ran. Running it again would capture this handler
		// as its own default and then delegate to itself.
		if (this.context != null) {
			return;
		}
		this.context = context;
		// Must be read before setDefaultUncaughtExceptionHandler below, or the earlier handler
		// would be lost.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		crashDir = Environment.getExternalStorageDirectory() + File.separator
				+ "Android" + File.separator + "data" + File.separator
				+ this.context.getPackageName() + File.separator + "crashLog";
		Thread.setDefaultUncaughtExceptionHandler(this);
		appKey = QSpUtils.getFromSp(context, QSpUtils.appKey, "");
	}

	/**
	 * 主动 上报错误
	 *
	 * @param ex
	 */
	public void reportCrash(final Throwable ex) {
		PoolThreadManager.getInstance().getThreadPoolExecutor()
				.execute(new Runnable() {
					@Override
					public void run() {
						if (ex == null) {
							return;
						}
						try {
							// Prefixes the trace with the SDK version and a colon, as in
							// "<sdkVersion>:<trace>", then hands it to onReportSent. Failures are
							// only logged.
							String text = CatADConfig.sdkVersion.concat(":").concat(getErrorText(ex));
							if (TextUtils.isEmpty(text)) {
								return;
							}
							onReportSent(text);

						} catch (Exception e) {
							DeveloperLog.logError("CrashUtil", e);
						}
					}
				});
	}

	private void onReportSent(String report) {
	}

	@Override
	public void uncaughtException(Thread paramThread, Throwable paramThrowable) {
		// An SDK crash is reported and ends the process without reaching the app's handler. The
		// 3-second sleep gives background work a short window before the kill, and System.exit
		// follows in case killProcess returns.
		if (checkSdkCrash(paramThrowable) || defaultHandler == null) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				SLog.e(e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		} else {
			// The report is written synchronously before delegating, because the default handler
			// usually ends the process.
			saveCrashLog(stackTraceString(paramThrowable));
			defaultHandler.uncaughtException(paramThread, paramThrowable);
		}

	}

	/**
	 * 检测sdk错误(返回true，则崩溃日志不会展示在主app上)
	 *
	 * @param paramThrowable
	 */
	private boolean checkSdkCrash(Throwable paramThrowable) {
		if (paramThrowable == null) {
			return false;
		}
		return reportSdkCrash(paramThrowable);
	}



	/**
	 * Prints the full trace plus each cause's trace into one string. Any mention of the SDK
	 * package anywhere in it counts as an SDK crash and is sent to onReportSent.
	 */
	private boolean reportSdkCrash(Throwable tr) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		tr.printStackTrace(printWriter);
		Throwable cause = tr.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = stringWriter.toString();
		//判断是不是sdk内部包的错误
		if (result.contains("com.cat.sdk")) {
			onReportSent(result);
			return true;
		}
		return false;

	}

	/**
	 * The version-tagged wrapper only lets the loop walk the whole cause chain. If any cause is an
	 * UnknownHostException the result is "", and otherwise the printed trace is ex's own, not the
	 * wrapper's.
	 */
	public static String getStackTraceText(Throwable ex) {
		if (ex == null) {
			return "";
		}
		Throwable throwable = new Throwable(CatADConfig.sdkVersion, ex);
		while ((throwable != null)) {
			if ((throwable instanceof UnknownHostException)) {
				return "";
			}
			throwable = throwable.getCause();
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		printWriter.flush();
		return writer.toString();
	}

	public static String getErrorText(Throwable ex) {
		return getStackTraceText(ex);
	}

	/**
	 * 缓存错误日志
	 *
	 * @param stackTrace
	 */
	private void saveCrashLog(String stackTrace) {
		// Does nothing for an empty trace. If the directory is missing and mkdirs fails, nothing
		// is written.
		if (TextUtils.isEmpty(stackTrace)) {
			return;
		}
		File dir = new File(this.crashDir);
		if (!dir.exists()) {
			if (dir.mkdirs()) {
				writeCrashFile(stackTrace, dir);
			}
		} else {
			writeCrashFile(stackTrace, dir);
		}

	}

	private void uploadSavedCrash() {

		PoolThreadManager.getInstance().getThreadPoolExecutor()
				.execute(new Runnable() {
					@Override
					public void run() {
						// Runs on the pool thread. It reads error.txt as UTF-8 and sends non-empty
						// content tagged with the ad place id "error_info". The file is deleted
						// once reportError returns, so the next crash starts a fresh file.
						File crashFile = new File(crashDir + File.separator
								+ "error.txt");
						if (crashFile.exists()) {
							StringBuilder contentBuilder = QAdUtils
									.readFileText(crashFile, "utf-8");
							if (contentBuilder != null) {
								String content = contentBuilder.toString();
								if (TextUtils.isEmpty(content)) {
									return;
								}
								CatAdParam adParam  = new CatAdParam.Builder().setAppkey(appKey).setAdPlaceID("error_info").build();
								ApiManager.reportError(context, CatADConfig.getReportErrorUrl(), content, adParam);
								QAdUtils.deleteRecursively(crashFile);

							}

						}

					}
				});
	}

	/**
	 * Writes on the calling thread and overwrites error.txt, so only the latest crash is kept.
	 */
	private void writeCrashFile(final String stackTrace, final File dir) {
		// run() is called directly, not start(), so no new thread begins; that keeps the write
		// finished before uncaughtException delegates.
		Thread writeFile = new Thread(new Runnable() {
			@Override
			public void run() {
				FileOutputStream fos = null;
				ByteArrayInputStream in;
				try {
					in = new ByteArrayInputStream(
							buildReportParams(stackTrace)
									.getBytes());
					File f = new File(dir, "error.txt");
					fos = new FileOutputStream(f);
					// Copies the JSON bytes in 1024-byte chunks. getBytes uses the default
					// charset, and an I/O error is only printed, possibly leaving a partial file.
					byte[] buf = new byte[1024];
					int len = 0;

					while ((len = in.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}

					fos.flush();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		writeFile.run();
	}

	/**
	 * Builds a two-level JSON report. Device and app fields sit at the top level, and the crash
	 * details are serialized into a string under "errorMsg", so a reader must parse that value a
	 * second time.
	 */
	private String buildReportParams(String errorMsg) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("os", "android");
		params.put("os_version", Build.VERSION.RELEASE);

		params.put("model", Build.MODEL);
		params.put("make", Build.MANUFACTURER);
		params.put("brand", Build.BRAND);
		params.put("android_id", QAdUtils.getAndroidId(context));
		params.put("ua", QAdUtils.getUserAgent(context));
		params.put("imei", QAdUtils.getImei(context));
		// Always the portrait constant, not the device's current orientation.
		params.put("orientation", Configuration.ORIENTATION_PORTRAIT);
		params.put("network", QAdUtils.getNetworkType(context));

		params.put("screen", context.getResources().getDisplayMetrics().widthPixels + "x" + context.getResources().getDisplayMetrics().heightPixels);
		params.put("dpi", "" + context.getResources().getDisplayMetrics().densityDpi);
		params.put("appkey", appKey);
		params.put("pkg", QAdUtils.getPackageName(context));
		params.put("sdk_ver", QAdUtils.getSdkVersion());
		Map<String, Object> extParams = new HashMap<String, Object>();
		extParams.put("crashLog", errorMsg);
		extParams.put("crashTime", QAdUtils.getCurrentTime());
		extParams.put("crashAppName", QAdUtils.getAppName(context));
		extParams.put("crashAppVer", QAdUtils.getVersionName(context));
		// The Java heap total from getTotalMemoryText, not the device's physical memory.
		extParams.put("memory", QAdUtils.getTotalMemoryText(context));
		extParams.put("storage", QAdUtils.getTotalStorageSize());
		extParams.put("cpu", QAdUtils.getCpuAbi());
		params.put("errorMsg", new JSONObject(extParams).toString());
		return new JSONObject(params).toString();
	}

	/**
	 * Gives "" if printing the trace throws; the writer is always closed.
	 */
	private String stackTraceString(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = null;
		try {
			printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
		} catch (Exception ex) {
			return "";
		} finally {
			if (printWriter != null) {
				printWriter.close();
			}
		}
		return stringWriter.toString();
	}

}
