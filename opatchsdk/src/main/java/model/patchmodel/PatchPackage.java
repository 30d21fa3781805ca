package model.patchmodel;

/**
 * Base of the patches that a PatchFactory generates.
 */
public abstract class PatchPackage {
}
