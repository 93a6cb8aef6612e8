/*
 * Draws an analog clock face as a custom View and repaints it once a second. The constructor takes
 * colours, text sizes and date/week flags from the window properties, scaling text by rate.
 * onSizeChanged derives the radius, ring widths and hand lengths from the view size. start creates
 * a Handler whose runnable calls postInvalidate and reposts itself every 1000 ms. Each onDraw
 * reads the current time in a fixed zone and paints the rings, ticks, numbers, AM/PM label, date,
 * week and hands. pause and resume only act after start has created the handler; stop sets a flag
 * that ends the tick chain.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;

import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.player.utils.DateString;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * <pre>
 *     时钟
 *
 * </pre>
 */
public class AnalogClock extends View {

    /**
     * Created only in start(), so pause() and resume() do nothing before start() because they
     * check for null.
     */
    Handler tickHandler;
    //秒针 长度调整
    int secLength;
    //分针 长度调整
    int minLength;
    //时针 长度调整
    int hourLength;
    //指针针脚长度
    private static final float DEFAULT_POINT_BACK_LENGTH = 8;
    /**
     * Fixed in the constructor rather than taken from the device; onDraw builds its Calendar in
     * this zone and drawDateText formats the date in the same zone.
     */
    private String sTimeZoneString;


    /**
     * Half the shorter side, set in onSizeChanged; onDraw declares a local of the same name for
     * the inner face radius.
     */
    private float radius;// 时钟盘半径

    /**
     * Once true, tickRunnable returns without repainting or reposting, and resume() does not clear
     * it; only setStop(false) does.
     */
    private boolean isStop = false;
    /**
     * The view size.
     */
    int availableWidth = 250;    //控件宽度
    /**
     * These are only defaults; the first onSizeChanged replaces them with the real size.
     */
    int availableHeight = 250;    //控件高度
    int centerX;    //中心点
    int centerY;    //中心点
    /**
     * Stays 0 in this class, so hand widths depend only on the shorter half-side.
     */
    int margin = 0;    //边距

    //画笔
    Paint defaultPaint = new Paint();       //字体画笔
    Paint dateWeekPaint = new Paint();       //日期周画笔
    Paint timeScalePaint = new Paint();     //时间刻度画笔
    Paint hourHandPaint = new Paint();      //时针画笔
    Paint minuteHandPaint = new Paint();    //分针画笔
    Paint secondHandPaint = new Paint();    //秒针画笔

    /**
     * Every colour, text size and date/week flag is read from here, several of them again on each
     * draw.
     */
    private AnalogClockWindow mAnalogClockWindow;

    //外环宽度
    private int DEFAULT_BORDER_WIDTH = 30;
    /**
     * Recomputed in onSizeChanged: with a radius of 150 the outer ring becomes 21, this inner ring
     * 2, and the tick length 7.
     */
    private int DEFAULT_BORDER2_WIDTH = 30;
    //刻度长度
    private int DEFAULT_DEGREE_LENGTH = 10;

    /**
     * The text, hand and scale paints are set up once here. Text sizes are scaled by
     * the rate of the engine that built it.
     */
    // Scale of the engine that built this view (PlayProgram.rateX or PreviewProgram.rateX).
    private final float rate;

    /**
     * The time zone is set here, and every paint colour is parsed from a property string, so the
     * properties must be complete before construction.
     */
    public AnalogClock(Context context, AnalogClockWindow properties, float rate) {
        super(context);
        this.rate = rate;
        mAnalogClockWindow = properties;
        sTimeZoneString = "GMT+8:00";
        defaultPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getFontColor()));
        // Text size is the property size times rate; for example, 20 at a rate of 1.5 gives 30 px.
        defaultPaint.setTextSize(mAnalogClockWindow.getProperties().getRateAmSize() * rate);
        defaultPaint.setTextAlign(Paint.Align.CENTER);
        dateWeekPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getFontColor()));
        dateWeekPaint.setTextSize(mAnalogClockWindow.getProperties().getRateDateSize() * rate);
        dateWeekPaint.setTextAlign(Paint.Align.CENTER);


        hourHandPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getHoursColor()));
        minuteHandPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getMinutesColor()));
        secondHandPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getSecondsColor()));
        timeScalePaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getTimeScaleColor()));
        hourHandPaint.setAntiAlias(true);
        minuteHandPaint.setAntiAlias(true);
        secondHandPaint.setAntiAlias(true);
        timeScalePaint.setAntiAlias(true);
    }

    // Inicializa el reloj, comienza a mostrar la hora
    public void start() {
        //启动定时器
        tickHandler = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, so start() must run on a
        // thread that has one, normally the UI thread; post runs the first tick on the next loop
        // pass.
        tickHandler.post(tickRunnable);
    }

    /**
     * 尺寸改变
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Worked example for a 300x400 view: the centre is (150,200), radius 150, border 21, inner
        // border 2, tick length 7, secLength 150-21-10=119, minLength 113 and hourLength 83 (each
        // truncated to int).
        super.onSizeChanged(w, h, oldw, oldh);
        availableHeight = getHeight();
        availableWidth = getWidth();
        centerX = availableWidth / 2;
        centerY = availableHeight / 2;

        radius = Math.min(centerX, centerY);
        DEFAULT_BORDER_WIDTH = (int) (radius / 7);
        DEFAULT_BORDER2_WIDTH = (int) (DEFAULT_BORDER_WIDTH / 10);
        DEFAULT_DEGREE_LENGTH = (int) (radius / 20);
        secLength = (int) (radius - DEFAULT_BORDER_WIDTH - 10);
        minLength = (int) (secLength * 9.5f / 10);
        hourLength = (int) (secLength * 7.0f / 10);
    }

    //暂停
    public void pause() {
        if (tickHandler != null) {
            // Dropping the pending tick freezes the face; isStop is left false, so resume() can
            // restart the chain.
            tickHandler.removeCallbacks(tickRunnable);
        }
    }

    //恢复
    public void resume() {
        // Posting starts a new one-second chain from now.
        if (tickHandler != null)
            tickHandler.post(tickRunnable);
    }

    //停止
    public void stop() {
        // The flag makes any tick that still runs exit without reposting, and removeCallbacks
        // drops the pending one.
        isStop = true;
        if (null != tickHandler) {
            tickHandler.removeCallbacks(tickRunnable);
        }
    }

    /**
     * 画时针
     * @param canvas
     * @param length
     * @param paint
     */
    public void drawHourPointer(Canvas canvas, int length, Paint paint) {
        // Builds a five-point polygon pointing straight up from the centre; the caller rotates the
        // canvas first. For a shorter half-side of 150 and length 83, the half-width is 3, the
        // tail reaches 30 below the centre, the shoulders sit at (int)(-83+7.5)=-75 and the tip at
        // -83. The Paint's default fill style closes the open path when it is drawn.
        Path hourPath = new Path();

        int[] x = new int[5];
        int[] y = new int[5];
        int minshort = Math.min(centerX,centerY);
        x[0] = -(int) ((minshort - margin) / 50f);
        y[0] = (int) ((minshort - margin) / 5f);
        x[1] = (int) ((minshort - margin) / 50f);
        y[1] = y[0];
        x[2] = (int) ((minshort - margin) / 50f);
        y[2] = (int) (-length + (minshort - margin) / 20f);
        x[3] = 0;
        y[3] = -length;
        x[4] = -(int) ((minshort - margin) / 50f);
        y[4] = y[2];

        hourPath.moveTo(centerX + x[0], centerY + y[0]);
        for (int i = 1; i < x.length; i++)
            hourPath.lineTo(centerX + x[i], centerY + y[i]);

        canvas.drawPath(hourPath, paint);
    }

    /**
     * 画分针
     * @param canvas
     * @param length
     * @param paint
     */
    public void drawMinutePointer(Canvas canvas, int length, Paint paint) {
        // Same shape as the hour hand but narrower and with a shorter taper: for a shorter
        // half-side of 150 and length 113, the half-width is 2 (150/65) and the shoulders sit at
        // (int)(-113+5)=-108.
        Path minutePath = new Path();
        int[] x = new int[5];
        int[] y = new int[5];
        int minshort = Math.min(centerX,centerY);
        x[0] = -(int) ((minshort - margin) / 65f);
        y[0] = (int) ((minshort - margin) / 5f);
        x[1] = (int) ((minshort - margin) / 65f);
        y[1] = y[0];
        x[2] = (int) ((minshort - margin) / 65f);
        y[2] = (int) (-length + (minshort - margin) / 30f);
        x[3] = 0;
        y[3] = -length;
        x[4] = -(int) ((minshort - margin) / 65f);
        y[4] = y[2];

        minutePath.moveTo(centerX + x[0], centerY + y[0]);
        for (int i = 1; i < x.length; i++)
            minutePath.lineTo(centerX + x[i], centerY + y[i]);

        canvas.drawPath(minutePath, paint);
    }

    // 画外圆
    private void drawCircle(Canvas canvas) {
        // A stroke is centred on its circle, so pulling the radius in by half the border puts the
        // ring's outer edge at the view edge. DEFAULT_BORDER_WIDTH/2 is integer division.
        float radius = Math.min(centerX, centerY) - DEFAULT_BORDER_WIDTH / 2;
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getFrame1Color()));
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(DEFAULT_BORDER_WIDTH);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }

    //画内圆
    private void drawCircle2(Canvas canvas) {
        // Sits just inside the outer ring; for example, 150-21-2=127.
        float radius = Math.min(centerX, centerY) - DEFAULT_BORDER_WIDTH - DEFAULT_BORDER2_WIDTH;
        Paint stepPaint = new Paint();
        stepPaint.setStyle(Paint.Style.STROKE);
        stepPaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getFrame2Color()));
        stepPaint.setAntiAlias(true);
        stepPaint.setStrokeWidth(DEFAULT_BORDER2_WIDTH);
        canvas.drawCircle(centerX, centerY, radius, stepPaint);
    }

    /**
     * 根据角度和长度获取两个点 (以画布中心点为原点)
     *
     * @param angle
     * @param length
     * @return
     */
    private float[] calculatePoint(float angle, float length) {
        // Returns {tailX, tailY, tipX, tipY} relative to the centre, with angle measured clockwise
        // from 12 o'clock and y growing downward. Checked per branch: 90 gives the tip (length,0),
        // 180 gives (0,length), 270 gives (-length,0) and 360 gives (0,-length). Angles above 360
        // leave all zeros, and onDraw uses only the tip.
        float[] point = new float[4];
        if (angle <= 90) {
            point[0] = -(float) Math.sin(Math.PI * angle / 180) * DEFAULT_POINT_BACK_LENGTH;
            point[1] = (float) Math.cos(Math.PI * angle / 180) * DEFAULT_POINT_BACK_LENGTH;
            point[2] = (float) Math.sin(Math.PI * angle / 180) * length;
            point[3] = -(float) Math.cos(Math.PI * angle / 180) * length;

        } else if (angle <= 180) {
            double cos = Math.cos(Math.PI * (angle - 90) / 180);
            double sin = Math.sin(Math.PI * (angle - 90) / 180);
            point[0] = -(float) cos * DEFAULT_POINT_BACK_LENGTH;
            point[1] = -(float) sin * DEFAULT_POINT_BACK_LENGTH;
            point[2] = (float) cos * length;
            point[3] = (float) sin * length;

        } else if (angle <= 270) {
            double sin = Math.sin(Math.PI * (angle - 180) / 180);
            double cos = Math.cos(Math.PI * (angle - 180) / 180);
            point[0] = (float) sin * DEFAULT_POINT_BACK_LENGTH;
            point[1] = -(float) cos * DEFAULT_POINT_BACK_LENGTH;
            point[2] = -(float) sin * length;
            point[3] = (float) cos * length;

        } else if (angle <= 360) {
            double cos = Math.cos(Math.PI * (angle - 270) / 180);
            double sin = Math.sin(Math.PI * (angle - 270) / 180);
            point[0] = (float) cos * DEFAULT_POINT_BACK_LENGTH;
            point[1] = (float) sin * DEFAULT_POINT_BACK_LENGTH;
            point[2] = -(float) cos * length;
            point[3] = -(float) sin * length;
        }
        return point;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        //表盘-外边框
        drawCircle(canvas);
        //表盘-刻度边框
        drawCircle2(canvas);

        //表盘背景 填充表盘
        float radius = Math.min(getHeight() / 2, getWidth() / 2) - DEFAULT_BORDER_WIDTH - DEFAULT_BORDER2_WIDTH;
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getFrame3Color()));
        circlePaint.setAntiAlias(true);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, circlePaint);

        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //计算时间
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone(sTimeZoneString));

        // Calendar.HOUR runs 0–11, so 12 o'clock reads 0 and points to 0°. At 3:30 the hour angle
        // is 90+15=105°, the minute angle 180°, and each second adds 6°. The minute hand therefore
        // steps once a minute.
        int hour = mCalendar.get(Calendar.HOUR);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);

        float hourDegress = hour * 30.0f + ((float) minute) / 60 * 30;
        float minuteDegress = (float) minute * 6.0f;
        float secondDegress = (float) second * 6.0f;

        // Saved so that the 60 rotations below are undone by restore() before the numbers are
        // drawn.
        canvas.save();
        //画60个时间刻度
        for (int i = 0; i < 60; i++) {
            // Every fifth tick is thicker: with a border of 21, integer division gives 1 px for
            // minor ticks and 2 px for hour ticks.
            if (i % 5 != 0) {
                timeScalePaint.setStrokeWidth(DEFAULT_BORDER_WIDTH / 20);
            } else {
                timeScalePaint.setStrokeWidth(DEFAULT_BORDER_WIDTH / 8);
            }
            // Each tick is drawn at 12 o'clock, starting border+10 inside the face's top and
            // running DEFAULT_DEGREE_LENGTH long; the 6° rotation after it means 60 steps cover
            // 360°.
            canvas.drawLine(getWidth() / 2, centerY - Math.min(centerX, centerY) + DEFAULT_BORDER_WIDTH + 10,
                    getWidth() / 2, centerY - Math.min(centerX, centerY) + DEFAULT_BORDER_WIDTH + 10 + DEFAULT_DEGREE_LENGTH, timeScalePaint);
            canvas.rotate(6.0f, getWidth() / 2, getHeight() / 2);
        }

        canvas.restore();
        canvas.save();
        // Moves the origin to the centre, because calculatePoint returns centre-relative
        // coordinates.
        canvas.translate(getWidth() / 2, getHeight() / 2);


        int numberSize = (int) (mAnalogClockWindow.getProperties().getRateNumberSize() * rate);
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(numberSize);
        p.setFakeBoldText(true);
        p.setColor(ColorUtils.stringToHex(mAnalogClockWindow.getProperties().getNumberColor()));
        //画12个数字
        for (int i = 0; i < 12; i++) {
            // i=0 gives "1" at 30°, and i=11 gives "12" at 360°, which falls in the last branch of
            // calculatePoint and points straight up.
            int angle = (i + 1) * 30;
            // Distance from the centre is the inner radius minus (border + half the number size -
            // 10); numberSize/2 is integer division.
            float[] point = calculatePoint(angle, radius - (DEFAULT_BORDER_WIDTH + numberSize / 2 - 10));
            String txt = (i + 1) + "";
            // drawText positions the baseline, so adding half the text size lowers the label to
            // roughly centre it on the computed point.
            canvas.drawText(txt, point[2], point[3] + numberSize / 2, p);
        }

        canvas.restore();

        String sNoonSign;

        // Chooses the label from AM_PM in the same fixed zone as the hands.
        sNoonSign = mCalendar.get(Calendar.AM_PM) == Calendar.AM ?
                "上午" : "下午";
        // centerY/5*3 uses integer steps (200 gives 120), placing the label above the centre;
        // drawFixText then shifts it down by half a line.
        drawFixText(canvas, sNoonSign, centerX, centerY / 5 * 3, defaultPaint);
        // centerY*5/4 puts the date block below the centre; for centerY 200, cy is 250.
        drawDateText(canvas,mCalendar,centerX,centerY * 5 / 4);

        //画时钟指针
        //绘制代表时针的Path  3、1区(-/+)
        canvas.save(); // 保存纯正的无变换过的画布
        // Each hand is drawn pointing up on a canvas rotated about the centre, and restore()
        // returns to the unrotated canvas. The draw order hour, minute, second leaves the second
        // hand on top.
        canvas.rotate(hourDegress, centerX, centerY);    //将画布旋转。并且设置旋转中心
        drawHourPointer(canvas, hourLength, hourHandPaint);    //指针长度
        canvas.restore();    //恢复到无变换画布

        //绘制代表分针的Path  2、4区(-/+)
        canvas.save();
        canvas.rotate(minuteDegress, centerX, centerY);
        drawMinutePointer(canvas, minLength, minuteHandPaint);    //指针长度
        canvas.restore();

        //绘制代表秒针的Line  2区(-)
        canvas.save();
        canvas.rotate(secondDegress, centerX, centerY);
        // Hub disc in the tick colour, with a radius of one fifteenth of the inner face radius.
        canvas.drawCircle(centerX, centerY, radius / 15, timeScalePaint);
        secondHandPaint.setStrokeWidth(radius / 80);
        // Thin shaft from a tenth of the radius below the centre up to secLength above it.
        canvas.drawLine(
                centerX,    //水平坐标-始
                centerY + radius / 10,    //垂直坐标-始
                centerX,
                centerY - secLength,
                secondHandPaint);

        // A wider stroke for the tail, drawn from radius/10 to radius/4 below the centre.
        secondHandPaint.setStrokeWidth(radius / 30);

        canvas.drawLine(
                centerX,    //水平坐标-始
                centerY + radius / 10,    //垂直坐标-始
                centerX,
                centerY + radius / 4,
                secondHandPaint);
        canvas.restore();
    }


    /**
     * The baseline lands at y + fontHeight/2; for example, y 120 with a line height of 30 gives
     * 135.
     */
    public void drawFixText(Canvas c, String str, int x, int y, Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;

        float newY = y - fontHeight / 2 + fontHeight;
        c.drawText(str, x, newY, p);
    }

    /**
     * baseLineY simplifies to cy + fontHeight/2 - fm.bottom; for cy 250, height 30 and bottom 6 it
     * is 259. The week line is drawn one line height below.
     */
    public void drawDateText(Canvas c, Calendar time, int cx, int cy) {
        Paint.FontMetrics fm = dateWeekPaint.getFontMetrics();
        float fontHeight = fm.bottom - fm.top;

        int height = cy;
        float baseLineY = height * 2 - (height * 2 - fontHeight) / 2 - fm.bottom;

        if (mAnalogClockWindow.getProperties().getIsDate()) {//显示日期
            // A new formatter is built on every draw from the property pattern, and
            // SimpleDateFormat throws IllegalArgumentException if that pattern is invalid. It is
            // set to the Calendar's zone so the date agrees with the hands.
            SimpleDateFormat sdf = new SimpleDateFormat(mAnalogClockWindow.getProperties().getDateFormatStr());
            sdf.setTimeZone(time.getTimeZone());
            Date date = new Date();
            String dateStr = sdf.format(date);
            c.drawText(dateStr, centerX, baseLineY, dateWeekPaint);
        }
        if (mAnalogClockWindow.getProperties().getIsWeek()) {//显示周
            String week = DateString.StringWeek(time);
            c.drawText(week, centerX, baseLineY + fontHeight, dateWeekPaint);
        }
    }

    /**
     * 定时器
     */
    private Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {

            // Ending here without reposting is what stops the chain for good.
            if (isStop) {

                return;
            }


            // postInvalidate schedules onDraw. The next tick is posted 1000 ms after this run, so
            // ticks are not aligned to second boundaries.
            postInvalidate();
            tickHandler.postDelayed(tickRunnable, 1000);
        }
    };

    public boolean isStop() {
        return isStop;
    }

    /**
     * Setting this back to false lets a later start() or resume() tick again.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }
}
