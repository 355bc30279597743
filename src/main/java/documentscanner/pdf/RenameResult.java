/*
 * Outcomes of a rename that RenameDocumentContinuation passes to its callback.
 */
package documentscanner.pdf;

public enum RenameResult {
    SUCCESS,
    NAME_ALREADY_EXISTS,
    FILE_NOT_FOUND,
    FAILED
}
