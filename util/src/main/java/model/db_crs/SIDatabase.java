package model.db_crs;

import javax.xml.bind.annotation.XmlAttribute;

import model.common.BaseSWComponent;

/** A single-instance database, with its home and host. */
public class SIDatabase extends BaseSWComponent
{
  @XmlAttribute
  private String instanceName;

  public String getInstanceName() { return instanceName; }
}
