/*
 * Success path of refreshJwt: a non-null response is applied and saved before listeners are
 * called, so they get the new token. A null response releases them with the old one.
 */
package app.user.session;

import com.cydario.user.network.models.JWTResponse;
import io.reactivex.functions.Consumer;

public final class JwtResponseHandler implements Consumer<JWTResponse> {
  public final JwtManager manager;

  public JwtResponseHandler(JwtManager manager) {

    this.manager = manager;
  }

  @Override
  public final void accept(JWTResponse jwtResponse) {

    JwtManager jwtManager = manager;
    if (jwtResponse != null) {
        jwtManager.updateJwt(jwtResponse);
        jwtManager.notifyListeners();
    } else {
        jwtManager.notifyListeners();
    }
  }
}
