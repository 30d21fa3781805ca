/*
 * An ASM cluster that links by guid to its ASM instances.
 */
package model.db_crs;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;

public class ASMCluster extends BaseClass
{
  /**
   * Space-separated guids, resolved to ASMInstance objects.
   */
  @XmlIDREF @XmlAttribute
  private List<ASMInstance> asmInstances;

  public List<ASMInstance> getASMinstances() { return asmInstances; }
}
