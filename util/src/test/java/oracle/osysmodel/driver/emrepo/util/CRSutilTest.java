/*
 * Checks through log messages what CRSutil reports about system-model files: a handler on
 * CRSutil's logger collects each message, and each test searches the collected text. Most tests
 * read exadataConfig.xml from the working directory, while others write small files into a
 * temporary folder.
 */
package oracle.osysmodel.driver.emrepo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import model.BaseClass;
import model.SystemInstance;
import model.common.OracleHome;
import model.db_crs.CRSCluster;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CRSutilTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Held in a field because LogManager keeps loggers only weakly, so this keeps the logger's level
   * and handler in place for the whole test.
   */
  private final Logger logger = Logger.getLogger(CRSutil.class.getName());
  private final StringBuilder log = new StringBuilder();
  private final Handler handler = new Handler() {
    // getMessage gives the raw message, so assertions match the text before any parameter
    // substitution.
    public void publish(LogRecord record) { log.append(record.getMessage()).append('\n'); }
    public void flush() {}
    public void close() {}
  };

  @Before
  public void captureLog()
  {
    // FINEST lets every message through to the handler, whatever level is configured.
    logger.setLevel(Level.FINEST);
    logger.addHandler(handler);
  }

  @After
  public void releaseLog()
  {
    // Removing the handler and clearing printAttributes keeps one test's output and flag out of
    // the next test.
    logger.removeHandler(handler);
    CRSutil.printAttributes = false;
  }

  /**
   * Writes the xml to a new temporary file and reads it back as a system-model file.
   */
  static SystemInstance read(TemporaryFolder tmp, String xml) throws Exception
  {
    File file = tmp.newFile();
    Files.writeString(file.toPath(), xml);
    return SystemInstance.readFile(file);
  }

  static SystemInstance exadata() throws Exception
  {
    // A relative path, so the test must run with exadataConfig.xml in the working directory.
    return SystemInstance.readFile(new File("exadataConfig.xml"));
  }

  @Test
  public void mainLogsBothFilesClustersAndWhatEachNodeHosts()
  {
    // With no arguments, main is expected to log clusters, hosts, homes and a single-instance
    // database, and no CRS lookup failure.
    CRSutil.main(new String[0]);
    String out = log.toString();
    assertTrue(out.contains("CRS CRSCluster[name=exacluster, guid=crs]  Exadata cluster name=exacluster has 2 nodes."));
    assertTrue(out.contains("host name=exadb02.example.com dbmMember=true"));
    assertTrue(out.contains("is managed by HAS HAS[name=has_exadb02, guid=has2]"));
    assertTrue(out.contains("owner=oracle homeName=OraDB19Home1"));
    assertTrue(out.contains("host name=nshexdak4db05.example.com dbmMember=false"));
    assertTrue(out.contains("manages SI database \n       SIDatabase[name=emrep, guid=emrep]"));
    assertFalse(out.contains("Failed to find CRS"));
  }

  @Test
  public void printLogsEachEntityByItsKind() throws Exception
  {
    CRSutil.print(exadata().getEntities());
    String out = log.toString();
    assertTrue(out.contains("/u01/app/grid"));
    assertTrue(out.contains("ASMCluster[name=+ASM, guid=asm]\nASMInstance[name=+ASM1, guid=asm1]"));
    assertTrue(out.contains("HAS is managing this RAC instance is HAS[name=has_exadb01, guid=has1]"));
    assertTrue(out.contains("DB system DB[name=orcl, guid=db]\n contains:\n RACDatabase[name=orcl, guid=rac]\n no SIDB"));
    assertTrue(out.contains("RACDatabase[name=orcl, guid=rac]RAC instances:\nRACDBInstance[name=orcl1, guid=orcl1]"));
  }

  @Test
  public void printOHListsHomesOrSaysThereAreNone() throws Exception
  {
    List<OracleHome> homes = new ArrayList<OracleHome>();
    for (BaseClass entity : exadata().getEntities())
      if (entity instanceof OracleHome) homes.add((OracleHome)entity);
    CRSutil.printOH(homes);
    CRSutil.printOH(Collections.<OracleHome>emptyList());
    String out = log.toString();
    assertTrue(out.contains("OracleHome[name=OraDB19Home1, guid=dbHome] type=DB inventoryLocation=/u01/app/oraInventory"));
    assertTrue(out.contains("There is no Oracle Homes"));
  }

  @Test
  public void fileWithoutClusterAndClusterWithoutNodes() throws Exception
  {
    // A file that holds only an OracleHome has no cluster to report.
    CRSutil.printCRS(read(tmp, "<systemInstance><OracleHome guid=\"h\"/></systemInstance>"));
    assertTrue(log.toString().contains("Failed to find CRS"));
    CRSutil.printCRS(read(tmp, "<systemInstance><CRSCluster guid=\"c\" name=\"bare\"/></systemInstance>"));
    // The log is cumulative, so out also holds the messages from the first call.
    String out = log.toString();
    // name="bare" sets the BaseClass name but not clusterName, which is why the output has cluster
    // name=null alongside CRS bare.
    assertTrue(out.contains("cluster name=null There is no nodes!"));
    assertTrue(out.contains("does NOT have any active nodes"));
    assertTrue(out.contains("CRS bare does NOT have any ASM cluster"));
  }

  @Test
  public void printAttributesLogsEachEntitysAttributes() throws Exception
  {
    CRSutil.printAttributes = true;
    CRSutil.printCRS(exadata());
    String out = log.toString();
    // Expected from the attributes of the cluster in exadataConfig.xml; entities without
    // attributes print an empty map, {}.
    assertTrue(out.contains(" CRS attributes:{version=19.0.0.0}"));
    assertTrue(out.contains("      attributes:{}"));
  }
}
