// Stand-in for Play Games' Games: the API, and achievements and leaderboards with no network that
// keep what they are sent in memory. Calls need a connected client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final Api API = new Api("Games.API");
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();

    public static class Achievements {

        private final Map<String, Integer> steps = new HashMap<>();

        public Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public void increment(GoogleApiClient client, String id, int numSteps) {
            checkConnected(client);
            steps.merge(id, numSteps, Integer::sum);
        }

        /** Total steps sent for this achievement id, 0 if none. */
        public int getSteps(String id) {
            return steps.getOrDefault(id, 0);
        }
    }

    public static class Leaderboards {

        private final Map<String, Long> scores = new HashMap<>();

        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            checkConnected(client);
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }

        public void submitScore(GoogleApiClient client, String id, long score) {
            checkConnected(client);
            scores.put(id, score);
        }

        /** Last score submitted to this leaderboard id, or null if none. */
        public Long getScore(String id) {
            return scores.get(id);
        }
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }
}
