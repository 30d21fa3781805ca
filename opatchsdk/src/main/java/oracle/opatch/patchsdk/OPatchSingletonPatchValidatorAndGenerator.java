/*
 * Accepts a patch by the presence of the root inventory key alone, without ever reading its
 * content.
 */
package oracle.opatch.patchsdk;

import java.util.Map;

import model.patchmodel.PatchPackage;

import oracle.osysmodel.patchsdk.PatchValidatorAndGenerator;

/**
 * Accepts a patch with etc/config/inventory.xml at its root.
 */
public class OPatchSingletonPatchValidatorAndGenerator implements PatchValidatorAndGenerator {
    /**
     * The composite validator also uses this key, both to reject root inventories and to find
     * sub-patch inventories.
     */
    static final String INVENTORY = "etc/config/inventory.xml";

    public boolean validate(Map<String, byte[]> patch) {
        return patch.containsKey(INVENTORY);
    }

    public PatchPackage generate(Map<String, byte[]> patch) {
        return new OPatchSingletonPatch();
    }
}
