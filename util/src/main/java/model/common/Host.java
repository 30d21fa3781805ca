/*
 * A host entity with its host name, its dbmMember flag and the components it holds.
 */
package model.common;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;

public class Host extends BaseClass
{
  /**
   * A whitespace-separated list of guids, such as swComponents="has1 asm1"; the field is null when
   * the attribute is absent.
   */
  @XmlIDREF @XmlAttribute
  private List<BaseSWComponent> swComponents;
  @XmlAttribute
  private String hostName;
  @XmlAttribute
  private Boolean dbmMember;

  public List<BaseSWComponent> getSWComponents() { return swComponents; }

  public String getHostName() { return hostName; }

  public Boolean getDbmMember() { return dbmMember; }
}
