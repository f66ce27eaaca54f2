package com.didi.sdk.business.api;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays voice data (an audio file's bytes): each play writes the bytes to the cache folder and
 * plays them with a MediaPlayer under a new task id; the file goes once it ends or is stopped.
 */
public final class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, MediaPlayer> players = new ConcurrentHashMap<>();

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /**
     * The task id, or -1 when the data cannot be played.
     */
    public int playVoice(byte[] voiceData, @TtsPlayer.Priority int priority, TtsPlayer.PlayListener listener,
                         String msgId, String extInfo) {
        int taskId = nextId.incrementAndGet();
        File file = voiceFile(taskId);
        MediaPlayer player = new MediaPlayer();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(voiceData);
            player.setDataSource(file.getPath());
            player.prepare();
        } catch (IOException | RuntimeException e) {
            ApiLogger.getInstance().error("TtsService", "voice " + msgId + " not played", e);
            player.release();
            file.delete();
            return -1;
        }
        player.setOnCompletionListener(mp -> stopVoice(taskId));
        players.put(taskId, player);
        player.start();
        return taskId;
    }

    public void stopVoice(int taskId) {
        MediaPlayer player = players.remove(taskId);
        if (player != null) {
            player.release();
            voiceFile(taskId).delete();
        }
    }

    private File voiceFile(int taskId) {
        Context context = AppContextHolder.getInstance().getAppContext();
        return new File(context.getCacheDir(), "voice_" + taskId);
    }
}
