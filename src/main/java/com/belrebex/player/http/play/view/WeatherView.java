/*
 * Shows weather for a configured location inside a FrameLayout, using one of two layouts picked by
 * the window's style number. The constructor inflates that layout right away and applies the
 * colour, the font sizes scaled by rate, and the alignment. No network work happens until start()
 * is called. start() asks the Retrofit ApiService for the location's weather and delivers the
 * answer on the main thread to initResp, which fills the views bound earlier. Style 1 shows a
 * clock, a temperature line, a date and an asset icon; style 2 shows up to seven labelled fields
 * chosen by a boolean list. Any other style inflates nothing and later ignores the response.
 */
package com.belrebex.player.http.play.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.player.ImageLoaderUtils;
import com.belrebex.player.R;
import com.belrebex.player.entity.ColorUtils;
import com.belrebex.player.entity.weather.DailyWeather;
import com.belrebex.player.entity.weather.WeatherResp;
import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.player.http.RetrofitClient;
import com.belrebex.player.http.service.ApiService;
import com.belrebex.player.utils.DateString;
import com.belrebex.player.utils.FileHelper;
import com.belrebex.player.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WeatherView extends FrameLayout {

    /**
     * Kept so the style methods can fetch the LayoutInflater system service.
     */
    private Context context;
    private ImageView imageIcon;
    /**
     * textView4 to textView7 are bound only by styleTwo and stay null under style 1; initResp
     * touches them only when style is 2.
     */
    private TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7;

    /**
     * Read both while building the layout and again when the response arrives, so the style value
     * must match at both times for the bound views to be the ones used.
     */
    WeatherWindow weatherWindow;

    // Scale of the engine that built this view (PlayProgram.rateX or PreviewProgram.rateX).
    private final float rate;

    /**
     * rate multiplies each configured font size before px2sp converts it; a font size of 20 with
     * rate 0.5 passes 10 px to px2sp.
     */
    public WeatherView(Context context, WeatherWindow weatherWindow, float rate) {
        super(context);
        this.rate = rate;
        this.context = context;
        this.weatherWindow = weatherWindow;
        initView();
    }

    /**
     * Styles 1 and 2 are the only ones with a layout; other values leave the frame empty and every
     * view field null.
     */
    private void initView() {
        int style = weatherWindow.getProperties().getStyle();
        switch (style) {
            case 1:
                styleOne();
                break;
            case 2:
                styleTwo();
                break;
            default:
                break;
        }
    }

    private void styleOne() {
        // Because a non-null root is given, inflate attaches the layout's children to this frame
        // and returns the frame itself, so the findViewById calls search the new children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_weather_1, this);
        LinearLayout weatherLayout = view.findViewById(R.id.weather_layout);
        //绑定对应的控件
        textView1 = (TextView) view.findViewById(R.id.text_1);
        textView2 = (TextView) view.findViewById(R.id.text_2);
        textView3 = (TextView) view.findViewById(R.id.text_3);
        imageIcon = (ImageView) view.findViewById(R.id.image_icon);
        // The colour string is parsed again for each text view; all three get the same colour.
        textView1.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView2.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView3.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));

        //字体大小
        textView1.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getTimeFontSize() * rate));
        textView2.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView3.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getDatefontSize() * rate));

        // If the inflated icon has no LayoutParams a new pair is created; either way both sides
        // are then set to twice the font size. For example, 24 gives 48 x 48 px. Unlike the text
        // sizes, this value is not multiplied by rate.
        ViewGroup.LayoutParams layoutParams = imageIcon.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(weatherWindow.getProperties().getFontSize(), weatherWindow.getProperties().getFontSize());
        }

        layoutParams.height = weatherWindow.getProperties().getFontSize() * 2;
        layoutParams.width = weatherWindow.getProperties().getFontSize() * 2;
        imageIcon.setLayoutParams(layoutParams);

        //对齐方式
        int horizontalGravity;
        // default sits just before "center", so any unknown alignment falls through to centring. A
        // switch on a null String throws NullPointerException.
        switch (weatherWindow.getProperties().getTextAlign()){
            default:
            case "center":
                horizontalGravity = Gravity.CENTER_HORIZONTAL;
                break;
            case "left":
                horizontalGravity = Gravity.LEFT;
                break;
            case "right":
                horizontalGravity = Gravity.RIGHT;
                break;
        }
        int verticalGravity;
        // Unknown vertical values fall through to "middle", so they are centred vertically.
        switch (weatherWindow.getProperties().getVerticalAlign()) {
            case "top":
                verticalGravity = Gravity.TOP;
                break;
            default:
            case "middle":
                verticalGravity = Gravity.CENTER_VERTICAL;
                break;
            case "bottom":
                verticalGravity = Gravity.BOTTOM;
                break;
        }
        // The gravities position the children inside the weather_layout container, not the frame
        // itself.
        weatherLayout.setHorizontalGravity(horizontalGravity);
        weatherLayout.setVerticalGravity(verticalGravity);
    }

    private void styleTwo() {
        // Same steps as styleOne, but with seven text fields, one shared font size for all of
        // them, and no icon.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_weather_2, this);
        LinearLayout weatherLayout = view.findViewById(R.id.weather_layout);
        //绑定对应的控件
        textView1 = (TextView) view.findViewById(R.id.text_1);
        textView2 = (TextView) view.findViewById(R.id.text_2);
        textView3 = (TextView) view.findViewById(R.id.text_3);
        textView4 = (TextView) view.findViewById(R.id.text_4);
        textView5 = (TextView) view.findViewById(R.id.text_5);
        textView6 = (TextView) view.findViewById(R.id.text_6);
        textView7 = (TextView) view.findViewById(R.id.text_7);

        textView1.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView2.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView3.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView4.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView5.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView6.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        textView7.setTextColor(ColorUtils.stringToHex(weatherWindow.getProperties().getColor()));
        //字体大小
        textView1.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView2.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView3.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView4.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView5.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView6.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));
        textView7.setTextSize(Utils.px2sp(getContext(), weatherWindow.getProperties().getFontSize() * rate));

        //对齐方式
        int horizontalGravity;
        // Same mapping as styleOne: unknown values become centred.
        switch (weatherWindow.getProperties().getTextAlign()){
            default:
            case "center":
                horizontalGravity = Gravity.CENTER_HORIZONTAL;
                break;
            case "left":
                horizontalGravity = Gravity.LEFT;
                break;
            case "right":
                horizontalGravity = Gravity.RIGHT;
                break;
        }
        int verticalGravity;
        switch (weatherWindow.getProperties().getVerticalAlign()) {
            case "top":
                verticalGravity = Gravity.TOP;
                break;
            default:
            case "middle":
                verticalGravity = Gravity.CENTER_VERTICAL;
                break;
            case "bottom":
                verticalGravity = Gravity.BOTTOM;
                break;
        }
        weatherLayout.setHorizontalGravity(horizontalGravity);
        weatherLayout.setVerticalGravity(verticalGravity);
    }

    public void start() {
        // Each call sends a new request for the configured location and subscribes again.
        Observable<WeatherResp> observable = RetrofitClient.getInstance().create(ApiService.class).weatherPost(weatherWindow.getProperties().getLocation());
        // Results are switched to the main thread because initResp changes views. onError and
        // onComplete do nothing, so on failure the view keeps whatever it already shows.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<WeatherResp>() {
                    @Override
                    public void onNext(WeatherResp youQuanResponse) {
                        initResp(youQuanResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 天气数据填充入视图
     */
    private void initResp(WeatherResp youQuanResponse) {
        // Needs a response with at least one row; otherwise no view is changed. The first row is
        // treated as the day's forecast and cast to DailyWeather.
        if (youQuanResponse != null && youQuanResponse.getRows() != null && youQuanResponse.getRows().size() > 0) {
            DailyWeather dailyWeather = (DailyWeather) youQuanResponse.getRows().get(0);
            if (weatherWindow.getProperties().getStyle() == 1) {
                // The clock text is set once per response and does not tick between responses.
                textView1.setText(getTime());
                // Builds the range from the daily minimum and maximum: min 12 and max 20 give "阳历
                // 12 ~ 20° ", followed by the current condition text and the location name.
                textView2.setText("阳历 " + dailyWeather.getTempMin() + " ~ " + dailyWeather.getTempMax() + "° "
                        + youQuanResponse.getNow().getText() + " " + weatherWindow.getProperties().getLocationName());
                // The date comes from Calendar.getInstance(), which uses the device's default time
                // zone, while getTime uses a fixed zone.
                textView3.setText(DateString.StringDate(Calendar.getInstance()));
                // The icon path is the asset prefix plus the current icon code plus ".png"; code
                // 100 loads ASSET_FILE + "100.png".
                ImageLoaderUtils.displayImage(imageIcon.getContext(), FileHelper.ASSET_FILE + youQuanResponse.getNow().getIcon() + ".png", imageIcon);


            } else if (weatherWindow.getProperties().getStyle() == 2) {
                // Index i of the mode list turns on field i. For example, [true, false, true]
                // shows location with condition and wind direction only. Fields whose flag is
                // false keep the visibility they had in the layout, and indices past 6 match no
                // case.
                List<Boolean> iconsKey = weatherWindow.getProperties().getMode();
                for (int i = 0; i < weatherWindow.getProperties().getMode().size(); i++) {
                    if (iconsKey.get(i)) {
                        switch (i) {
                            case 0:
                                textView1.setVisibility(VISIBLE);
                                textView1.setText(weatherWindow.getProperties().getLocationName() + ":" + youQuanResponse.getNow().getText());
                                break;
                            case 1:
                                textView2.setVisibility(VISIBLE);
                                textView2.setText("温度:" + youQuanResponse.getNow().getTemp() + "℃");
                                break;
                            case 2:
                                textView3.setVisibility(VISIBLE);
                                textView3.setText("风向:" + youQuanResponse.getNow().getWindDir());
                                break;
                            case 3:
                                textView4.setVisibility(VISIBLE);
                                textView4.setText("风力:" + youQuanResponse.getNow().getWindScale());
                                break;
                            case 4:
                                textView5.setVisibility(VISIBLE);
                                // UV index is the only style 2 field taken from the daily row; the
                                // others come from the current observation.
                                textView5.setText("紫外线:" + dailyWeather.getUvIndex());
                                break;
                            case 5:
                                textView6.setVisibility(VISIBLE);
                                textView6.setText("体感温度:" + youQuanResponse.getNow().getFeelsLike() + "℃");
                                break;
                            case 6:
                                textView7.setVisibility(VISIBLE);
                                textView7.setText("湿度:" + youQuanResponse.getNow().getHumidity());
                                break;
                        }
                    }
                }

            }
        }

    }

    private String getTime() {
        // Formats as 24-hour hours and minutes, always in GMT+8 whatever the device zone; a new
        // formatter is made on every call.
        SimpleDateFormat SDF = new SimpleDateFormat("HH:mm");
        SDF.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return SDF.format(new Date());
    }

}
