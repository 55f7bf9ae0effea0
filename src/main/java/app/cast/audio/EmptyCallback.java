/*
 * Subscription implementation that adds no fields or behaviour beyond a no-argument constructor.
 */
package app.cast.audio;

import app.player.api.Subscription;

public class EmptyCallback implements Subscription
{
    public EmptyCallback()
    {
    }
}
