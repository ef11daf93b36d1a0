// Stand-in for Bukkit's JavaPlugin: the server hands a plugin its server and logger, then enables it.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Server;

@Getter
@Setter
public abstract class JavaPlugin {
    private Server server;
    private Logger logger;

    public void onEnable() {
    }
}
