/*
 * Applies a successful profile update locally. It copies the submitted names, email and phone onto
 * the stored user, then publishes a UiState.
 */
package app.onboarding.signin;

import com.cydario.app.repositories.models.EmptyResponse;
import io.reactivex.functions.Consumer;

public final class UpdateProfileConsumer<T> implements Consumer {
  public final String emailAddress;
  public final String firstName;
  public final String lastName;
  public final String phoneNumber;
  public final UserProfileViewModel viewModel;

  public UpdateProfileConsumer(final UserProfileViewModel viewModel, final String firstName, final String lastName, final String emailAddress, final String phoneNumber) {
    this.viewModel = viewModel;
    this.firstName = firstName;
    this.lastName = lastName;
    this.emailAddress = emailAddress;
    this.phoneNumber = phoneNumber;
  }

  public void accept(final Object item) {
    EmptyResponse response = (EmptyResponse) item;
    this.viewModel.userManager.user.updateProfile(this.firstName, this.lastName, this.emailAddress, this.phoneNumber);
    // For (true, 0, 2), 2 & 2 is nonzero, so the three-argument constructor replaces the 0 with -1
    // and the state becomes UiState(true, -1).
    this.viewModel.uiState.setValue(new UserProfileViewModel.UiState(true, 0, 2));
  }
}
