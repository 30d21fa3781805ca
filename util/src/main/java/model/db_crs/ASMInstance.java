/*
 * An ASM instance component that links back to its ASM cluster by guid.
 */
package model.db_crs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.common.BaseSWComponent;

public class ASMInstance extends BaseSWComponent
{
  @XmlIDREF @XmlAttribute
  private ASMCluster asmCluster;

  public ASMCluster getASMcluster() { return asmCluster; }
}
