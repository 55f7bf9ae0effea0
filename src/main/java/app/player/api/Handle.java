/*
 * A KeyValueStore adding no members; ServiceLocator.getHandle returns SharedPrefsStore instances
 * as one.
 */
package app.player.api;

import com.cydario.base.interfaces.storage.KeyValueStore;

public interface Handle extends KeyValueStore {
}
