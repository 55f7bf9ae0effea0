/*
 * Declares an app-specific SmartDeviceLink router service that inherits all behavior unchanged.
 */
package com.cydario.app.auto.sdl;

public class SdlRouterService extends com.smartdevicelink.transport.SdlRouterService {  }
