/*
 * Static date helpers built on SimpleDateFormat, mostly with the "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd" patterns and the default time zone. Each method creates its own formatter or
 * Calendar per call, so no state is shared between methods. Strings made here can be fed back in:
 * day lists from findDates or makeUpWeekDate* can be parsed again by methods using the
 * "yyyy-MM-dd" pattern. getSingleWeek is the only method that calls another one, getWeek.
 */
package com.norvavex.smallpushpin.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
	public static String getNowDate() {

		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date();
		return time.format(curDate);
	}

	@SuppressWarnings("null")
	public static String getDateToString(long time, String pattern) {
		String usedPattern = null;
		
		if (pattern == null || pattern.isEmpty()) {
			usedPattern = "yyyy-MM-dd HH:mm:ss";
		}else{
			usedPattern = pattern;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat(usedPattern);
		return sdf.format(new Date(time));
	}

	public static String getCalenderToStr(Calendar cale) {
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
		return s.format(cale.getTime());
	}

	public static String getLastYearNow() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar c = Calendar.getInstance();
		// Calendar clamps the day, so on Feb 29 this yields Feb 28 of the previous year.
		c.add(Calendar.YEAR, -1);
		return sdf.format(c.getTime());
	}

	// Sorts the date strings in place, newest first
	public static List<String> invertOrderList(List<String> list) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String exchangeTag = new String();
		// Each entry must fully parse as "yyyy-MM-dd HH:mm:ss", otherwise parse returns null and
		// the comparison throws; for every pair (i, j>i) a later j is swapped forward, so pass i
		// leaves the newest remaining entry at i.
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = i + 1; j < list.size(); j++) {
				ParsePosition pos1 = new ParsePosition(0);
				ParsePosition pos2 = new ParsePosition(0);
				if (sdf1.parse(list.get(i), pos1).before(sdf1.parse(list.get(j), pos2)) == true) {
					exchangeTag = list.get(i);
					list.set(i, list.get(j));
					list.set(j, exchangeTag);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the week days before endDate, nearest first, excluding endDate itself:
	 * ("2024-03-02", 3) gives 2024-03-01, 2024-02-29, 2024-02-28; week ≤ 0 gives an empty list.
	 */
	public static List<String> makeUpWeekDateFront(String endDate, int week)
			throws ParseException {
		List<String> strs = new ArrayList<String>();
		for (int i = 1; i <= week; i++) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date01 = format.parse(endDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date01);
			c.add(Calendar.DAY_OF_MONTH, -i);
			strs.add(format.format(c.getTime()));
		}
		return strs;
	}

	/**
	 * Mirror of makeUpWeekDateFront going forward: ("2024-02-27", 2) gives 2024-02-28, 2024-02-29.
	 */
	public static List<String> makeUpWeekDateBehind(String endDate, int week)
			throws ParseException {
		List<String> strs = new ArrayList<String>();
		for (int i = 1; i <= week; i++) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date01 = format.parse(endDate);
			Calendar c = Calendar.getInstance();
			c.setTime(date01);
			c.add(Calendar.DAY_OF_MONTH, i);
			strs.add(format.format(c.getTime()));
		}
		return strs;
	}

	@SuppressWarnings("unused")
	public static String getStartTime(int seconds) {
		String nowDate = "";

		Long nowTime = System.currentTimeMillis();
		Date date = new Date(nowTime);
		// 1000L widens the product to long, so large second counts cannot overflow int; 3600 means
		// one hour before now.
		Long toShowTime = nowTime - seconds * 1000L;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		nowDate = sdf.format(toShowTime);

		return nowDate;
	}
	/**
	 * True when dateOne is on or before dateTwo, so equal dates give true; a parse failure prints
	 * the trace and returns false.
	 */
	public static boolean isDateOneNotBigger(String dateOne, String dateTwo) {  
        boolean notBigger = false;  
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
        Date dt1 = null;  
        Date dt2 = null;  
        try {  
            dt1 = sdf.parse(dateOne);  
            dt2 = sdf.parse(dateTwo);  
            if (dt1.getTime() > dt2.getTime()) {  
                notBigger = false;  
            } else  {
                notBigger = true;  
            } 
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return notBigger;  
    } 
/**
 * Inclusive range: (3, 5) gives [3, 4, 5]; min > max gives an empty list.
 */
public static List<Integer>getMiddleData(int min,int max){
    	List<Integer> data = new ArrayList<Integer>();
    	for(int i=min;i<=max;i++){
    		data.add(new Integer(i));
    	}
		return data;
    }
    /**
     * Returns -1 for null, 0 when parsing fails or getWeek returns null, otherwise the number 1–7
     * of the first matching branch, or 0 if none matches.
     */
    public static int getSingleWeek(String strdateNow) {
    	if(strdateNow!=null){
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
        	int weekback = 0;
            try {
				Date date = sdf.parse(strdateNow);
				 String week = getWeek(date);
				if(week==null){
				    		return 0;
				    	} 
					if (week.equals("")) {
						weekback = 1;
					} else if(week.equals(""))
	    			{
						weekback = 2;
					}else if(week.equals(""))
					{
						weekback = 3;
					}else if(week.equals(""))
					{
						weekback = 4;
					}else if(week.equals(""))
					{
						weekback = 5;
					}else if(week.equals(""))
					{
						weekback = 6;
					}else if(week.equals(""))
					{
						weekback = 7;
					}
					return weekback; 	 
			} catch (ParseException e) { 
				e.printStackTrace();
				return 0;
			}
    	}else{
    		return -1;
    	}
       	
	}
      public static String getWeek(Date date){  
        SimpleDateFormat formatter = new SimpleDateFormat("");  
          String week = formatter.format(date);  
          return week;  
      }  
	/**
	 * Lists every day from start to end inclusive: ("2024-02-28", "2024-03-01") gives three dates;
	 * if end is not after start only start is returned.
	 */
	public static List<String> findDates(String start, String end) throws ParseException { 
  
        List<String> lDate = new ArrayList<String>();  
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
        Date bdate = sdf.parse(start);  
        Date edate = sdf.parse(end);  
        lDate.add(sdf.format(bdate));  
        Calendar cal = Calendar.getInstance(); 
        cal.setTime(bdate);  
        Calendar bef = Calendar.getInstance();  
        bef.setTime(edate);  
        while (edate.after(cal.getTime())) {  
            cal.add(Calendar.DAY_OF_MONTH, 1);  
            lDate.add(sdf.format(cal.getTime()));  
        }  
	      return lDate;  
	}  

	/**
	 * Shifts 0–6 forward by one, wrapping 6 to 0; any other input gives 1, e.g. 3→4, 6→0, 9→1.
	 */
	public static int changeDayBelongWeek(int daysBelongWeek) {
		switch (daysBelongWeek) {
		case 1:
			daysBelongWeek = 2;
			break;
		case 2:
			daysBelongWeek = 3;
			break;
		case 3:
			daysBelongWeek = 4;
			break;
		case 4:
			daysBelongWeek = 5;
			break;
		case 5:
			daysBelongWeek = 6;
			break;
		case 6:
			daysBelongWeek = 0;
			break;
		case 0:
			daysBelongWeek = 1;
			break;
		default:
			daysBelongWeek = 1;
			break;
		}
		return daysBelongWeek;
    }
	
}
