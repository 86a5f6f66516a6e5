// Stand-in for Mod Menu: the entrypoint through which a mod offers its settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
