package oracle.opatch.patchsdk;

import model.patchmodel.PatchPackage;

/**
 * An engineered system patch: a bundle.xml whose entities hold at least one entity.
 */
public class OPatchEngineeredSystemPatch extends PatchPackage {
}
