// Stand-in for Bukkit's BukkitRunnable: 1 tick = 50 ms.
package org.bukkit.scheduler;

import java.util.*;

public abstract class BukkitRunnable extends TimerTask {
    public void runTaskTimerAsynchronously(Object plugin, long delay, long period) { new Timer(true).schedule(this, delay * 50, period * 50); }
}
