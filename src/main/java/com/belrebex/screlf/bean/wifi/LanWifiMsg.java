/*
 * Reports the device's network state in one LAN message: Wi-Fi and wired switches, wired DHCP and
 * address settings, scanned Wi-Fi networks and tethering info. The only constructor takes the scan
 * list and sets code WIFI_LIST, so every instance starts as a Wi-Fi list reply. All other fields
 * are filled in through setters afterwards. The wired fields match those of EthernetConfig, but no
 * code here copies values between the two.
 */
package com.belrebex.screlf.bean.wifi;

import java.util.ArrayList;
import java.util.List;

public class LanWifiMsg extends BaseLanMsg {
    private boolean isWifiEnabled;
    private boolean isLineEnabled;
    private boolean isDHCP;
    private String lineIp;//以太网线的ip
    private String gateWay;//网关
    private String ipAddressMask;//子网掩码Ip
    private String dns;//dns

    /**
     * Can hold null when null was passed in; getWifiInfoList hides that case from readers.
     */
    private List<ScanWifiInfo> wifiInfoList;
    private TetheringInfo tetheringInfo;

    public boolean isWifiEnabled() {
        return isWifiEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        isWifiEnabled = wifiEnabled;
    }

    public boolean isLineEnabled() {
        return isLineEnabled;
    }

    public void setLineEnabled(boolean lineEnabled) {
        isLineEnabled = lineEnabled;
    }

    public String getLineIp() {
        return lineIp;
    }

    public void setLineIp(String lineIp) {
        this.lineIp = lineIp;
    }

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public String getIpAddressMask() {
        return ipAddressMask;
    }

    public void setIpAddressMask(String ipAddressMask) {
        this.ipAddressMask = ipAddressMask;
    }


    public List<ScanWifiInfo> getWifiInfoList() {
        // A null list becomes a fresh empty ArrayList on each call, so anything added to that
        // result is lost. A non-null list is returned itself, so edits to it change this message.
        return wifiInfoList == null ? new ArrayList<>() : wifiInfoList;
    }

    public void setWifiInfoList(List<ScanWifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public boolean isDHCP() {
        return isDHCP;
    }

    public void setDHCP(boolean DHCP) {
        isDHCP = DHCP;
    }

    public TetheringInfo getTetheringInfo() {
        return tetheringInfo;
    }

    public void setTetheringInfo(TetheringInfo tetheringInfo) {
        this.tetheringInfo = tetheringInfo;
    }

    /**
     * The list is stored as given, without a copy; if null is passed, the getter still returns an
     * empty list.
     */
    public LanWifiMsg(List<ScanWifiInfo> wifiInfoList) {
        setCode(LanCMD.WIFI_LIST);
        this.wifiInfoList = wifiInfoList;
    }
}
