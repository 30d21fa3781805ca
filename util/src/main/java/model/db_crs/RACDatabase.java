/*
 * A RAC database entity whose only own data is the guids of its instances.
 */
package model.db_crs;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;

public class RACDatabase extends BaseClass
{
  /**
   * Space-separated guids; null when the attribute is absent.
   */
  @XmlIDREF @XmlAttribute
  private List<RACDBInstance> dbInstances;

  public List<RACDBInstance> getDbInstances() { return dbInstances; }
}
