// Stand-in for Jobs' JobsPlayer: a player who joined Jobs, with the action type and block position of each credit.
package com.gamingmesh.jobs.container;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

public record JobsPlayer(UUID uuid, List<Map.Entry<ActionType, Location>> actions) {
}
