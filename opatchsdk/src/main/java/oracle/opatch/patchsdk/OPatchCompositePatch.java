package oracle.opatch.patchsdk;

import model.patchmodel.PatchPackage;

/**
 * A composite patch: sub-folders that each hold a patch's etc/config/inventory.xml.
 */
public class OPatchCompositePatch extends PatchPackage {
}
