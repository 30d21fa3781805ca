/*
 * Checks that unmarshalling through the ObjectFactory registry reads the type attribute and counts
 * entity elements, including an entity with no target.
 */
package oracle.opatch.system.bundle.jaxb;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class BundleTest {

    @Test
    public void unmarshalsTypeAndEntities() throws Exception {
        String xml = "<bundle type=\"EXA_BUNDLE\"><automation/><entities>"
                + "<entity><target/><target/></entity><entity/></entities><fvalue/></bundle>";
        Bundle bundle = (Bundle) JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller()
                .unmarshal(new StringReader(xml));
        assertEquals("EXA_BUNDLE", bundle.getType());
        // Two entity elements, one with two targets and one empty, give a count of 2.
        assertEquals(2, bundle.getEntities().getEntity().size());
    }
}
