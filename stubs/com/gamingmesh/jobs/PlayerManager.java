// Stand-in for Jobs' PlayerManager: the record of each player who joined Jobs.
package com.gamingmesh.jobs;

import com.gamingmesh.jobs.container.JobsPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jspecify.annotations.Nullable;

public final class PlayerManager {
    private final Map<UUID, JobsPlayer> players = new HashMap<>();

    public JobsPlayer join(UUID uuid) {
        return players.computeIfAbsent(uuid, $ -> new JobsPlayer(uuid, new ArrayList<>()));
    }

    public @Nullable JobsPlayer getJobsPlayer(UUID uuid) {
        return players.get(uuid);
    }
}
