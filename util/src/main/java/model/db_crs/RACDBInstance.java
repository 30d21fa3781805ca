/*
 * A RAC instance that links to its HAS and to its RAC database.
 */
package model.db_crs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

public class RACDBInstance extends DBInstance
{
  @XmlIDREF @XmlAttribute
  private HAS crs;
  /**
   * Independent of RACDatabase's instance list; JAXB does not check that the two agree.
   */
  @XmlIDREF @XmlAttribute
  private RACDatabase dbRAC;
  @XmlAttribute
  private String instanceName;

  /** The HAS that manages this instance. */
  public HAS getCRS() { return crs; }

  public RACDatabase getDbRAC() { return dbRAC; }

  public String getInstanceName() { return instanceName; }
}
