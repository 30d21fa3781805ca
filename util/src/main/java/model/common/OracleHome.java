/*
 * An Oracle home entity holding plain string attributes; each getter returns its attribute, or
 * null when the file omits it.
 */
package model.common;

import javax.xml.bind.annotation.XmlAttribute;

import model.BaseClass;

public class OracleHome extends BaseClass
{
  @XmlAttribute
  private String oracleBaseLocation;
  @XmlAttribute
  private String owner;
  @XmlAttribute
  private String homeName;
  @XmlAttribute
  private String centralInvPtr;
  @XmlAttribute
  private String inventoryLocation;
  /**
   * Read as given, such as homeType="DB"; no value is checked against a fixed set.
   */
  @XmlAttribute
  private String homeType;

  public String getOracleBaseLocation() { return oracleBaseLocation; }

  public String getOwner() { return owner; }

  public String getHomeName() { return homeName; }

  public String getCentralInvPtr() { return centralInvPtr; }

  public String getInventoryLocation() { return inventoryLocation; }

  public String getHomeType() { return homeType; }
}
