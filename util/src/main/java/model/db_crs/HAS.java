/*
 * One node's HAS entry, with references to its cluster and to the ASM instances, listeners,
 * database instances and ACFS on that node.
 */
package model.db_crs;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.common.BaseSWComponent;

/** The high availability services of one cluster node. */
public class HAS extends BaseSWComponent
{
  @XmlAttribute
  private String nodeName;
  /**
   * A single guid; the list fields below take space-separated guids and stay null when absent.
   */
  @XmlIDREF @XmlAttribute
  private CRSCluster cluster;
  @XmlIDREF @XmlAttribute
  private List<ASMInstance> instanceASM;
  @XmlIDREF @XmlAttribute
  private List<OracleListener> listeners;
  /**
   * Typed as DBInstance, so these guids may name RACDBInstance entities.
   */
  @XmlIDREF @XmlAttribute
  private List<DBInstance> dbInstances;
  @XmlIDREF @XmlAttribute
  private List<ACFS> acfs;

  public String getNodeName() { return nodeName; }

  public CRSCluster getCluster() { return cluster; }

  public List<ASMInstance> getInstanceASM() { return instanceASM; }

  public List<OracleListener> getListeners() { return listeners; }

  public List<DBInstance> getDBInstance() { return dbInstances; }

  public List<ACFS> getACFS() { return acfs; }
}
