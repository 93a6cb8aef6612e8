/*
 * Shows the current date, weekday and time as TextView text, refreshed every second. The
 * constructor creates a Handler on the current thread and applies colour, scaled size, line mode
 * and alignment from the window properties. start or resume posts a runnable that builds a
 * SimpleDateFormat pattern from the property flags, formats the current time into the text, and
 * reposts itself after 1000 ms. pause removes the pending tick, while stop also sets a flag so
 * that any tick still running does not repost.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.player.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <pre>
 *     时间
 *
 * </pre>
 */
public class DigitalClock extends AppCompatTextView {

    /**
     * Assigned in the constructor, so start() and resume() work right away without a separate
     * setup step.
     */
    Handler tickHandler;
    DigitalClockWindow digitalClockWindow;
    /**
     * Once true, the tick runnable returns without reposting; nothing in this class resets it.
     */
    private boolean isStop = false;

    // Scale of the engine that built this view (PlayProgram.rateX or PreviewProgram.rateX).
    private final float rate;

    public DigitalClock(Context context, DigitalClockWindow properties, float rate) {
        super(context);
        this.rate = rate;
        digitalClockWindow = properties;
        tickHandler = new Handler();
        initView();
    }
    private void initView()
    {
        //初始化
        setTextColor(ColorUtils.stringToHex(digitalClockWindow.getProperties().getColor()));
        // The scaled pixel size goes through Utils.px2sp because the one-argument setTextSize
        // takes sp units.
        setTextSize(Utils.px2sp(getContext(), digitalClockWindow.getProperties().getFontSize() * rate));
        // A timeWay of 0 forces one line; any other value lets the text wrap.
        setSingleLine(digitalClockWindow.getProperties().getTimeWay() == 0 ? true : false);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int gravity = 0;
        // A switch on a String throws NullPointerException if the value is null; unknown values
        // fall back to horizontal centre.
        switch (digitalClockWindow.getProperties().getTextAlign())//居中对齐方式
        {
            case "center":
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case "left":
                gravity = Gravity.LEFT;
                break;
            case "right":
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
        }
        // The vertical flag is OR-ed onto the horizontal one, so "left" with "bottom" gives
        // LEFT|BOTTOM; unknown values give centre vertical.
        switch (digitalClockWindow.getProperties().getVerticalAlign())//文本垂直对齐方式
        {
            case "top":
                gravity |= Gravity.TOP;
                break;
            case "middle":
                gravity |= Gravity.CENTER_VERTICAL;
                break;
            case "bottom":
                gravity |= Gravity.BOTTOM;
                break;
            default:
                gravity |= Gravity.CENTER_VERTICAL;
                break;

        }
        setGravity(gravity);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }



    // Inicializa el reloj, comienza a mostrar la hora
    public void start() {

        // post shows the time on the next loop pass instead of after the first second.
        if (tickHandler != null)
            tickHandler.post(tickRunnable);
    }

    //停止
    public void stop() {
        isStop = true;
        if (tickHandler != null) tickHandler.removeCallbacks(tickRunnable);
    }
    //暂停
    public void pause() {
        if (tickHandler != null) {
            tickHandler.removeCallbacks(tickRunnable);
        }
    }

    //恢复
    public void resume() {
        if (tickHandler != null)
            tickHandler.post(tickRunnable);
    }

    /**
     * 定时器
     */
    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {

            // Returning without reposting ends the chain after stop().
            if (isStop) {
                return;
            }

            //显示时间
            setText(getTimeString());
            //继续计时
            if (tickHandler != null)
                tickHandler.postDelayed(tickRunnable, 1000);
        }
    };

    //拼接 时间格式
    public String getTimeString() {
        // Only the pattern is assembled here, and one SimpleDateFormat formats it at the end. Week
        // and time each add a leading space, so the text starts with a space when the date is off.
        // Non-ASCII characters such as 年 are copied literally. With every flag off the pattern is
        // empty and the text is "". For example, date style 3 with a four-digit year, week on, and
        // time style 3 in 24-hour mode gives "yyyy-MM-dd EEEE HH:mm".
        StringBuffer sb = new StringBuffer();
        //日期
        if (digitalClockWindow.getProperties().isDate()) {
            sb.append(getDateFormat(digitalClockWindow.getProperties().getDateStyle(), digitalClockWindow.getProperties().getDateFormat()));
        }
        //周
        if (digitalClockWindow.getProperties().isWeek()) {
            sb.append(" ");
            sb.append(getWeekFormat());
        }
        //时间
        if (digitalClockWindow.getProperties().isTime()) {
            sb.append(" ");
            sb.append(getTimeFormat(digitalClockWindow.getProperties().getTimeStyle(), digitalClockWindow.getProperties().getTimeShowStyle()));
        }
        //返回
        return new SimpleDateFormat(sb.toString()).format(new Date());
    }

    /**
     * 时间格式
     *
     * @param style        时间格式
     * @param formatStyle1 12 或 24 小时制
     * @return
     */
    public String getTimeFormat(int style, int formatStyle1) {
        // formatStyle1 of 1 selects 24-hour HH, and any other value selects 12-hour hh. Style 2
        // drops the leading zero, and styles 4 and 5 add the AM/PM marker "a". Unknown styles
        // return "", leaving a trailing space.
        String sHourFormatString = formatStyle1 == 1 ? "HH" : "hh";
        switch (style) {
            case 1:
                return sHourFormatString + ":mm:ss";
            case 2:
                return formatStyle1 == 1 ? "H:mm:ss" : "h:mm:ss";
            case 3:
                return sHourFormatString + ":mm";
            case 4:
                return sHourFormatString + ":mm:ss a";
            case 5:
                return sHourFormatString + ":mm a";
        }
        return "";
    }

    /**
     * 日期格式
     *
     * @param style        日期格式
     * @param formatStyle0 日期四位或两位数
     * @return
     */
    public String getDateFormat(int style, int formatStyle0) {
        // formatStyle0 of 1 gives a four-digit year, and any other value gives two digits. Styles
        // outside 1–8 return "", so no date appears.
        String sYearFormatString = formatStyle0 == 1 ? "yyyy" : "yy";
        switch (style) {
            case 1://
                return sYearFormatString + "年MM月dd日";//2018年02月01日
            case 2:
                return sYearFormatString + "年M月d日";//2018年5月4日
            case 3:
                return sYearFormatString + "-MM-dd";//2018-05-04
            case 4:
                return "dd-MM-" + sYearFormatString;//01-02-2018
            case 5:
                return "MM-dd-" + sYearFormatString;//02-01-2018
            case 6:
                return sYearFormatString + "/MM/dd";//2018/02/01
            case 7:
                return "dd/MM/" + sYearFormatString;//01/02/2018
            case 8:
                return "MM/dd/" + sYearFormatString;//02/01/2018
        }
        return "";
    }

    /**
     * 周格式
     *
     * @return
     */
    public String getWeekFormat() {
        // Full weekday name, written in the default locale's language because the formatter is
        // created without an explicit locale.
        return "EEEE";//星期五
    }
}
