/*
 * Accepts a patch whose bundle.xml parses and holds no entity, and generates an OPatchBundlePatch
 * from its type attribute. The engineered system validator also uses readBundle and hasEntities,
 * so the two split bundle.xml patches by whether entities hold an entity. The JAXB context is
 * built lazily, once, under the class lock.
 */
package oracle.opatch.patchsdk;

import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import model.patchmodel.PatchPackage;

import oracle.opatch.system.bundle.jaxb.Bundle;
import oracle.opatch.system.bundle.jaxb.ObjectFactory;
import oracle.osysmodel.patchsdk.PatchPackageException;
import oracle.osysmodel.patchsdk.PatchValidatorAndGenerator;

/**
 * Accepts a patch whose bundle.xml has no entity; its type attribute becomes the bundle patch
 * type.
 */
public class OPatchBundlePatchValidatorAndGenerator implements PatchValidatorAndGenerator {
    static final String BUNDLE_XML = "bundle.xml";

    private static JAXBContext context;

    /**
     * A patch without bundle.xml gives false rather than an exception; a malformed one throws.
     */
    public boolean validate(Map<String, byte[]> patch) throws PatchPackageException {
        Bundle bundle = readBundle(patch);
        return bundle != null && !hasEntities(bundle);
    }

    /**
     * Call only after validate has accepted the patch, because readBundle gives null when there is
     * no bundle.xml.
     */
    public PatchPackage generate(Map<String, byte[]> patch) throws PatchPackageException {
        return new OPatchBundlePatch(readBundle(patch).getType());
    }

    /**
     * An <entities/> element with no child counts as none, so that bundle stays a bundle patch.
     */
    static boolean hasEntities(Bundle bundle) {
        return bundle.getEntities() != null && !bundle.getEntities().getEntity().isEmpty();
    }

    /**
     * The patch's bundle.xml, bound through the ObjectFactory registry; null where the patch has
     * none.
     */
    static synchronized Bundle readBundle(Map<String, byte[]> patch) throws PatchPackageException {
        byte[] xml = patch.get(BUNDLE_XML);
        if (xml == null) {
            return null;
        }
        try {
            if (context == null) {
                context = JAXBContext.newInstance(ObjectFactory.class);
            }
            return (Bundle) context.createUnmarshaller().unmarshal(new ByteArrayInputStream(xml));
        } catch (JAXBException ex) {
            throw new PatchPackageException("Malformed " + BUNDLE_XML, ex);
        }
    }
}
