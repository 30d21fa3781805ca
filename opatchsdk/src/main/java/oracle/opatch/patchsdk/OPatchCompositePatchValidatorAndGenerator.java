package oracle.opatch.patchsdk;

import static oracle.opatch.patchsdk.OPatchBundlePatchValidatorAndGenerator.BUNDLE_XML;
import static oracle.opatch.patchsdk.OPatchSingletonPatchValidatorAndGenerator.INVENTORY;

import java.util.Map;

import model.patchmodel.PatchPackage;

import oracle.osysmodel.patchsdk.PatchValidatorAndGenerator;

/**
 * Accepts a patch with neither etc/config/inventory.xml nor bundle.xml at its root, and one or more
 * sub-folders that each hold etc/config/inventory.xml: its sub-patches.
 */
public class OPatchCompositePatchValidatorAndGenerator implements PatchValidatorAndGenerator {
    public boolean validate(Map<String, byte[]> patch) {
        if (patch.containsKey(INVENTORY) || patch.containsKey(BUNDLE_XML)) {
            return false;
        }
        for (String path : patch.keySet()) {
            int slash = path.indexOf('/');
            if (slash > 0 && path.substring(slash + 1).equals(INVENTORY)) {
                return true;
            }
        }
        return false;
    }

    public PatchPackage generate(Map<String, byte[]> patch) {
        return new OPatchCompositePatch();
    }
}
