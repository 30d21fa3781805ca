package oracle.opatch.patchsdk;

import model.patchmodel.PatchPackage;

/**
 * A singleton patch: etc/config/inventory.xml at its root.
 */
public class OPatchSingletonPatch extends PatchPackage {
}
