/*
 * Pairs a serial string with a long time value in public fields.
 */
package com.belrebex.screlf.bean;

public class BoxTime
{
    public String serial;
    public long time;

}
