/*
 * Enumerates three approval states: accepted, rejected, or unset.
 */
package app.approval;

public enum ApprovalState {
  ACCEPTED,
  REJECTED,
  UNSET
}
