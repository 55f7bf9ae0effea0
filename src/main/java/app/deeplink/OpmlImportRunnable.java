/*
 * Completes an OPML import on the owner's importState. It hides the progress first, then reports
 * the success message with the true flag.
 */
package app.deeplink;

import com.cydario.nativeapp.R;

public final class OpmlImportRunnable implements Runnable {
  public final OpmlImportViewModel owner;

  @Override public final void run() {
    this.owner.importState.hideProgress();
    this.owner.importState.finishImport(R.string.opml_import_success_message, true);
  }

  public OpmlImportRunnable(OpmlImportViewModel owner) { this.owner = owner; }
}
