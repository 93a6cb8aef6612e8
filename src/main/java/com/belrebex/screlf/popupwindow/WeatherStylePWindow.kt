/*
 * Edits a weather window: display style 1 or 2, an update interval of 12, 24, 36 or 48, seven
 * on/off flags in mode, and the location. Radio changes go straight to the window's properties
 * through onCheckedChanged. The seven checkboxes are copied into mode only when the confirm button
 * is tapped. The location is set only by a successful QWeather lookup, started with textConfirm
 * and independent of confirm. initData runs after the listeners are attached, so the radios it
 * checks also update properties and the visibility of layoutStyle2.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.belrebex.player.entity.window.WeatherWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowWeatherStyleBinding
import com.qweather.sdk.bean.base.Lang
import com.qweather.sdk.bean.base.Range
import com.qweather.sdk.bean.geo.GeoBean
import com.qweather.sdk.view.QWeather

class WeatherStylePWindow(val context: Context, window: WeatherWindow) :
    WindowEditPopupWindow<WeatherWindow>(window), CompoundButton.OnCheckedChangeListener {
    val binding = WindowWeatherStyleBinding.inflate(LayoutInflater.from(context))

    init {
        super.setContentView(binding.root)
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        super.setFocusable(true)
        super.setAnimationStyle(R.style.take_photo_anim)

        binding.imageRight.setOnClickListener {
            for (i in 0..6) {
                when (i) {
                    0 -> {
                        window.properties.mode[i] = binding.checkStyle1.isChecked
                    }
                    1 -> {
                        window.properties.mode[i] = binding.checkStyle2.isChecked
                    }
                    2 -> {
                        window.properties.mode[i] = binding.checkStyle3.isChecked
                    }
                    3 -> {
                        window.properties.mode[i] = binding.checkStyle4.isChecked
                    }
                    4 -> {
                        window.properties.mode[i] = binding.checkStyle5.isChecked
                    }
                    5 -> {
                        window.properties.mode[i] = binding.checkStyle6.isChecked
                    }
                    6 -> {
                        window.properties.mode[i] = binding.checkStyle7.isChecked
                    }
                }
            }
            // Location fields are not touched here; they were already stored if a lookup
            // succeeded.
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }

        // All six radios share one handler, which tells them apart by identity.
        binding.radioStyle1.setOnCheckedChangeListener(this)
        binding.radioStyle2.setOnCheckedChangeListener(this)
        binding.radio12Hour.setOnCheckedChangeListener(this)
        binding.radio24Hour.setOnCheckedChangeListener(this)
        binding.radio36Hour.setOnCheckedChangeListener(this)
        binding.radio48Hour.setOnCheckedChangeListener(this)

        binding.textConfirm.setOnClickListener {
            getCityList()
        }

        initData()
    }

    fun show(view: View?) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        // Any value other than 1 checks radioStyle2, and the listener then stores 2; e.g. a stored
        // 0 becomes 2.
        if (window.properties.style == 1) {
            binding.radioStyle1.isChecked = true
        } else {
            binding.radioStyle2.isChecked = true
        }
        // A value outside the four cases checks no hour radio and leaves updateTate unchanged.
        when (window.properties.updateTate) {
            12 -> {
                binding.radio12Hour.isChecked = true
            }
            24 -> {
                binding.radio24Hour.isChecked = true
            }
            36 -> {
                binding.radio36Hour.isChecked = true
            }
            48 -> {
                binding.radio48Hour.isChecked = true
            }
        }
        for (i in 0..6) {
            when (i) {
                0 -> {
                    binding.checkStyle1.isChecked = window.properties.mode[i]
                }
                1 -> {
                    binding.checkStyle2.isChecked = window.properties.mode[i]
                }
                2 -> {
                    binding.checkStyle3.isChecked = window.properties.mode[i]
                }
                3 -> {
                    binding.checkStyle4.isChecked = window.properties.mode[i]
                }
                4 -> {
                    binding.checkStyle5.isChecked = window.properties.mode[i]
                }
                5 -> {
                    binding.checkStyle6.isChecked = window.properties.mode[i]
                }
                6 -> {
                    binding.checkStyle7.isChecked = window.properties.mode[i]
                }
            }
        }
        // Shows the stored name, not the id kept in location.
        binding.editAddress.setText(window.properties.locationName)
    }

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (view == binding.radioStyle1) {
                window.properties.style = 1
                // layoutStyle2 is visible only while style 2 is selected.
                binding.layoutStyle2.visibility = View.GONE
            } else if (view == binding.radioStyle2) {
                window.properties.style = 2
                binding.layoutStyle2.visibility = View.VISIBLE
            } else if (view == binding.radio12Hour) {
                window.properties.updateTate = 12
            } else if (view == binding.radio24Hour) {
                window.properties.updateTate = 24
            } else if (view == binding.radio36Hour) {
                window.properties.updateTate = 36
            } else if (view == binding.radio48Hour) {
                window.properties.updateTate = 48
            }
        }
    }

    // Looks up the entered address and keeps the first matching city.
    private fun getCityList() {
        val address = binding.editAddress.text.toString()
        // The lookup uses the typed text as given, limited by Range.CN and asking for
        // simplified-Chinese names; the result arrives later through the listener.
        QWeather.getGeoCityLookup(context, address, Range.CN, 10, Lang.ZH_HANS,
            object : QWeather.OnResultGeoListener {
                // On error, the stored location keeps its previous value and the address field shows it again.
                override fun onError(throwable: Throwable?) {
                    binding.editAddress.setText(window.properties.locationName)
                }

                override fun onSuccess(geobean: GeoBean?) {
                    // A null or empty result changes nothing, and the typed text stays in the
                    // field.
                    if (geobean != null && geobean.locationBean.size > 0) {
                        // The matched name replaces the typed text, and name and id are stored
                        // together so they always describe the same city.
                        binding.editAddress.setText(geobean.locationBean[0].name)
                        window.properties.locationName = geobean.locationBean[0].name
                        window.properties.location = geobean.locationBean[0].id
                    }
                }
            })
    }
}
