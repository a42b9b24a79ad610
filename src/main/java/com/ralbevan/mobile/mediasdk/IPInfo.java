/*
 * Value object that pairs an int IP address with TCP and UDP port lists. equals and hashCode are
 * both built from all three fields, and toString renders the address through IpUtils.intToIp.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.List;

import lib.media.core.net.util.IpUtils;

public class IPInfo
{
  public int ip;
  public List<Short> tcpPorts;
  public List<Short> udpPorts;
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IPInfo)) {
      return false;
    }
    IPInfo other = (IPInfo)obj;
    if (ip != other.ip) {
      return false;
    }
    // A null list matches only null; non-null lists compare by List.equals, so element order
    // matters.
    if (tcpPorts == null ? other.tcpPorts != null : !tcpPorts.equals(other.tcpPorts)) {
      return false;
    }
    return udpPorts == null ? other.udpPorts == null : udpPorts.equals(other.udpPorts);
  }
  
  @Override
  public int hashCode()
  {
    // Uses the usual multiply-by-31 combination, with a null list counting as 0. For example, ip=1
    // with both lists null gives 31*(31+1)=992, then 31*(992+0)=30752, and returns 30752.
    int result = 31 * (31 + ip);
    List<Short> tcpList = tcpPorts;
    int tcpHash;
    if (tcpList == null) {
      tcpHash = 0;
    } else {
      tcpHash = tcpList.hashCode();
    }
    result = 31 * (result + tcpHash);
    int udpHash = 0;
    if (udpPorts != null) {
      udpHash = udpPorts.hashCode();
    }
    return result + udpHash;
  }
  
  @Override
  public String toString()
  {
    return "[" + IpUtils.intToIp(ip) + ",tcp ports:" + tcpPorts + ",udp ports:" + udpPorts + "]";
  }
}
