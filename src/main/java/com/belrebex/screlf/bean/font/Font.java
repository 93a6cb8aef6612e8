/*
 * Holds one selectable entry, a display name plus an integer id and a checked flag, and provides
 * two static fillers that append preset entries to a caller-supplied list. One filler appends
 * typeface names and the other appends font sizes stored as name strings. Neither filler sets id
 * or the checked flag, so every entry they create has id 0 and is unchecked.
 */
package com.belrebex.screlf.bean.font;

import java.util.ArrayList;
import java.util.List;

public class Font {
	private String name;
	private int id;
	/**
	 * Selection flag, false by default; nothing in this class sets it, so it is left to list or UI
	 * code.
	 */
	private boolean isCheck;
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Font(String name) {
		this.name = name;
	}

	/**
	 * Appends eight entries in a fixed order: the default-font entry first, then seven named
	 * typefaces. Existing list contents are kept and nothing is cleared, so calling this twice
	 * leaves duplicates.
	 */
	public static void initFontList(List<Font> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		Font item = new Font("默认字体");
		list.add(item);
		item = new Font("华文黑体");
		list.add(item);
		item = new Font("华文楷体");
		list.add(item);
		item = new Font("华文宋体");
		list.add(item);
		item = new Font("华文仿宋");
		list.add(item);
		item = new Font("黑体");
		list.add(item);
		item = new Font("宋体");
		list.add(item);
		item = new Font("仿宋");
		list.add(item);
	}

	/**
	 * Appends 29 entries whose names are the sizes "12" through "40" in ascending steps of one.
	 * The sizes are stored as strings, so callers must parse the name to get a number.
	 */
	public static void initFontSize(List<Font> list) {
		if (list == null) {
			list = new ArrayList<>();
		}
		Font item = new Font("12");
		list.add(item);
		item = new Font("13");
		list.add(item);
		item = new Font("14");
		list.add(item);
		item = new Font("15");
		list.add(item);
		item = new Font("16");
		list.add(item);
		item = new Font("17");
		list.add(item);
		item = new Font("18");
		list.add(item);
		item = new Font("19");
		list.add(item);
		item = new Font("20");
		list.add(item);
		item = new Font("21");
		list.add(item);
		item = new Font("22");
		list.add(item);
		item = new Font("23");
		list.add(item);
		item = new Font("24");
		list.add(item);
		item = new Font("25");
		list.add(item);
		item = new Font("26");
		list.add(item);
		item = new Font("27");
		list.add(item);
		item = new Font("28");
		list.add(item);
		item = new Font("29");
		list.add(item);
		item = new Font("30");
		list.add(item);
		item = new Font("31");
		list.add(item);
		item = new Font("32");
		list.add(item);
		item = new Font("33");
		list.add(item);
		item = new Font("34");
		list.add(item);
		item = new Font("35");
		list.add(item);
		item = new Font("36");
		list.add(item);
		item = new Font("37");
		list.add(item);
		item = new Font("38");
		list.add(item);
		item = new Font("39");
		list.add(item);
		item = new Font("40");
		list.add(item);
	}
}
