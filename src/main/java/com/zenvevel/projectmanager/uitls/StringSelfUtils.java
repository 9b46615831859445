/*
 * Turns numeric strings, money amounts, mileage text and date strings into display text, trims
 * decimal input typed into EditText fields, and checks the signed-in user's permission codes. The
 * class keeps no fields; the only outside state it reads is the auth list and context held by
 * PmApplication. A few methods chain: getConverDataPointTwo rounds through formatStringPointTwo
 * and trims through convertData, converMileageByLine runs converMileage on each half,
 * converYuanToTenThousand formats through formatDoublePointTwo, and the short overloads delegate
 * to the fuller ones. Most methods parse their input directly, so malformed or empty text throws
 * instead of returning a fallback; formatTimeYMD is the exception.
 */
package com.zenvevel.projectmanager.uitls;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.entity.LoginEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 常用通用工具类
 */

public class StringSelfUtils {
    /**
     * Groups digits by threes by reversing the string, cutting it into three-character chunks
     * joined by commas, and reversing back, e.g. "1234567" → "7654321" → "765,432,1" →
     * "1,234,567". Signs and decimal points are grouped like digits, so the input should be plain
     * digits.
     */
    public static String addComma(String str) {
        String reverseStr = new StringBuilder(str).reverse().toString();
        String strJump = "";
        String sub;
        if (reverseStr.equals("0"))
            return reverseStr;
        for (int i = 0; i < reverseStr.length(); i++) {
            // When fewer than three characters remain, the remainder (possibly empty) is appended
            // and the loop ends.
            if ((i * 3 + 3) > reverseStr.length()) {
                strJump += reverseStr.substring(i * 3, reverseStr.length());
                break;
            }
            sub = reverseStr.substring(i * 3, i * 3 + 3);
            strJump += sub + ",";
        }
        // A length that is a multiple of three leaves a trailing comma, e.g. "123456" gives
        // "654,321," before this trim.
        if (strJump.endsWith(",")) {
            strJump = strJump.substring(0, strJump.length() - 1);
        }
        // 返回加好逗号的结果
        return new StringBuilder(strJump).reverse().toString();
    }

    /**
     * 四舍五入整数展示
     */
    public static String formatRoundInteger(String valch) {
        //判断逗号,并删除
        if (valch.contains(",")) {
            // Grouping commas are removed first because BigDecimal cannot parse "1,234.5".
            valch = valch.replace(",", "");
        }
        BigDecimal bg = new BigDecimal(valch);
        // HALF_UP rounds ties away from zero: "1,234.5" → "1235", "-2.5" → "-3".
        return bg.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 截取后两位小数方法
     * @param val
     * @return
     */
    public static String formatDoublePointTwo(double val) {
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(0);
        // FLOOR rounds toward negative infinity, so 1.239 → "1.23" but -1.231 → "-1.24". Trailing
        // zeros are dropped (3.0 → "3"), and the decimal separator follows the default locale.
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(val);
    }

    public static String formatFloatPointTwo(float val){
        // BigDecimal is built from the float's binary value, rounded half-up to two places, then
        // turned back into a float, so trailing zeros vanish: 2.5 → "2.5", 3 → "3.0".
        return String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue());

    }

    /**
     * 保留小数点后2位，4舍5入
     * @param val
     * @return
     */
    public static String formatStringPointTwo(String val){
        // Always prints two decimals: "1.5" → "1.50", "2.345" → "2.35".
        return new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String getConverDataPointTwo(String val){
        // Rounds to two places first, then drops a pointless fraction: "2.004" → "2.00" → 2.0 →
        // "2"; "2.345" → "2.35".
        double num = Double.parseDouble(formatStringPointTwo(val));
        return convertData(num);
    }

    public static String convertData(double num)
    {
        // A zero remainder modulo 1 marks a whole number, printed without ".0": 5.0 → "5", 5.25 →
        // "5.25".
        if(num%1==0)
            return String.valueOf((int)num);
        else
            return String.valueOf(num);
    }

    /**
     * format时间日期格式，切除时分秒。
     * @param time
     * @return
     */
    public static String formatTimeYMD(String time) {
        // The input must include the time part: "2018-08-31 12:30:00" → "2018-08-31", while a bare
        // date fails to parse.
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2= new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date java =formatter.parse(time);
           return formatter2.format(java);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse returns this fixed display text instead of null, so callers always get
        // something to show.
        return "日期获取失败";
    }

    /**
     * 计算获取里程等米制数值
     * @param dataStr
     */
    public static String figureMileage(String dataStr){
        // "+" and "-" are both treated as the kilometre/metre separator.
        dataStr=dataStr.replace("+","-");
        //用“-”号隔开并给数组赋值，计算公里数-米数，转化成米数
        String[] array = dataStr.split("-");
        // Kilometres times 1000 plus metres: "12+345" → 12 × 1000 + 345 = 12345. Input without a
        // separator throws an index error.
        float comp = Float.valueOf(array[0])*1000+Float.valueOf(array[1]);
        return CharUtil.subZeroAndDot(comp);
    }

    /**
     * 字符串如果是个位数或是两位数就补位对齐
     * @param number
     * @return
     */
    public static String judgePoint(String number){
        // Pads the integer part to three digits: "7" → "007", "45.6" → "045.6", "123" → "123". An
        // integer part that is empty or longer than three digits yields "".
        if(!number.contains(".")){
            if(number.length()==1){
                number = "00"+number;
                return number;
            }else if(number.length()==2){
                number = "0"+number;
                return number;
            }else if(number.length()==3){
                return number;
            }
        }else{
            // split takes a regular expression, so the dot is wrapped in a character class to
            // match literally.
            String[] array = number.split("[.]");
            if(array[0].length()==1){
                number = "00"+number;
                return number;
            }else if(array[0].length()==2) {
                number = "0" + number;
                return number;
            }else if(array[0].length()==3){
                return number;
            }
        }
       return "";
    }

    public static float toFloatChange(String value) {
        // Null or empty gives 0; any other non-numeric text throws.
        return TextUtils.isEmpty(value) ? 0f : Float.parseFloat(value);
    }

    public static String toStringChange(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 判断小数点后个数
     */
    public static void judgeNumber(Editable s, EditText editText) {
        // 删除“.”后面超过2位后的数据
        String str = s.toString();
        // Keeps the text within three integer digits and two decimals by deleting the one
        // character just before the cursor, the one just typed. Only one character goes per call,
        // so it must run after each keystroke.
        int index = str.indexOf(".");
        int end = editText.getSelectionStart();
        if (index < 0) {
            int count = str.length();
            // Without a dot, up to three digits are allowed; "1234" loses its last typed digit.
            if (count <= 3) {
                return;
            }
            s.delete(end - 1, end);
            return;
        }
        // A dot at index 4 or later means more than three integer digits.
        if (index > 3) {
            s.delete(end - 1, end);
            return;
        }
        // Counts digits after the dot: "12.345" has 6 - 2 - 1 = 3, so one is removed.
        if (str.length() -  index - 1 > 2) {
            s.delete(end - 1, end);
            return;
        }
    }

    /**
     * 转换里程格式 去掉字母及+号
     *
     * @param mileage
     * @return
     */
    public static String converMileage(String mileage) {
        // Removes Latin letters and "+": "K12+345" → "12345". Empty input returns "", but mileage
        // must not be null because matches runs before the emptiness check.
        boolean flag = mileage.matches(".*[a-zA-z].*");
        String returnMileage = "";
        if (!TextUtils.isEmpty(mileage)) {
            returnMileage = mileage;
            if (flag) {
                returnMileage = mileage.replaceAll("[a-zA-Z]", "");
            }
            returnMileage = returnMileage.replaceAll("[+]", "");
        }
        return returnMileage;
    }


    /**
     * 转换里程格式
     */
    public static String converMileageByLine(String sTime) {
        String returnMileage = "";
        if (!TextUtils.isEmpty(sTime)) {
            // Only the first two "-" parts are used: "K1+200-K2+300" → "1200-2300". Non-empty text
            // with no "-" throws an index error.
            String[] split = sTime.split("-");
            String sMileage = converMileage(split[0]);
            String eMileage = converMileage(split[1]);
            returnMileage = sMileage + "-" + eMileage;
        }
        return returnMileage;
    }

    /**
     * 元和万元之间的转换
     */
    public static String converYuanToTenThousand(String str) {
        Double d = Double.parseDouble(str);
        // Divides by 10000 and floors to two decimals: "123456" → 12.3456 → "12.34".
        return formatDoublePointTwo(d / 10000);

    }

    /**
     * 得到结束时间
     */
    public static String getEndData(String str) {
        String time = "";
        if (!TextUtils.isEmpty(str)) {
            // Returns the text after the first "-" and before any second one: "a-b" → "b".
            // Non-empty input without "-" throws.
            String[] split = str.split("-");
            time = split[1];
        }
        return time;
    }

    /**
     * 将日期转换为月日
     * @param dateYMD  "2018-01-21"
     * @return   "1月21日"
     */
    public static String getMonthDay(String dateYMD){
        // Reads fixed positions of a zero-padded yyyy-MM-dd string; the day is taken from index 8
        // to the end, so a trailing time part makes parseInt fail.
        String monthStr = dateYMD.substring(5,7);// 2018-
        int i = Integer.parseInt(monthStr);
        if(i<=9) {
            // Values up to 9 lose their leading zero: "01" → "1", giving "1月21日" for "2018-01-21".
            monthStr = monthStr.substring(1);
        }
        monthStr+="月";
        String dayStr = dateYMD.substring(8);
        int j = Integer.parseInt(dayStr);
        if (j<=9)
        {
            dayStr = dayStr.substring(1);
        }
        dayStr+="日";
        return monthStr+dayStr;
    }

    public static float getSubtractDecimal(String minuend, String subtrahend){
        // Subtracts exactly in decimal before narrowing to float: "0.3" - "0.1" gives exactly 0.2
        // before the float step.
        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend)).floatValue();
    }

    public static float getAddDecimal(String ...values) {
        List<String> list = new ArrayList<String>();
        for (int i =0; i < values.length; i++) {
            list.add(values[i]);
        }
        // Sums every argument as an exact decimal starting from zero, so no arguments gives 0;
        // "0.1" and "0.2" sum to exactly 0.3 before floatValue.
        BigDecimal increase = new BigDecimal(0);
        for (String str : list) {
            BigDecimal addend = new BigDecimal(str);
            increase = increase.add(addend);
        }
        return increase.floatValue();
    }
    /**
     * 获取重新复制的字串
     */
    public static void getTextChanged(String s, EditText editText){
        // A lone "." becomes "0." with the cursor after it.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5"
        // passes.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
        if (s.toString().contains(".")) {
            // More than two digits after the dot are cut off: "3.14159" → "3.14", cursor at the
            // end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().substring(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // Once the field holds a dot, the input type allows digits only, so no second dot can be
        // typed; without a dot, the decimal flag is turned back on.
        if (editText.getText().toString().trim().contains(".")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     *  得到价格，超过一万时以万元为单位
     */
    public  static String getMoneyStr(String money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        BigDecimal newBigDecimal = bigDecimal;
        String unit = "元";
        // Only amounts strictly above 10000 switch to 万元 with two half-up decimals: "123456" →
        // "12.35万元". "10000" stays "10000元", and smaller amounts keep their own scale, e.g.
        // "99.5元".
        if (bigDecimal.doubleValue() > 10000) {
            newBigDecimal = bigDecimal.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            unit = "万元";
        }
        return newBigDecimal.toString() + unit;
    }

    public static String getAllMoneyStr(String money) {
        String result = "";
        BigDecimal bigDecimal = new BigDecimal(money);
        // In both reachable branches the amount is divided by 10000 to two half-up decimals, so
        // "5000" → "0.50 万元" and "123456" → "12.35 万元". result keeps only the spannable's text.
        if (bigDecimal.doubleValue() < 10000) {
            //元变为万元
            BigDecimal bigDecimal_w = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            SpannableString spannableString = new SpannableString(bigDecimal_w.toString() + " 万元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f78570")), 0, spannableString.length() - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            result = spannableString.toString();
        } else if (bigDecimal.doubleValue() >= 10000) {
            BigDecimal bigDecimal_10000 = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            SpannableString spannableString = new SpannableString(bigDecimal_10000.toString() + " 万元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f78570")), 0, spannableString.length() - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            result = spannableString.toString();
        } else if (bigDecimal.doubleValue() >= 1000000) {
            BigDecimal bigDecimal_1000000 = bigDecimal.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimal_1000000.toString() + " 百万元";
        } else if (bigDecimal.doubleValue() >= 10000000) {
            BigDecimal bigDecimal_10000000 = bigDecimal.divide(new BigDecimal(10000000), 2, BigDecimal.ROUND_HALF_UP);

            result = bigDecimal_10000000.toString() + " 千万元";
        } else if (bigDecimal.doubleValue() >= 100000000) {

            BigDecimal bigDecimal_100000000 = bigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimal_100000000.toString() + " 亿元";
        }

        return result;
    }

    public static SpannableString getMoneyUnitStr(String money, @ColorRes int colorRes) {

        // Same as the three-argument form with an empty prefix.
        return getMoneyUnitStr("",money,colorRes);
    }

    /**
     * Picks a unit by size: below 1e4 元 (original scale), then 万元, 百万元, 千万元 and 亿元 at 1e4, 1e6,
     * 1e7 and 1e8, each divided to two half-up decimals. The branches cover every value, so the
     * result is never null. The colour span covers only the number, from the prefix's end to the
     * unit's start: prefix "合计" and "2500000" give "合计2.50百万元", coloured over [2, 6).
     */
    public static SpannableString getMoneyUnitStr(String preix, String money,@ColorRes int colorRes) {
        SpannableString spannableString = null;
        BigDecimal bigDecimal = new BigDecimal(money);
        if(bigDecimal.doubleValue() < 10000 ){
            spannableString = new SpannableString(preix+bigDecimal.toString()+"元");
            // The colour is resolved through the application context from PmApplication, so that
            // context must already exist. INCLUSIVE_INCLUSIVE also colours text later inserted at
            // either edge of the span.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PmApplication.getmContext(), colorRes)), preix.length(),spannableString.length()-1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if(bigDecimal.doubleValue() >= 10000 && bigDecimal.doubleValue() < 1000000){
            //元变为万元
            BigDecimal bigDecimal_w = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            spannableString = new SpannableString(preix+bigDecimal_w.toString()+"万元");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PmApplication.getmContext(), colorRes)), preix.length(),spannableString.length()-2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if(bigDecimal.doubleValue() >= 1000000 && bigDecimal.doubleValue() < 10000000){
            BigDecimal bigDecimal_w = bigDecimal.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP);
            spannableString = new SpannableString(preix+bigDecimal_w.toString()+"百万元");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PmApplication.getmContext(), colorRes)), preix.length(),spannableString.length()-3,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if(bigDecimal.doubleValue() >= 10000000 && bigDecimal.doubleValue() < 100000000){
            BigDecimal bigDecimal_w = bigDecimal.divide(new BigDecimal(10000000), 2, BigDecimal.ROUND_HALF_UP);
            spannableString = new SpannableString(preix+bigDecimal_w.toString()+"千万元");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PmApplication.getmContext(), colorRes)), preix.length(),spannableString.length()-3,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else if(bigDecimal.doubleValue() >= 100000000) {
            BigDecimal bigDecimal_w = bigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
            spannableString = new SpannableString(preix+bigDecimal_w.toString() + "亿元");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PmApplication.getmContext(), colorRes)),preix.length(), spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 将  2018-08-31 00:00   转为   2018年8月31日 0:00
     * @param curTime
     * @return
     */
    public static String getCoverTime(String curTime) {
        // Needs a single space between a zero-padded date and time: "2018-08-31 00:00" →
        // "2018年8月31日 0:00". Seconds, if present, are ignored, and minutes stay two digits.
        String[] array = curTime.split("[ ]");

        String date = array[0];
        String time = array[1];

        String[] ymd = date.split("[-]");
        String year = ymd[0];
        // Values of 9 or less drop their first character, which assumes zero padding; a bare "8"
        // would become "".
        String month = Integer.parseInt(ymd[1])>9?ymd[1]:ymd[1].substring(1);
        String day = Integer.parseInt(ymd[2])>9?ymd[2]:ymd[2].substring(1);

        String[] hm = time.split("[:]");
        String hour = Integer.parseInt(hm[0])>9?hm[0]:hm[0].substring(1);
        String minute = hm[1];

        return year+"年"+month+"月"+day+"日 "+hour+":"+minute;
    }

    /**
     * 周日返回true
     */
    public static boolean getSunday(){
        // Compares today's week index from TimeUtils with 1.
        if (TimeUtils.getWeekIndex(new Date()) == 1) {
            return true;
        }
        return false;
    }
    
    /**
     * 获取当前月
     * 返回 2018年8月
     */
    public static String getCurYearMonth() {
        // Calendar.MONTH counts from 0, hence +1. The month is not padded: "2018年8月".
        int month =  Calendar.getInstance().get(Calendar.MONTH) + 1;
  
        return Calendar.getInstance().get(Calendar.YEAR) + "年" + month + "月";
    }
    /**
     * 获取前一个月
     * 返回 2018年7月
     */
    public static String getCurYearMonthBeforeOne() {
        Calendar a = Calendar.getInstance();
        // Subtracting a month also rolls the year back, so in January 2019 this gives "2018年12月".
        a.add(Calendar.MONTH, -1);

       int month =  a.get(Calendar.MONTH) + 1;
    
        return a.get(Calendar.YEAR) + "年" + month + "月";

    }

    public static String getSelectMonthChn(String month_old) {
        // Expects four year characters, one separator, the month, then one trailing character:
        // "2018年08月" → year "2018", month "08" → "2018年8月".
        String year = month_old.substring(0, 4);
        String month = month_old.substring(5, month_old.length()-1);
        int monthInt = Integer.parseInt(month);

        return year+"年"+monthInt+"月";
    }
    public static String getSelectMonthReplace(String month_old) {
        String year = month_old.substring(0, 4);
        // Parses the same shape as getSelectMonthChn but zero-pads the month: "2018年8月" →
        // "2018-08".
        String month = month_old.substring(5, month_old.length()-1);
        int monthInt = Integer.parseInt(month);

        return year+"-"+(monthInt>9?monthInt:"0"+monthInt);
    }

    /**
     * 获取当前月，java计算逻辑
     * 返回 2018-08
     */
    public static String getCurrentMonth(){
        int month =  Calendar.getInstance().get(Calendar.MONTH) + 1;
        int year =  Calendar.getInstance().get(Calendar.YEAR);

        // Months below 10 get a leading zero: "2018-08".
        return year +"-"+(month>9?month:"0"+month);
    }
    /**
     * 返回 2018-07
     */
    public static String getBeforeOneMonth(){
        Calendar a = Calendar.getInstance();
        // Rolling back from January also moves the year, e.g. "2019-01" time gives "2018-12".
        a.add(Calendar.MONTH, -1);
        int month =  a.get(Calendar.MONTH) + 1;
        int year =  a.get(Calendar.YEAR);
        return year +"-"+(month>9?month:"0"+month);
    }


    /**
     *  判断时间是否在时间段内
     *  format  时间格式
     * @param nowTime 当前时间
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    public static boolean belongCalendar(String nowTime, String beginTime, String endTime,String format) {
        //设置当前时间
        Date nowdate= TimeUtils.string2Date(nowTime,format);
        //设置开始时间
        Date begindate=TimeUtils.string2Date(beginTime,format);
        //设置结束时间
        Date enddate=TimeUtils.string2Date(endTime,format);

        // All three strings are parsed with the same pattern and compared as instants.
        Calendar date = Calendar.getInstance();
        date.setTime(nowdate);

//设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(begindate);

//设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(enddate);

//处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end) || nowdate.compareTo(begindate)==0||nowdate.compareTo(enddate)==0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前时间是否在时间段内
     * @param nowDate
     * @param startDate
     * @param endDate
     * @return
     */
    public static boolean belongDate(Date nowDate,Date startDate,Date endDate){
        // Inclusive on both ends: nowDate equal to endDate returns true.
        if(nowDate.after(startDate)&&nowDate.before(endDate)){
            return true;
        }
        return nowDate.getTime() >= startDate.getTime() && nowDate.getTime() <= endDate.getTime();
    }

    /**
     * 判断用户是否拥有享有查看的权限
     * @param checkNum
     * @return
     */
    public static boolean getUserAuth(int checkNum) {
        // Reads the stored auth list under "userAuths" and returns at the first entry whose code
        // equals checkNum; an empty list gives false.
        List<LoginEntity.AuthsBean> userAuths = PmApplication.getSpUtils().getAuths("userAuths");
        for(int i=0;i<userAuths.size();i++) {
            int check = userAuths.get(i).getAuth();
            if(check == checkNum){

                return true;
            }
        }
        return false;
    }
    /**
     * 判断用户是否拥有查看或修改的权限
     * @return
     */
   public static boolean getIncompletionAuth(int ...checkNum) {
       List<LoginEntity.AuthsBean> userAuths = PmApplication.getSpUtils().getAuths("userAuths");
        boolean flag = false;
        // True if the user holds any of the given codes; with no codes passed, the result is
        // false. Every pair is checked without stopping early.
        for (int i =0; i < checkNum.length; i++) {
            for(LoginEntity.AuthsBean info: userAuths) {
                int check = info.getAuth();
                if(check == checkNum[i]){
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 获取该月第一天的日期
     * @param year
     * @param month
     * @param pattern  时间日期格式
     * @return
     */
    public static String getFisrtDayOfMonth(int year,int month,String pattern) {
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR,year);
        //设置月份
        cal.set(Calendar.MONTH, month-1);
        //获取某月最小天数
        int firstDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最小天数
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(cal.getTime());
    }
    /**
     * 获取该月第一天的日期
     * @param year
     * @param month
     * @return
     */
    public static String getFisrtDayOfMonth(int year,int month) {
        return getFisrtDayOfMonth(year, month, "yyyy-MM-dd");
    }
    /**
     * 获取该月最后一天的日期
     * @param year
     * @param month
     * @param pattern 时间日期格式
     * @return
     */
    public static String getLastDayOfMonth(int year,int month,String pattern){
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR,year);
        //设置月份
        cal.set(Calendar.MONTH, month-1);
        // Day 1 is set before asking for the month length so the calendar resolves inside the
        // requested month; on the 31st, asking for February would otherwise roll into March.
        // Example: 2020, 2 → "2020-02-29".
        cal.set(Calendar.DAY_OF_MONTH, 1);
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(cal.getTime());
    }
    /**
     * 获取该月最后一天的日期
     * @param year
     * @param month
     * @return
     */
    public static String getLastDayOfMonth(int year,int month){
        return getLastDayOfMonth(year, month, "yyyy-MM-dd");
    }

    /**
     * 阿拉伯数字转汉字
     * @param number
     * @return
     */
   public static String getChinese(int number){
        String chinese = "";
        // Maps a digit 0–9 to its Chinese numeral; any other value returns "".
        switch (number) {
            case 0:
                chinese = "零";
                break;
            case 1:
                chinese = "一";
                break;
            case 2:
                chinese = "二";
                break;
            case 3:
                chinese = "三";
                break;
            case 4:
                chinese = "四";
                break;
            case 5:
                chinese = "五";
                break;
            case 6:
                chinese = "六";
                break;
            case 7:
                chinese = "七";
                break;
            case 8:
                chinese = "八";
                break;
            case 9:
                chinese = "九";
                break;

        }
       return chinese;
    }

   public static String getCostName(int costType){
       String costName = "";
       // Maps cost type codes 3–19 to category names; codes 13, 17 and 19 all map to "其他", and any
       // other code gives "".
       switch (costType){
           case 3:
               costName = "包工";
               break;
           case 4:
               costName = "包月";
               break;
           case 5:
               costName = "折旧";
               break;
           case 6:
               costName = "机械租金";
               break;
           case 7:
               costName = "修理维修配件等";
               break;
           case 8:
               costName = "主材";
               break;
           case 9:
               costName = "五金材料";
               break;
           case 10:
               costName = "水电费";
               break;
           case 11:
               costName = "临时设施摊销费";
               break;
           case 12:
               costName = "检验试验费";
               break;
           case 13:
               costName = "其他";
               break;
           case 14:
               costName = "税金及其他";
               break;
           case 15:
               costName = "招待费";
               break;
           case 16:
               costName = "管理费";
               break;
           case 17:
               costName = "其他";
               break;
           case 18:
               costName = "工伤支出";
               break;
           case 19:
               costName = "其他";
               break;
            default:
                break;
       }
       return costName;
   }
}
