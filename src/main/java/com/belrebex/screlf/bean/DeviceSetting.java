package com.belrebex.screlf.bean;

import java.util.LinkedHashMap;

/**
 * Passed between the page and a box as it is: every field is kept.
 */
public class DeviceSetting extends LinkedHashMap<String, Object> {
}
