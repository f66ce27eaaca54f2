package com.didi.sdk.business.api;

/**
 * Tells which business scene the driver is in; a scene is dispatched with a level from its
 * priority, and the current one is kept.
 */
public final class SceneService {
    private static final SceneService INSTANCE = new SceneService();

    public enum Level {
        LOW, NORMAL, HIGH
    }

    public volatile String currentScene;
    public volatile Level currentLevel;

    public static SceneService getInstance() {
        return INSTANCE;
    }

    /**
     * Priority 0 or less is LOW, 1 NORMAL, 2 or more HIGH.
     */
    public Level toLevel(int priority) {
        Level[] levels = Level.values();
        return levels[Math.max(0, Math.min(priority, levels.length - 1))];
    }

    public void dispatch(String sceneKey, Level level) {
        currentScene = sceneKey;
        currentLevel = level;
        ApiLogger.getInstance().info("SceneService", "dispatch " + sceneKey + " " + level);
    }
}
