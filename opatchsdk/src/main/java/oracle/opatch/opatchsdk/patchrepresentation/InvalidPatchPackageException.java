package oracle.opatch.opatchsdk.patchrepresentation;

/**
 * A patch package that a PatchVariant cannot wrap.
 */
public class InvalidPatchPackageException extends Exception {
}
