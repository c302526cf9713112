/*
 * Describes a labelled date range used as a filter, with a start and an end date. toString returns
 * the label, and equals compares labels, so two filters with the same label match even if their
 * dates differ. filters reads the current time once and builds every preset range back from it.
 * today returns a filter equal to the first preset.
 */
package com.sytera.wow.ui.bean.filter;

import com.sytera.library.common.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimesFilter {

    public String content;
    public Date start;
    public Date end;

    public TimesFilter(String content,Date start,Date end){
        this.content=content;
        this.start=start;
        this.end=end;
    }

    @Override
    public String toString() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) || o instanceof TimesFilter && ((TimesFilter)o).toString().equals(toString());
    }


    public static TimesFilter today(){
        Date today=DateUtil.getNow();
        return new TimesFilter("今天",today,today);
    }

    public static TimesFilter[] filters(){
        Date today=DateUtil.getNow();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This fallback lasts only if parsing the fixed string fails; normally the widest range
        // starts at 2000-01-01 00:00:00 in the default time zone.
        Date min= DateUtil.addYear(today,-2000);
        try {
            min = sdf.parse("2000-01-01 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new TimesFilter[]{
                new TimesFilter("今天",today,today),
                new TimesFilter("最近三天", DateUtil.addDay(today,-3),today),
                new TimesFilter("最近一周",DateUtil.addWeek(today,-1),today),
                new TimesFilter("最近一月",DateUtil.addMonth(today,-1),today),
                new TimesFilter("最近三月",DateUtil.addMonth(today,-3),today),
                new TimesFilter("最近六月",DateUtil.addMonth(today,-6),today),
                new TimesFilter("最近一年",DateUtil.addYear(today,-1),today),
                new TimesFilter("所有时间",min,today)
        };
    }


}
