/*
 * Measures a file, or a directory tree summed recursively, in bytes. It reports the size either as
 * a double in a chosen unit or as a string scaled to the largest fitting unit. Both public methods
 * take the same path: a directory goes to getFileSizes, anything else to getFileSize. Any
 * exception is logged and counted as zero before formatting, so one failure inside a tree zeroes
 * the whole total.
 */
package com.norvavex.smallpushpin.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
	/**
	 * Unit codes for sizeType; each step up divides by 1024.
	 */
	public static final int SIZETYPE_B = 1;
	public static final int SIZETYPE_KB = 2;
	public static final int SIZETYPE_MB = 3;
	
	public static final int SIZETYPE_GB =4;
	

	public static double getFileOrFilesSize(String filePath, int sizeType) {
		File file = new File(filePath);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getFileSizes(file);
			} else {
				blockSize = getFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "");
			blockSize = 0;
		}
		return FormetFileSize(blockSize, sizeType);
	}
	
	public static String getAutoFileOrFilesSize(String filePath) {
		File file = new File(filePath);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getFileSizes(file);
			} else {
				blockSize = getFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "");
			blockSize = 0;
		}
		return FormetFileSize(blockSize);
	}
	

	private static long getFileSize(File file) throws Exception {
		long size = 0;
		// A missing path is created as an empty file and counts 0; opening a stream first makes an
		// unreadable file throw.
		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
				size = file.length();
			} finally {
				fis.close();
			}
		} else {
			file.createNewFile();
			Log.e("获取文件大小", "");
		}
		return size;
	}

	private static long getFileSizes(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		// listFiles returns null for an unreadable directory or a non-directory, which then
		// contributes 0.
		for (int i = 0; flist != null && i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileSizes(flist[i]);
			} else {
				size = size + getFileSize(flist[i]);
			}
		}
		return size;
	}
	private static String FormetFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// Picks the largest unit whose 1024-based threshold the size reaches, e.g. 1536 bytes
		// falls in the second branch as 1.50; separators follow the default locale.
		if (fileS == 0)
			fileSizeString = "";
		else if (fileS < 1024)
			fileSizeString = df.format((double) fileS) + "";
		else if (fileS < 1048576)
			fileSizeString = df.format((double) fileS / 1024) + "";
		else if (fileS < 1073741824)
			fileSizeString = df.format((double) fileS / 1048576) + "";
		else
			fileSizeString = df.format((double) fileS / 1073741824) + "";
		return fileSizeString;
	}

	private static double FormetFileSize(long fileS, int sizeType) {
		// A point as the decimal separator in any locale, so Double.valueOf can read it back.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		double fileSizeLong = 0;
		// Two decimals are kept, so 1536 bytes with SIZETYPE_KB gives 1.5; an unknown sizeType
		// returns 0.
		switch (sizeType) {
		case SIZETYPE_B:
			fileSizeLong = Double.valueOf(df.format((double) fileS));
			break;
		case SIZETYPE_KB:
			fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
			break;
		case SIZETYPE_MB:
			fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
			break;
		case SIZETYPE_GB:
			fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
			break;
		default:
			break;
		}
		return fileSizeLong;
	}

}
