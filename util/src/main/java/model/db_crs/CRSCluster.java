/*
 * A cluster entity that links, by guid, to its node hosts, per-node HAS entries, one ASM cluster,
 * and its RAC and single-instance databases.
 */
package model.db_crs;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;
import model.common.Host;

public class CRSCluster extends BaseClass
{
  /**
   * Each list attribute is a set of space-separated guids, such as nodes="host1 host2"; a missing
   * attribute leaves the list null, not empty.
   */
  @XmlIDREF @XmlAttribute
  private List<Host> nodes;
  @XmlAttribute
  private String hwType;
  @XmlAttribute
  private String clusterName;
  @XmlIDREF @XmlAttribute
  private List<HAS> has;
  @XmlIDREF @XmlAttribute
  private ASMCluster asmCluster;
  @XmlIDREF @XmlAttribute
  private List<RACDatabase> dbRAC;
  @XmlIDREF @XmlAttribute
  private List<SIDatabase> dbSI;

  public List<Host> getNodes() { return nodes; }

  public String getHWtype() { return hwType; }

  public String getClusterName() { return clusterName; }

  public List<HAS> getHAS() { return has; }

  public ASMCluster getASMCluster() { return asmCluster; }

  public List<RACDatabase> getDbRAC() { return dbRAC; }

  public List<SIDatabase> getDbSI() { return dbSI; }
}
