/*
 * Shows an HTML-derived string one screenful at a time by cutting the view's text down to what
 * fits. setTextHTML parses the HTML into totalString and shows all of it. Each layout pass runs
 * resize, which trims the shown text to the lines that fit in the view's height and sets showEnd
 * when the shown part reaches the end of totalString. showNext moves index past the characters
 * just shown, wraps to the start after the last page and shows the remainder. finish marks the
 * sequence done and notifies the registered OnViewCapFinishListener.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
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

import androidx.core.text.HtmlCompat;

import com.belrebex.player.anim.AniListener;
import com.belrebex.player.http.play.listener.OnViewCapFinishListener;

import java.util.HashMap;

public class RichTextView extends RichTextAnim {
	public final static String TAG = "RichTextView";
	private boolean isSaveFile = true;
	private boolean isSingleLine = false;
	private boolean isInDraw = false;
	private boolean isOutDraw = false;
	private boolean showEnd = false;
	private OnViewCapFinishListener finish_listener;
	private AniListener listener;
	private String key;
	public RichTextView(Context context) {
		super(context);
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RichTextView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs,defStyle); }

	public boolean isShowEnd() {
		return showEnd;
	}

	public void setShowEnd(boolean showEnd) {
		this.showEnd = showEnd;
	}

	public boolean getIsInDraw() {
		return isInDraw;
	}

	public void setIsInDraw(boolean isInDraw) {
		this.isInDraw = isInDraw;
	}

	public boolean getIsOutDraw() {
		return isOutDraw;
	}

	public void setIsOutDraw(boolean isOutDraw) {
		this.isOutDraw = isOutDraw;
	}

	public void setSaveFile(boolean isSaveFile) {
		this.isSaveFile = isSaveFile;
	}

	@Override
	public void setSingleLine(boolean isSingleLine) {
		this.isSingleLine = isSingleLine;
	}

	long start = 0;
	boolean onLayout = false;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		onLayout = true;
		resize();
	}

	/**
	 * Returns how many characters were cut off, or 0 when totalString is null. Example: with 120
	 * characters shown of which 80 fit, the text becomes 80 characters and 40 is returned; when
	 * all 120 fit, 120 itself is returned.
	 */
	public int resize() {
		if (totalString != null) {
			CharSequence text = getText();
			int keepCharNum = getCharNum();  //计算需要显示字符数
			// index is where the shown text starts inside totalString, so reaching its length
			// marks the last page; for example, index 200 plus 100 fitting characters against 280
			// in total.
			if (index + keepCharNum >= totalString.length()) {
				showEnd = true;
			} else {
				showEnd = false;
			}
			if (keepCharNum == text.length()) {
				return keepCharNum;
			}
			CharSequence new_text = text.subSequence(0, keepCharNum);
			setText(new_text);
			return text.length() - new_text.length();
		}
		return 0;
	}

	/**
	 * Character offset just past the last line that fits. Before the first layout there is no
	 * Layout, so the whole text length is used.
	 */
	public int getCharNum() {
		if (getLayout() == null) {
			return getText().length();
		}

		return getLayout().getLineEnd(getLineNum());

	}
	public int getLineNum() {
		int line = getLayout().getLineForVertical(this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() - this.getLineHeight());
		return isSingleLine ? 0 : line;
	}

	HashMap<String, Typeface> customTypefaceMap = new HashMap<String, Typeface>();
	private boolean startCap = false;
	public int count = 0;
	private int index = 0; //字符的索引位置
	private TypefaceSpan createTypefaceSpan(String family) {
			return new TypefaceSpan(family);
	}
	private boolean capfinish = false;
	private String cleanhtml(String html) {
		// Keeps only what lies between <body> and </body>, 6 being the length of the opening tag.
		// When <body> is present, a </body> must follow, or substring throws.
		int bodystart = html.indexOf("<body>");
		if (bodystart != -1) {
			bodystart += 6;
			html = html.substring(bodystart, html.indexOf("</body>"));
		}
		return html;
	}
	/**
	 * Replaces each TypefaceSpan lying wholly inside begin..end with a new span of the same
	 * family; spans crossing either bound are left as they are.
	 */
	private void rebuildtypefacespan(Editable editable, int begin, int end) {
		TypefaceSpan[] typefacespan = editable.getSpans(begin, end, TypefaceSpan.class);
		for (int i = 0; i < typefacespan.length; i++) {
			int b = editable.getSpanStart(typefacespan[i]);
			int e = editable.getSpanEnd(typefacespan[i]);
			if (b >= begin && e <= end) {
				String family = typefacespan[i].getFamily();
				editable.removeSpan(typefacespan[i]);
				editable.setSpan(createTypefaceSpan(family),      //setSpan 设置字体大小 等加粗 下划线 颜色等
						b, e, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //SPAN_EXCLUSIVE_INCLUSIVE 表示在spanText前面输入的字符不会应用这个span样式，在spanText后面输入的字符会应用这个span样式。
			}
		}
	}
	/**
	 * Removes every paragraph span and every character style outside the listed kinds. Any
	 * StyleSpan stays, because a style other than the three listed leaves the first branch without
	 * reaching the final else.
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
	private CharSequence totalString = "";   //总共的字符串
	private int savedIndex = -1;

	public void setTextHTML(String html) {
		count = 0;
		index = 0;
		savedIndex = -1;
		capfinish = false;
		// Legacy mode separates block elements with blank lines. A null result becomes an empty
		// string so later length and subSequence calls work.
		totalString = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
		if (totalString == null)
			totalString = "";
		setText(totalString.subSequence(0, totalString.length()));
		startCap = true;
	}

	public void showNext() {
		// Moves past the characters currently shown. Example: with 300 in total and 80 shown from
		// index 0, index becomes 80 and the text becomes 80..300, which resize then trims.
		// Reaching 300 or more restarts at 0.
		index = index + getText().length();
		if (index >= totalString.length()) {
			index = 0;
		}

		setText(totalString.subSequence(index, totalString.length()));
        if(onLayout){
			resize();
		}

	}
	public void SetFinishListener(OnViewCapFinishListener listener){
		this.finish_listener = listener;
	}

	public void finish() {
		capfinish = true;
		startCap = false;
		if(finish_listener!= null)
		finish_listener.onFinish();
	}
	public void setKey(String KEY) {
		this.key = KEY;
	}
}
