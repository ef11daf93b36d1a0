// Stand-in for Jobs' ActionType.
package com.gamingmesh.jobs.container;

public enum ActionType {
    BREAK, PLACE
}
