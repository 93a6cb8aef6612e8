/*
 * Converts between Android layout resource ids, the string tags set on inflated root views, and
 * concrete binding classes for 54 data-bound layouts in this app. A layout id is first turned into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag and builds the matching binding. The reverse path, from tag string to layout id,
 * uses InnerLayoutIdLookup, and InnerBrLookup turns binding variable ids into names. All tables
 * are static, filled once when their class is initialized, and only read after that, so the mapper
 * keeps no per-instance state.
 */
package com.belrebex.screlf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrebex.screlf.databinding.ActivityAddLocalScreenBindingImpl;
import com.belrebex.screlf.databinding.ActivityCameraBindingImpl;
import com.belrebex.screlf.databinding.ActivityProgramEditBindingImpl;
import com.belrebex.screlf.databinding.ActivityProgramPreviewBindingImpl;
import com.belrebex.screlf.databinding.DialogUploadMultipleProgramBindingImpl;
import com.belrebex.screlf.databinding.DialogUploadPlaybillProgramBindingImpl;
import com.belrebex.screlf.databinding.FileTimeBindingImpl;
import com.belrebex.screlf.databinding.FragmentAdReportBindingImpl;
import com.belrebex.screlf.databinding.FragmentBlueToothBindingImpl;
import com.belrebex.screlf.databinding.FragmentBlueToothConnectBindingImpl;
import com.belrebex.screlf.databinding.FragmentFrpMonitorBindingImpl;
import com.belrebex.screlf.databinding.FragmentLanBindingImpl;
import com.belrebex.screlf.databinding.FragmentLocalMonitorBindingImpl;
import com.belrebex.screlf.databinding.FragmentMaterialManagerBindingImpl;
import com.belrebex.screlf.databinding.FragmentMaterialMusicBindingImpl;
import com.belrebex.screlf.databinding.FragmentMaterialTextBindingImpl;
import com.belrebex.screlf.databinding.FragmentMonitorBindingImpl;
import com.belrebex.screlf.databinding.FragmentPlayInfoBindingImpl;
import com.belrebex.screlf.databinding.FragmentScreenNetSettingBindingImpl;
import com.belrebex.screlf.databinding.FragmentSystemBtConnectBindingImpl;
import com.belrebex.screlf.databinding.FragmentSystemSettingBindingImpl;
import com.belrebex.screlf.databinding.FragmentTableEditBindingImpl;
import com.belrebex.screlf.databinding.ItemBtDeviceBindingImpl;
import com.belrebex.screlf.databinding.ItemLanScreenBindingImpl;
import com.belrebex.screlf.databinding.ItemMenuBindingImpl;
import com.belrebex.screlf.databinding.ItemPlayInfoBindingImpl;
import com.belrebex.screlf.databinding.ItemReportCollectBindingImpl;
import com.belrebex.screlf.databinding.ItemSystemWifiBindingImpl;
import com.belrebex.screlf.databinding.ItemWifiListBindingImpl;
import com.belrebex.screlf.databinding.WindowAnalogColorBindingImpl;
import com.belrebex.screlf.databinding.WindowAnalogStyleBindingImpl;
import com.belrebex.screlf.databinding.WindowBorderBindingImpl;
import com.belrebex.screlf.databinding.WindowConfigureScreenBindingImpl;
import com.belrebex.screlf.databinding.WindowCountDownBindingImpl;
import com.belrebex.screlf.databinding.WindowDazzleColorBindingImpl;
import com.belrebex.screlf.databinding.WindowDazzleImgBindingImpl;
import com.belrebex.screlf.databinding.WindowDigitalStyleBindingImpl;
import com.belrebex.screlf.databinding.WindowEditBindingImpl;
import com.belrebex.screlf.databinding.WindowEffectsBindingImpl;
import com.belrebex.screlf.databinding.WindowEffectsFileBindingImpl;
import com.belrebex.screlf.databinding.WindowFontBindingImpl;
import com.belrebex.screlf.databinding.WindowFontTableBindingImpl;
import com.belrebex.screlf.databinding.WindowLocationSizeBindingImpl;
import com.belrebex.screlf.databinding.WindowMaterialBindingImpl;
import com.belrebex.screlf.databinding.WindowMaterialMusicBindingImpl;
import com.belrebex.screlf.databinding.WindowMaterialTextBindingImpl;
import com.belrebex.screlf.databinding.WindowNetAddressBindingImpl;
import com.belrebex.screlf.databinding.WindowRegulateBindingImpl;
import com.belrebex.screlf.databinding.WindowRegulateMusicBindingImpl;
import com.belrebex.screlf.databinding.WindowReportFilterBindingImpl;
import com.belrebex.screlf.databinding.WindowSelectScreenBindingImpl;
import com.belrebex.screlf.databinding.WindowTextEditBindingImpl;
import com.belrebex.screlf.databinding.WindowTimeBindingImpl;
import com.belrebex.screlf.databinding.WindowWeatherStyleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper contract. Each override answers one kind of lookup and
 * returns null or 0 when the input is not one of this module's layouts or ids. Adding a layout
 * takes four matching edits: a LAYOUT_ constant, a put in the static block, a switch case in the
 * single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not handled here", so a layout given the number 0 could never be
   * bound. Each value must be unique and must match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYADDLOCALSCREEN = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYPROGRAMEDIT = 3;

  private static final int LAYOUT_ACTIVITYPROGRAMPREVIEW = 4;

  private static final int LAYOUT_DIALOGUPLOADMULTIPLEPROGRAM = 5;

  private static final int LAYOUT_DIALOGUPLOADPLAYBILLPROGRAM = 6;

  /**
   * The numbering follows the alphabetical order of the layout names. The code does not depend on
   * that order; it only needs distinct positive values.
   */
  private static final int LAYOUT_FILETIME = 7;

  private static final int LAYOUT_FRAGMENTADREPORT = 8;

  private static final int LAYOUT_FRAGMENTBLUETOOTH = 9;

  private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECT = 10;

  private static final int LAYOUT_FRAGMENTFRPMONITOR = 11;

  private static final int LAYOUT_FRAGMENTLAN = 12;

  private static final int LAYOUT_FRAGMENTLOCALMONITOR = 13;

  private static final int LAYOUT_FRAGMENTMATERIALMANAGER = 14;

  private static final int LAYOUT_FRAGMENTMATERIALMUSIC = 15;

  private static final int LAYOUT_FRAGMENTMATERIALTEXT = 16;

  private static final int LAYOUT_FRAGMENTMONITOR = 17;

  private static final int LAYOUT_FRAGMENTPLAYINFO = 18;

  private static final int LAYOUT_FRAGMENTSCREENNETSETTING = 19;

  private static final int LAYOUT_FRAGMENTSYSTEMBTCONNECT = 20;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 21;

  private static final int LAYOUT_FRAGMENTTABLEEDIT = 22;

  /**
   * Numbers 23 to 29 cover the item_ layouts. They are bound the same way as the activity and
   * fragment layouts, through the single-view getDataBinder.
   */
  private static final int LAYOUT_ITEMBTDEVICE = 23;

  private static final int LAYOUT_ITEMLANSCREEN = 24;

  private static final int LAYOUT_ITEMMENU = 25;

  private static final int LAYOUT_ITEMPLAYINFO = 26;

  private static final int LAYOUT_ITEMREPORTCOLLECT = 27;

  private static final int LAYOUT_ITEMSYSTEMWIFI = 28;

  private static final int LAYOUT_ITEMWIFILIST = 29;

  private static final int LAYOUT_WINDOWANALOGCOLOR = 30;

  private static final int LAYOUT_WINDOWANALOGSTYLE = 31;

  private static final int LAYOUT_WINDOWBORDER = 32;

  private static final int LAYOUT_WINDOWCONFIGURESCREEN = 33;

  private static final int LAYOUT_WINDOWCOUNTDOWN = 34;

  private static final int LAYOUT_WINDOWDAZZLECOLOR = 35;

  private static final int LAYOUT_WINDOWDAZZLEIMG = 36;

  private static final int LAYOUT_WINDOWDIGITALSTYLE = 37;

  private static final int LAYOUT_WINDOWEDIT = 38;

  private static final int LAYOUT_WINDOWEFFECTS = 39;

  private static final int LAYOUT_WINDOWEFFECTSFILE = 40;

  private static final int LAYOUT_WINDOWFONT = 41;

  private static final int LAYOUT_WINDOWFONTTABLE = 42;

  private static final int LAYOUT_WINDOWLOCATIONSIZE = 43;

  private static final int LAYOUT_WINDOWMATERIAL = 44;

  private static final int LAYOUT_WINDOWMATERIALMUSIC = 45;

  private static final int LAYOUT_WINDOWMATERIALTEXT = 46;

  private static final int LAYOUT_WINDOWNETADDRESS = 47;

  private static final int LAYOUT_WINDOWREGULATE = 48;

  private static final int LAYOUT_WINDOWREGULATEMUSIC = 49;

  private static final int LAYOUT_WINDOWREPORTFILTER = 50;

  private static final int LAYOUT_WINDOWSELECTSCREEN = 51;

  private static final int LAYOUT_WINDOWTEXTEDIT = 52;

  private static final int LAYOUT_WINDOWTIME = 53;

  /**
   * The highest local number is 54, which equals the number of layouts in the table and the
   * initial capacity passed to both lookup tables.
   */
  private static final int LAYOUT_WINDOWWEATHERSTYLE = 54;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The 54 is only an
   * initial capacity: extra puts grow the array, and a get for an absent key returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted and searches
    // them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.activity_add_local_screen, LAYOUT_ACTIVITYADDLOCALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.activity_program_edit, LAYOUT_ACTIVITYPROGRAMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.activity_program_preview, LAYOUT_ACTIVITYPROGRAMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.dialog_upload_multiple_program, LAYOUT_DIALOGUPLOADMULTIPLEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.dialog_upload_playbill_program, LAYOUT_DIALOGUPLOADPLAYBILLPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.file_time, LAYOUT_FILETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_ad_report, LAYOUT_FRAGMENTADREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_blue_tooth, LAYOUT_FRAGMENTBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_blue_tooth_connect, LAYOUT_FRAGMENTBLUETOOTHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_frp_monitor, LAYOUT_FRAGMENTFRPMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_lan, LAYOUT_FRAGMENTLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_local_monitor, LAYOUT_FRAGMENTLOCALMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_material_manager, LAYOUT_FRAGMENTMATERIALMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_material_music, LAYOUT_FRAGMENTMATERIALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_material_text, LAYOUT_FRAGMENTMATERIALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_monitor, LAYOUT_FRAGMENTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_play_info, LAYOUT_FRAGMENTPLAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_screen_net_setting, LAYOUT_FRAGMENTSCREENNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_system_bt_connect, LAYOUT_FRAGMENTSYSTEMBTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_system_setting, LAYOUT_FRAGMENTSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.fragment_table_edit, LAYOUT_FRAGMENTTABLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_bt_device, LAYOUT_ITEMBTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_lan_screen, LAYOUT_ITEMLANSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_play_info, LAYOUT_ITEMPLAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_report_collect, LAYOUT_ITEMREPORTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_system_wifi, LAYOUT_ITEMSYSTEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.item_wifi_list, LAYOUT_ITEMWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_analog_color, LAYOUT_WINDOWANALOGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_analog_style, LAYOUT_WINDOWANALOGSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_border, LAYOUT_WINDOWBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_configure_screen, LAYOUT_WINDOWCONFIGURESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_count_down, LAYOUT_WINDOWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_dazzle_color, LAYOUT_WINDOWDAZZLECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_dazzle_img, LAYOUT_WINDOWDAZZLEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_digital_style, LAYOUT_WINDOWDIGITALSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_edit, LAYOUT_WINDOWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_effects, LAYOUT_WINDOWEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_effects_file, LAYOUT_WINDOWEFFECTSFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_font, LAYOUT_WINDOWFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_font_table, LAYOUT_WINDOWFONTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_location_size, LAYOUT_WINDOWLOCATIONSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_material, LAYOUT_WINDOWMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_material_music, LAYOUT_WINDOWMATERIALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_material_text, LAYOUT_WINDOWMATERIALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_net_address, LAYOUT_WINDOWNETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_regulate, LAYOUT_WINDOWREGULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_regulate_music, LAYOUT_WINDOWREGULATEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_report_filter, LAYOUT_WINDOWREPORTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_select_screen, LAYOUT_WINDOWSELECTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_text_edit, LAYOUT_WINDOWTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_time, LAYOUT_WINDOWTIME);
    // Last entry. Its key, R.layout.window_weather_style, is also the value stored for
    // "layout/window_weather_style_0" in InnerLayoutIdLookup, which keeps the two tables in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrebex.screlf.R.layout.window_weather_style, LAYOUT_WINDOWWEATHERSTYLE);
  }

  /**
   * Builds the binding for one inflated root view. It finds the local number for layoutId, checks
   * that the view's tag is exactly the expected "layout/<name>_0" string, and constructs the
   * matching BindingImpl with the given component and view. It returns null only when layoutId is
   * not in this module's table. Once the id is known, a wrong or missing tag throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.item_menu gives 25 and leads to the LAYOUT_ITEMMENU case. A layout
    // id that was never put into the table gives 0, skips the whole block, and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be handled here. A view for an
      // unknown layout is never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is an error, not a "no match" result. The caller gets an unchecked
      // RuntimeException rather than a null binding, so a view inflated without its binding tag
      // fails at this point.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch: every value stored in INTERNAL_LAYOUT_ID_LOOKUP, 1 through 54, has a
      // case. A positive number without a case would fall out of the switch and return null.
      switch(localizedLayoutId) {
        // Each case follows the same two steps: an exact string match on the tag, then either a
        // new binding or an IllegalArgumentException. No case returns null.
        case  LAYOUT_ACTIVITYADDLOCALSCREEN: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, fails the comparison and reaches the throw rather than causing a
          // ClassCastException. The "_0" suffix is part of the required value.
          if ("layout/activity_add_local_screen_0".equals(tag)) {
            return new ActivityAddLocalScreenBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag that was actually received.
          // A tag belonging to a different layout, for example "layout/activity_camera_0" passed
          // with this layout's id, ends here.
          throw new IllegalArgumentException("The tag for activity_add_local_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMEDIT: {
          if ("layout/activity_program_edit_0".equals(tag)) {
            return new ActivityProgramEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMPREVIEW: {
          if ("layout/activity_program_preview_0".equals(tag)) {
            return new ActivityProgramPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADMULTIPLEPROGRAM: {
          if ("layout/dialog_upload_multiple_program_0".equals(tag)) {
            return new DialogUploadMultipleProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_multiple_program is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPLAYBILLPROGRAM: {
          if ("layout/dialog_upload_playbill_program_0".equals(tag)) {
            return new DialogUploadPlaybillProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_playbill_program is invalid. Received: " + tag);
        }
        // Same check as the other cases. The tag must be exactly "layout/file_time_0", and any
        // other non-null tag throws with the received value in the message.
        case  LAYOUT_FILETIME: {
          if ("layout/file_time_0".equals(tag)) {
            return new FileTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADREPORT: {
          if ("layout/fragment_ad_report_0".equals(tag)) {
            return new FragmentAdReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTH: {
          if ("layout/fragment_blue_tooth_0".equals(tag)) {
            return new FragmentBlueToothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blue_tooth is invalid. Received: " + tag);
        }
        // The tag here differs from the fragment_blue_tooth case only by the "_connect" part.
        // Because matching uses equals, one tag cannot be accepted for the other layout.
        case  LAYOUT_FRAGMENTBLUETOOTHCONNECT: {
          if ("layout/fragment_blue_tooth_connect_0".equals(tag)) {
            return new FragmentBlueToothConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blue_tooth_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRPMONITOR: {
          if ("layout/fragment_frp_monitor_0".equals(tag)) {
            return new FragmentFrpMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frp_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAN: {
          if ("layout/fragment_lan_0".equals(tag)) {
            return new FragmentLanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALMONITOR: {
          if ("layout/fragment_local_monitor_0".equals(tag)) {
            return new FragmentLocalMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALMANAGER: {
          if ("layout/fragment_material_manager_0".equals(tag)) {
            return new FragmentMaterialManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALMUSIC: {
          if ("layout/fragment_material_music_0".equals(tag)) {
            return new FragmentMaterialMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALTEXT: {
          if ("layout/fragment_material_text_0".equals(tag)) {
            return new FragmentMaterialTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITOR: {
          if ("layout/fragment_monitor_0".equals(tag)) {
            return new FragmentMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINFO: {
          if ("layout/fragment_play_info_0".equals(tag)) {
            return new FragmentPlayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENNETSETTING: {
          if ("layout/fragment_screen_net_setting_0".equals(tag)) {
            return new FragmentScreenNetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_net_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMBTCONNECT: {
          if ("layout/fragment_system_bt_connect_0".equals(tag)) {
            return new FragmentSystemBtConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_bt_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTING: {
          if ("layout/fragment_system_setting_0".equals(tag)) {
            return new FragmentSystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLEEDIT: {
          if ("layout/fragment_table_edit_0".equals(tag)) {
            return new FragmentTableEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_edit is invalid. Received: " + tag);
        }
        // The item_ layouts use the same strict tag check as the activity and fragment layouts.
        // Each root view handed to this method must carry its own "layout/item_..._0" tag.
        case  LAYOUT_ITEMBTDEVICE: {
          if ("layout/item_bt_device_0".equals(tag)) {
            return new ItemBtDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bt_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANSCREEN: {
          if ("layout/item_lan_screen_0".equals(tag)) {
            return new ItemLanScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lan_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYINFO: {
          if ("layout/item_play_info_0".equals(tag)) {
            return new ItemPlayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTCOLLECT: {
          if ("layout/item_report_collect_0".equals(tag)) {
            return new ItemReportCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMWIFI: {
          if ("layout/item_system_wifi_0".equals(tag)) {
            return new ItemSystemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFILIST: {
          if ("layout/item_wifi_list_0".equals(tag)) {
            return new ItemWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
        }
        // The window_ cases, numbers 30 to 54, continue the same pattern. Each constructs its
        // binding only after an exact tag match.
        case  LAYOUT_WINDOWANALOGCOLOR: {
          if ("layout/window_analog_color_0".equals(tag)) {
            return new WindowAnalogColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_analog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWANALOGSTYLE: {
          if ("layout/window_analog_style_0".equals(tag)) {
            return new WindowAnalogStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_analog_style is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWBORDER: {
          if ("layout/window_border_0".equals(tag)) {
            return new WindowBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_border is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCONFIGURESCREEN: {
          if ("layout/window_configure_screen_0".equals(tag)) {
            return new WindowConfigureScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_configure_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOUNTDOWN: {
          if ("layout/window_count_down_0".equals(tag)) {
            return new WindowCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDAZZLECOLOR: {
          if ("layout/window_dazzle_color_0".equals(tag)) {
            return new WindowDazzleColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_dazzle_color is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDAZZLEIMG: {
          if ("layout/window_dazzle_img_0".equals(tag)) {
            return new WindowDazzleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_dazzle_img is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWDIGITALSTYLE: {
          if ("layout/window_digital_style_0".equals(tag)) {
            return new WindowDigitalStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_digital_style is invalid. Received: " + tag);
        }
        // window_edit and window_effects_file, further down, are separate entries with separate
        // tags. A tag for one never matches the other's case.
        case  LAYOUT_WINDOWEDIT: {
          if ("layout/window_edit_0".equals(tag)) {
            return new WindowEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWEFFECTS: {
          if ("layout/window_effects_0".equals(tag)) {
            return new WindowEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWEFFECTSFILE: {
          if ("layout/window_effects_file_0".equals(tag)) {
            return new WindowEffectsFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_effects_file is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWFONT: {
          if ("layout/window_font_0".equals(tag)) {
            return new WindowFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_font is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWFONTTABLE: {
          if ("layout/window_font_table_0".equals(tag)) {
            return new WindowFontTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_font_table is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWLOCATIONSIZE: {
          if ("layout/window_location_size_0".equals(tag)) {
            return new WindowLocationSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_location_size is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWMATERIAL: {
          if ("layout/window_material_0".equals(tag)) {
            return new WindowMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_material is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWMATERIALMUSIC: {
          if ("layout/window_material_music_0".equals(tag)) {
            return new WindowMaterialMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_material_music is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWMATERIALTEXT: {
          if ("layout/window_material_text_0".equals(tag)) {
            return new WindowMaterialTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_material_text is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWNETADDRESS: {
          if ("layout/window_net_address_0".equals(tag)) {
            return new WindowNetAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_net_address is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWREGULATE: {
          if ("layout/window_regulate_0".equals(tag)) {
            return new WindowRegulateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_regulate is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWREGULATEMUSIC: {
          if ("layout/window_regulate_music_0".equals(tag)) {
            return new WindowRegulateMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_regulate_music is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWREPORTFILTER: {
          if ("layout/window_report_filter_0".equals(tag)) {
            return new WindowReportFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_report_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSELECTSCREEN: {
          if ("layout/window_select_screen_0".equals(tag)) {
            return new WindowSelectScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_select_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWTEXTEDIT: {
          if ("layout/window_text_edit_0".equals(tag)) {
            return new WindowTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_text_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWTIME: {
          if ("layout/window_time_0".equals(tag)) {
            return new WindowTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_time is invalid. Received: " + tag);
        }
        // Last case, local number 54. It matches the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_WINDOWWEATHERSTYLE: {
          if ("layout/window_weather_style_0".equals(tag)) {
            return new WindowWeatherStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_weather_style is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no entry in the table, or mapped to a number with no case. It
    // tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Multi-view form, for a layout whose inflation produces several root views. It returns null for
   * a null or empty array. For a known layout it throws if the first view has no tag. In every
   * other case it returns null: no layout in this module is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check must come before the views[0] access below. Otherwise an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method. An unknown layoutId gives 0, and the method
    // returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other entries in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
   * and for any tag not in the table. Example: "layout/window_time_0" gives R.layout.window_time,
   * and passing that id to getDataBinder produces local number 53 and WindowTimeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here triggers that nested class's initialization on first
    // use, so the 54-entry map is built only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. The null check avoids the NullPointerException
    // that auto-unboxing a null Integer to int would throw, and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 3 give "_all",
   * "itemVM", "linearLayoutManager" and "viewModel", so 3 returns "viewModel". SparseArray.get
   * returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from the data binding base adapters and from the bindingcollectionadapter2
   * library, including its recyclerview and viewpager2 modules. Layout ids those libraries own can
   * then be looked up in their own mappers. Each call builds a new list with four new mapper
   * instances; the capacity of 4 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. It is initialized on first use, which here is the first
   * convertBrIdToString call. The four keys are consecutive from 0, and the capacity of 4 matches
   * them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is stored under the name "_all", separate from the three named variables at 1 to 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemVM");
      sKeys.put(2, "linearLayoutManager");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. The capacity argument 54 gives a HashMap
   * of 64 buckets with a resize threshold of 48 under the default 0.75 load factor, so the 49th
   * put doubles it to 128 buckets during this initializer.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key must be the exact string the single-view getDataBinder compares against for that
      // layout. Each value must be the same R.layout id used as the key in
      // INTERNAL_LAYOUT_ID_LOOKUP, so that a tag resolved here leads back to the case that accepts
      // it.
      sKeys.put("layout/activity_add_local_screen_0", com.belrebex.screlf.R.layout.activity_add_local_screen);
      sKeys.put("layout/activity_camera_0", com.belrebex.screlf.R.layout.activity_camera);
      sKeys.put("layout/activity_program_edit_0", com.belrebex.screlf.R.layout.activity_program_edit);
      sKeys.put("layout/activity_program_preview_0", com.belrebex.screlf.R.layout.activity_program_preview);
      sKeys.put("layout/dialog_upload_multiple_program_0", com.belrebex.screlf.R.layout.dialog_upload_multiple_program);
      sKeys.put("layout/dialog_upload_playbill_program_0", com.belrebex.screlf.R.layout.dialog_upload_playbill_program);
      sKeys.put("layout/file_time_0", com.belrebex.screlf.R.layout.file_time);
      sKeys.put("layout/fragment_ad_report_0", com.belrebex.screlf.R.layout.fragment_ad_report);
      sKeys.put("layout/fragment_blue_tooth_0", com.belrebex.screlf.R.layout.fragment_blue_tooth);
      sKeys.put("layout/fragment_blue_tooth_connect_0", com.belrebex.screlf.R.layout.fragment_blue_tooth_connect);
      sKeys.put("layout/fragment_frp_monitor_0", com.belrebex.screlf.R.layout.fragment_frp_monitor);
      sKeys.put("layout/fragment_lan_0", com.belrebex.screlf.R.layout.fragment_lan);
      sKeys.put("layout/fragment_local_monitor_0", com.belrebex.screlf.R.layout.fragment_local_monitor);
      sKeys.put("layout/fragment_material_manager_0", com.belrebex.screlf.R.layout.fragment_material_manager);
      sKeys.put("layout/fragment_material_music_0", com.belrebex.screlf.R.layout.fragment_material_music);
      sKeys.put("layout/fragment_material_text_0", com.belrebex.screlf.R.layout.fragment_material_text);
      sKeys.put("layout/fragment_monitor_0", com.belrebex.screlf.R.layout.fragment_monitor);
      sKeys.put("layout/fragment_play_info_0", com.belrebex.screlf.R.layout.fragment_play_info);
      sKeys.put("layout/fragment_screen_net_setting_0", com.belrebex.screlf.R.layout.fragment_screen_net_setting);
      sKeys.put("layout/fragment_system_bt_connect_0", com.belrebex.screlf.R.layout.fragment_system_bt_connect);
      sKeys.put("layout/fragment_system_setting_0", com.belrebex.screlf.R.layout.fragment_system_setting);
      sKeys.put("layout/fragment_table_edit_0", com.belrebex.screlf.R.layout.fragment_table_edit);
      // Item layout tags follow the same "layout/<name>_0" form.
      // getLayoutId("layout/item_bt_device_0") returns R.layout.item_bt_device, which maps to
      // local number 23.
      sKeys.put("layout/item_bt_device_0", com.belrebex.screlf.R.layout.item_bt_device);
      sKeys.put("layout/item_lan_screen_0", com.belrebex.screlf.R.layout.item_lan_screen);
      sKeys.put("layout/item_menu_0", com.belrebex.screlf.R.layout.item_menu);
      sKeys.put("layout/item_play_info_0", com.belrebex.screlf.R.layout.item_play_info);
      sKeys.put("layout/item_report_collect_0", com.belrebex.screlf.R.layout.item_report_collect);
      sKeys.put("layout/item_system_wifi_0", com.belrebex.screlf.R.layout.item_system_wifi);
      sKeys.put("layout/item_wifi_list_0", com.belrebex.screlf.R.layout.item_wifi_list);
      // From here to the end, the window_ entries pair each tag with its layout id in the same
      // order as numbers 30 to 54. HashMap lookups do not depend on that order.
      sKeys.put("layout/window_analog_color_0", com.belrebex.screlf.R.layout.window_analog_color);
      sKeys.put("layout/window_analog_style_0", com.belrebex.screlf.R.layout.window_analog_style);
      sKeys.put("layout/window_border_0", com.belrebex.screlf.R.layout.window_border);
      sKeys.put("layout/window_configure_screen_0", com.belrebex.screlf.R.layout.window_configure_screen);
      sKeys.put("layout/window_count_down_0", com.belrebex.screlf.R.layout.window_count_down);
      sKeys.put("layout/window_dazzle_color_0", com.belrebex.screlf.R.layout.window_dazzle_color);
      sKeys.put("layout/window_dazzle_img_0", com.belrebex.screlf.R.layout.window_dazzle_img);
      sKeys.put("layout/window_digital_style_0", com.belrebex.screlf.R.layout.window_digital_style);
      sKeys.put("layout/window_edit_0", com.belrebex.screlf.R.layout.window_edit);
      sKeys.put("layout/window_effects_0", com.belrebex.screlf.R.layout.window_effects);
      sKeys.put("layout/window_effects_file_0", com.belrebex.screlf.R.layout.window_effects_file);
      sKeys.put("layout/window_font_0", com.belrebex.screlf.R.layout.window_font);
      sKeys.put("layout/window_font_table_0", com.belrebex.screlf.R.layout.window_font_table);
      sKeys.put("layout/window_location_size_0", com.belrebex.screlf.R.layout.window_location_size);
      sKeys.put("layout/window_material_0", com.belrebex.screlf.R.layout.window_material);
      sKeys.put("layout/window_material_music_0", com.belrebex.screlf.R.layout.window_material_music);
      sKeys.put("layout/window_material_text_0", com.belrebex.screlf.R.layout.window_material_text);
      sKeys.put("layout/window_net_address_0", com.belrebex.screlf.R.layout.window_net_address);
      sKeys.put("layout/window_regulate_0", com.belrebex.screlf.R.layout.window_regulate);
      sKeys.put("layout/window_regulate_music_0", com.belrebex.screlf.R.layout.window_regulate_music);
      sKeys.put("layout/window_report_filter_0", com.belrebex.screlf.R.layout.window_report_filter);
      sKeys.put("layout/window_select_screen_0", com.belrebex.screlf.R.layout.window_select_screen);
      sKeys.put("layout/window_text_edit_0", com.belrebex.screlf.R.layout.window_text_edit);
      sKeys.put("layout/window_time_0", com.belrebex.screlf.R.layout.window_time);
      // Last of the 54 tag entries, matching the 54 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 54
      // switch cases. A tag added here without the other three edits would resolve to a layout id
      // that getDataBinder does not handle.
      sKeys.put("layout/window_weather_style_0", com.belrebex.screlf.R.layout.window_weather_style);
    }
  }
}
