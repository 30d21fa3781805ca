/*
 * A listener component that points, by a single guid, to one database instance.
 */
package model.db_crs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.common.BaseSWComponent;

public class OracleListener extends BaseSWComponent
{
  @XmlIDREF @XmlAttribute
  private DBInstance dbInstance;

  public DBInstance getDbInstances() { return dbInstance; }
}
