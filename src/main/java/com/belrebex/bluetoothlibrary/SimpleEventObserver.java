package com.belrebex.bluetoothlibrary;

public class SimpleEventObserver implements EventObserver {
}
