/*
 * Pages through an HTML-derived text by scrolling the view instead of cutting its text.
 * setTextHTML shows the whole parsed text at scroll position 0,0. showNext moves the position by
 * one view width in single-line mode, or by one view height otherwise. resize, which also runs on
 * each layout, compares the position with the measured text width or content height. At the end it
 * sets showEnd, or wrapNext when repeat is on, and the next showNext goes back to the start.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ParagraphStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.belrebex.player.anim.AniListener;

import java.util.HashMap;

public class TextViewPlayText extends RichTextAnim{
	private boolean isSaveFile = true;
	private boolean isSingleLine = false;
	private String key;
	public TextViewPlayText(Context context) {
		super(context);
	}
	/**
	 * Page size in pixels, set only by the width/height constructor. The other constructors leave
	 * both at 0, so showNext adds 0 and the position stays where it is.
	 */
	private int viewWidth;
	private int viewHeight;
	public TextViewPlayText(Context context, int width, int height) {
		super(context);
		viewWidth = width;
		viewHeight = height;
	}
	public TextViewPlayText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewPlayText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
	}

	public boolean isPlayRepeat() {
		return isPlayRepeat;
	}

	public void setPlayRepeat(boolean isPlayRepeat) {
		this.isPlayRepeat = isPlayRepeat;
	}

	
	public void setSaveFile(boolean isSaveFile) {
		this.isSaveFile = isSaveFile;
	}

	
	/**
	 * Single-line mode scrolls horizontally and pages by width; otherwise the view scrolls
	 * vertically and pages by height.
	 */
	public void setTextSingleLine(boolean isSingleLine) {
		setSingleLine(isSingleLine); //设置textview为一行
		this.isSingleLine = isSingleLine;
		if(isSingleLine){
			setHorizontalScrollBarEnabled(true);
		}else{
			setVerticalScrollBarEnabled(true);
		}
		setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	boolean onLayout = false;
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		onLayout = true;
		Log.d("TextViewPlayText","resize() onLayout()");
		resize();
	}
	
	/**
	 * Checks whether the current scroll position shows the end of the content. For example, with
	 * width 300 and text 800 px wide, scrollX 0 and 300 are not the end, but 600+300≥800 is. With
	 * repeat on, the next showNext goes back to the start instead of setting showEnd.
	 */
	public void resize() {
		if(isSingleLine){
			// getTextWidth sets the same text again and measures it unbounded, which gives the
			// width of the whole text laid out on one line.
			if(scrollX + viewWidth >= getTextWidth(this,getText())){//水平滚动到了终点
				if(isPlayRepeat){
					wrapNext = true;
				}else{
					showEnd = true;
				}
			}
		}else{
			// Content height is the top of the line after the last one, that is the sum of all
			// line heights, plus top and bottom padding; a Layout must already exist.
			if(scrollY + viewHeight >= getTextViewHeight(this)){ //内容的高度
				if(isPlayRepeat){
					wrapNext = true;
				}else{
					showEnd = true;
				}
			}	
		}
	}

	private int index = 1;  //这里现在没用
	private CharSequence totalString = "";
	private boolean showEnd = false;
	private boolean wrapNext = false;

    public boolean isShowEnd() {
		return showEnd;
	}

	public void setShowEnd(boolean showEnd) {
		this.showEnd = showEnd;
	}

	public int getCharNum() {
			
		if (getLayout() == null) {
			return getText().length();
		}
		// Offset just past the last line that fits in the content height, found as in getLineNum;
		// with no layout yet, the whole text length.
		return getLayout().getLineEnd(getLineNum());
	}
	public int getLineNum() {
	    int line = getLayout().getLineForVertical(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() - this.getLineHeight());

		return isSingleLine ? 0 : line;
	}


	HashMap<String, Typeface> customTypefaceMap = new HashMap<String, Typeface>();

	private String cleanhtml(String html) {
		int bodystart = html.indexOf("<body>");
		if (bodystart != -1) {
			bodystart += 6;
			html = html.substring(bodystart, html.indexOf("</body>"));
		}
		return html;
	}
	private void rebuildtypefacespan(Editable editable, int begin, int end) {
		TypefaceSpan[] typefacespan = editable.getSpans(begin, end, TypefaceSpan.class);
		for (int i = 0; i < typefacespan.length; i++) {
			int b = editable.getSpanStart(typefacespan[i]);
			int e = editable.getSpanEnd(typefacespan[i]);
			if (b >= begin && e <= end) {
				String family = typefacespan[i].getFamily();
				editable.removeSpan(typefacespan[i]);
				editable.setSpan(new TypefaceSpan(family),//setSpan 设置字体大小 等加粗 下划线 颜色等
						b, e, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//SPAN_EXCLUSIVE_INCLUSIVE 表示在spanText前面输入的字符不会应用这个span样式，在spanText后面输入的字符会应用这个span样式。
			}
		}
	}
	/**
	 * Strips every paragraph span and each character style outside the kept kinds. Every StyleSpan
	 * is kept, since a style other than the three listed ends its branch without reaching the
	 * removal.
	 */
	private void clearunkownspan(Editable editable, int begin, int end) {
		CharacterStyle[] characterStyles = editable.getSpans(begin, end, CharacterStyle.class);
		for (int i = 0; i < characterStyles.length; i++) {
			CharacterStyle ch = characterStyles[i];
			if (ch instanceof StyleSpan) {
				if (((StyleSpan) ch).getStyle() == Typeface.BOLD) {
					continue;
				} else if (((StyleSpan) characterStyles[i]).getStyle() == Typeface.ITALIC) {
					continue;
				} else if (((StyleSpan) characterStyles[i]).getStyle() == Typeface.BOLD_ITALIC) {
					continue;
				}
			} else if (ch instanceof UnderlineSpan) {
				continue;
			} else if (ch instanceof StrikethroughSpan) {
				continue;
			} else if (ch instanceof AbsoluteSizeSpan) {
				continue;
			} else if (ch instanceof TypefaceSpan) {
				continue;
			} else if (ch instanceof ForegroundColorSpan) {
				continue;
			} else if (ch instanceof BackgroundColorSpan) {
				continue;
			} else {
				editable.removeSpan(characterStyles[i]);
			}
		}
		ParagraphStyle[] paragraphStyles = editable.getSpans(begin, end, ParagraphStyle.class);
		for (int i = 0; i < paragraphStyles.length; i++) {
			editable.removeSpan(paragraphStyles[i]);
		}
	}
	public int count = 0;
	public int scrollX;
	public int scrollY;

	public void setTextHTML(String html) {
		count = 0;
		index = 0;
		// The scroll state and both end flags are cleared before the text is set, so the first
		// showNext pages forward from 0,0.
		totalString = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
		scrollX = 0;
		scrollY = 0;
		showEnd = false;
		wrapNext = false;
		scrollTo(0,0);
		setText(totalString);
		Log.d("TextViewPlayText","setTextHTML getText() clear之前== " + getText());
		Log.d("TextViewPlayText","setTextHTML getText() clear之后== " + getText());
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	@Override
	public void pause() {
		super.pause();
	}

	public void showNext() {
		// A flag set by the previous resize makes this call show the start again instead of
		// advancing. Example: viewHeight 400 and content 1000 give scrollY 400, then 800, where
		// resize finds 800 + 400 ≥ 1000 and sets showEnd; the next call returns to 0.
		if(showEnd || wrapNext){
			scrollX = 0;
			scrollY = 0;
			showEnd = false;
			wrapNext = false;
		}else{
			if(isSingleLine){
				scrollX = scrollX + viewWidth;
			}else{
				scrollY = scrollY + viewHeight;
			}
		}
		scrollTo(scrollX,scrollY);
		// Before the first layout there is no Layout to measure, so the end check waits for
		// onLayout.
		if(onLayout){
			resize();
		}

	}
	public void setKey(String key)
	{
		this.key = key;
	}

	@Override
	public void textAnimIn(int sfx, long speed, long delay, AniListener listener, int playSpeed) {
		super.textAnimIn(sfx, speed, delay, listener, playSpeed);
	}

	@Override
	public void textAnimOut(int exit, long exitspeed, long delay, AniListener listener, int playExitSpeed) {
		super.textAnimOut(exit, exitspeed, delay, listener, playExitSpeed);
	}

	public boolean isSaveFile() {
		return isSaveFile;
	}

	@Override
	public boolean isSingleLine() {
		return isSingleLine;
	}
	private boolean isPlayRepeat = false;
	public int pageIndex = 0;
	private boolean pageEnd = false;
	public int getCharWidth(TextViewPlayText textView,CharSequence oldContent) {
		// Grows a prefix one character at a time and measures it unbounded. Returns the count of
		// the first prefix wider than viewWidth, the full length if none is, or 0 for empty
		// content. Example: at 12 px per character with no padding and viewWidth 100, the ninth
		// prefix measures 108, so 9 is returned. The view is left showing the last prefix
		// measured.
		for (int index = 1; index <= oldContent.length(); index++) {
			textView.setText(oldContent.subSequence(0, index));
			textView.measure(0, 0);
			int charWidth = textView.getMeasuredWidth();
			Log.d("TextViewPlayText", "resize oldContent.charAt == " + oldContent.charAt(index-1));
			Log.d("TextViewPlayText", "resize charWidth == " + charWidth);
			if (charWidth > viewWidth) {  //文本的宽度大于了本身textview的宽度
				return index; //返回index 代表刚好超出第index个字符
			} else if (index == oldContent.length()) { //表示按照建议的原文本长度进行设置text
				Log.d("TextViewPlayText", "getCharWidth index == oldContent.length()");
				return index;
			}
		}
		return 0;
	}
	public int getCharNum1(TextViewPlayText textView,CharSequence oldContent) {
		// Same prefix scan by measured height: the first prefix taller than viewHeight makes the
		// text drop back one character, and that shorter count is returned. If no prefix
		// overflows, 0 is returned and the full content stays set.
		for (int index = 1; index <= oldContent.length(); index++) {
			textView.setText(oldContent.subSequence(0, index));
			textView.measure(0, 0);
			int charHeight = textView.getMeasuredHeight();
			Log.d("getCharNum1", "index " + index +"   charHeight  "+charHeight);
			if (charHeight > viewHeight) {  //文本的高度大于了本身textview的高度
				textView.setText(oldContent.subSequence(0, index - 1));
				Log.d("getCharNum1", "index return " + index +"   charHeight  return"+charHeight);
				return index - 1; //返回刚好不超出高度的字符数
			}
		}
		return 0;
	}


     private int getTextViewHeight(TextView textView) {
		Layout layout = textView.getLayout();
		int desired = layout.getLineTop(textView.getLineCount());
		int padding = textView.getCompoundPaddingTop() +textView.getCompoundPaddingBottom();
		return desired + padding ;
	}
	public float getTextWidth(TextViewPlayText textView, CharSequence oldContent) {
			// measure(0, 0) passes unspecified specs, so the measured width is the text's full
			// single-line width rather than the view's width.
			textView.setText(oldContent.subSequence(0, oldContent.length()));
			textView.measure(0, 0);
			return textView.getMeasuredWidth();
	}
}
