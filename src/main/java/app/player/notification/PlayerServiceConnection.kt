/*
 * Gives the connected StitchedPlayerService to the PlayerMediaSession. The binder is cast to
 * StitchedPlayerService.LocalBinder, so this works only for in-process binding, and a disconnect
 * changes nothing.
 */
package app.player.notification

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.cydario.app.player.stitched.StitchedPlayerService

class PlayerServiceConnection(private val service: PlayerMediaSession) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, localBinder: IBinder?) {
        service.service = (localBinder as StitchedPlayerService.LocalBinder).playerService
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {}
}
