package com.belrebex.screlf.bean.adreport;

/**
 * The report filter: a time span (epoch ms, the last week by default) and a type (0 all, 1 media, 2 text).
 */
public class ReportFilter {
    private long endDate = System.currentTimeMillis();
    private long beginDate = endDate - 7 * 24 * 3600 * 1000L;
    private int type;

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
