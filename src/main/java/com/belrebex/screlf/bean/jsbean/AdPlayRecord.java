package com.belrebex.screlf.bean.jsbean;

import java.util.LinkedHashMap;

/**
 * Passed between the page and a box as it is: every field is kept.
 */
public class AdPlayRecord extends LinkedHashMap<String, Object> {
}
