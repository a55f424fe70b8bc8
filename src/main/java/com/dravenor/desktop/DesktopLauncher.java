package com.dravenor.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dravenor.TBGame;
import com.dravenor.stubs.PlatformServicesStub;

/**
 * Opens the game in a portrait window, with the stand-in for the phone's platform services.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dravenor");
        config.setWindowedMode(408, 680);
        config.setResizable(false);
        new Lwjgl3Application(new TBGame(new PlatformServicesStub()), config);
    }

}
