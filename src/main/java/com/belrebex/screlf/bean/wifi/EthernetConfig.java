/*
 * Carries wired-network settings as a plain bean: a DHCP switch plus address, gateway, mask and
 * DNS strings. Each has a getter and setter that do no checks or conversion.
 */
package com.belrebex.screlf.bean.wifi;

public class EthernetConfig {
    private boolean isDHCP;//是否自动获取ip
    /**
     * None of these strings gets a format check; each is kept exactly as set, null included.
     */
    private String lineIp;//以太网线的ip
    private String gateWay;//网关
    private String ipAddressMask;//子网掩码ip
    private String dns;//dns

    public boolean isDHCP() {
        return isDHCP;
    }

    public void setDHCP(boolean DHCP) {
        isDHCP = DHCP;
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

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }
}
