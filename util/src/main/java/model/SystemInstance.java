/*
 * Binds a system-model XML file to a flat list of entities, one per child element of
 * systemInstance. Every entity class extends BaseClass, whose guid is the XML ID, so the IDREF
 * attributes of the entity classes resolve to objects read from the same file. As a result, links
 * between entities are object references once readFile returns.
 */
package model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

import model.common.Host;
import model.common.OracleHome;
import model.db_crs.ACFS;
import model.db_crs.ASMCluster;
import model.db_crs.ASMInstance;
import model.db_crs.CRSCluster;
import model.db_crs.DB;
import model.db_crs.HAS;
import model.db_crs.OracleListener;
import model.db_crs.RACDBInstance;
import model.db_crs.RACDatabase;
import model.db_crs.SIDatabase;

/**
 * The entities of one system-model file: a systemInstance element holding one element per entity,
 * named after its class.
 */
@XmlRootElement(name = "systemInstance")
@XmlAccessorType(XmlAccessType.FIELD)
public class SystemInstance
{
  /**
   * Each child's element name picks its class; for example, <RACDatabase guid="rac"/> becomes a
   * RACDatabase. DBInstance has no element name in this list, so only its RACDBInstance subclass
   * can appear as an element.
   */
  @XmlElements({
    @XmlElement(name = "Host", type = Host.class),
    @XmlElement(name = "OracleHome", type = OracleHome.class),
    @XmlElement(name = "CRSCluster", type = CRSCluster.class),
    @XmlElement(name = "HAS", type = HAS.class),
    @XmlElement(name = "ASMCluster", type = ASMCluster.class),
    @XmlElement(name = "ASMInstance", type = ASMInstance.class),
    @XmlElement(name = "RACDatabase", type = RACDatabase.class),
    @XmlElement(name = "RACDBInstance", type = RACDBInstance.class),
    @XmlElement(name = "SIDatabase", type = SIDatabase.class),
    @XmlElement(name = "OracleListener", type = OracleListener.class),
    @XmlElement(name = "ACFS", type = ACFS.class),
    @XmlElement(name = "DB", type = DB.class)
  })
  private List<BaseClass> entities = new ArrayList<BaseClass>();

  /** Every entity of the file, in file order. */
  public List<BaseClass> getEntities() { return entities; }

  /** Reads a system-model file; throws on a missing or malformed one. */
  public static SystemInstance readFile(File file) throws JAXBException
  {
    // Builds a JAXBContext for SystemInstance on each call; the classes named in @XmlElements are
    // reached through it.
    return (SystemInstance)JAXBContext.newInstance(SystemInstance.class)
      .createUnmarshaller().unmarshal(file);
  }
}
