/*
 * Runs Validator's attribute, property and association checks against small CRS system instances
 * from CRSutilTest; each check maps every faulted entity to what it lacks, and validate throws
 * instead. Requests are keyed by model class and built from reflected HAS and Host getters and
 * from Setters methods.
 */
package oracle.osysmodel.driver.emrepo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.BaseClass;
import model.SystemInstance;
import model.common.Host;
import model.db_crs.HAS;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidatorTest
{
  /**
   * Gives each test a fresh folder, which the association test hands to CRSutilTest.read.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Setters that the model does not have: only their names reach Validator. */
  interface Setters
  {
    void setNodeName(String nodeName);
    void setACFS(List<BaseClass> acfs);
    /**
     * Each test expects this name to be reported as faulted.
     */
    boolean isDbmMember();
  }

  @Test
  public void unsetAttributeIsFaulted() throws Exception
  {
    Method nodeName = HAS.class.getMethod("getNodeName");
    Method acfs = HAS.class.getMethod("getACFS");
    Map<BaseClass, List<Method>> faulted = Validator.validateRequestedAttributes(CRSutilTest.exadata(),
      Collections.<Class, List<Method>>singletonMap(HAS.class, Arrays.asList(nodeName, acfs)));
    // The exadata instance yields two faulted HAS entities, each missing only ACFS; getNodeName
    // never appears.
    assertEquals(2, faulted.size());
    for (List<Method> methods : faulted.values())
      assertEquals(Arrays.asList(acfs), methods);
  }

  @Test
  public void setterDerivesItsGetter() throws Exception
  {
    Map<String, Method> props = new HashMap<String, Method>();
    props.put("nodeName", Setters.class.getMethod("setNodeName", String.class));
    props.put("acfs", Setters.class.getMethod("setACFS", List.class));
    // Validator derives a getter from each setter. The expected faults pair acfs with HAS.getACFS
    // and dbmMember with null, and nodeName is absent.
    props.put("dbmMember", Setters.class.getMethod("isDbmMember"));
    Map<BaseClass, Map<String, Method>> faulted = Validator.validateRequestedProperties(CRSutilTest.exadata(),
      Collections.<Class, Map<String, Method>>singletonMap(HAS.class, props));
    assertEquals(2, faulted.size());
    Map<String, Method> unset = new HashMap<String, Method>();
    unset.put("acfs", HAS.class.getMethod("getACFS"));
    unset.put("dbmMember", null);
    for (Map<String, Method> entityFaults : faulted.values())
      assertEquals(unset, entityFaults);
  }

  @Test
  public void emptyAssociationListIsFaultedWhileSingleLinkPasses() throws Exception
  {
    // The Host has an empty swComponents, and the HAS links to it through guid h; the assertions
    // take index 0 as the Host and index 1 as the HAS.
    SystemInstance si = CRSutilTest.read(tmp,
      "<systemInstance><Host guid=\"h\" swComponents=\"\"/><HAS guid=\"s\" host=\"h\"/></systemInstance>");
    Map<Class, Map<Method, List<BaseClass>>> requested = new HashMap<Class, Map<Method, List<BaseClass>>>();
    // The list values stay null because only the method keys are checked.
    requested.put(Host.class, Collections.singletonMap(Host.class.getMethod("getSWComponents"), null));
    Map<Method, List<BaseClass>> hasAssoc = new HashMap<Method, List<BaseClass>>();
    hasAssoc.put(HAS.class.getMethod("getHost"), null);
    hasAssoc.put(Setters.class.getMethod("isDbmMember"), null);
    requested.put(HAS.class, hasAssoc);
    Map<BaseClass, Map<Method, List<BaseClass>>> faulted = Validator.validateRequestedAssociations(si, requested);
    assertEquals(Collections.singleton(Host.class.getMethod("getSWComponents")),
      faulted.get(si.getEntities().get(0)).keySet());
    // getHost finds the single linked Host and passes, so only isDbmMember is faulted on the HAS.
    assertEquals(Collections.singleton(Setters.class.getMethod("isDbmMember")),
      faulted.get(si.getEntities().get(1)).keySet());
  }

  @Test
  public void validateThrowsOnUnsetAssociation() throws Exception
  {
    SystemInstance si = CRSutilTest.exadata();
    Map<Class, Map<Method, List<BaseClass>>> requested = Collections.<Class, Map<Method, List<BaseClass>>>singletonMap(
      HAS.class, Collections.<Method, List<BaseClass>>singletonMap(HAS.class.getMethod("getACFS"), null));
    // validate turns the same fault into an exception whose message starts with the INVALID
    // CONFIGURATION prefix.
    RuntimeException e = assertThrows(RuntimeException.class, () -> Validator.validate(si, requested));
    assertTrue(e.getMessage().startsWith("INVALID CONFIGURATION: "));
    Map<Method, List<BaseClass>> unresolved = Collections.<Method, List<BaseClass>>singletonMap(
      Setters.class.getMethod("isDbmMember"), null);
    e = assertThrows(RuntimeException.class, () -> Validator.validate(si,
      Collections.<Class, Map<Method, List<BaseClass>>>singletonMap(HAS.class, unresolved)));
    // A requested Setters method also fails, and the message names it.
    assertTrue(e.getMessage().contains("isDbmMember"));
  }
}
